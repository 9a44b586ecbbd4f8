// Stand-in for the Unity engine, which can't be had here: a view to show, the activity that made
// it, and messages to the scene logged, e.g. "SDKControl.OnLoginCallback: acc,1,token".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only logs the message, where Unity would deliver it to that GameObject's method.
        Log.d("Unity", gameObject + "." + method + ": " + message);
    }
}
