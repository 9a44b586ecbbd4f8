/*
 * Hosts the game: onCreate makes a UnityPlayer the whole content view, and the result, focus and
 * destroy callbacks go to Activity and to the shared gameFt when one is set. Because gameFt is
 * static, one assignment serves every instance, and every forward is skipped silently while it is
 * null.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the game and shows the UnityPlayer; hands activity callbacks on to gameFt.
 */
public class UnityPlayerActivity extends Activity {
    // Static: the bridge may set it on an instance made with new.
    protected static GameFt gameFt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UnityPlayer(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (gameFt != null) gameFt.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (gameFt != null) gameFt.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        // Unlike the other two forwards, the SDK hears onDestroy before super.onDestroy runs.
        if (gameFt != null) gameFt.onDestroy();
        super.onDestroy();
    }
}
