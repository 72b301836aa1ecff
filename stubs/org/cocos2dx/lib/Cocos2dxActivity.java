// Plain stand-in for the cocos2d-x engine's activity (the engine and its renderer are not rebuilt):
// an Activity that resumes the game when its window regains focus.
package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
    private static final String TAG = "Cocos2dxActivity";

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Only logs; the engine's activity resumes its GL view here.
            resumeGame();
        }
    }

    public void resumeGame() {
        Log.d(TAG, "resumeGame");
    }
}
