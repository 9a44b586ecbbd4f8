/*
 * Lets UnityPlayerActivity forward result, focus and destroy callbacks to an SDK-side receiver.
 */
package com.unity3d.player;

import android.content.Intent;

/** Activity callbacks handed on to the game's SDK. */
public interface GameFt {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onWindowFocusChanged(boolean hasFocus);

    void onDestroy();
}
