// Stand-in for the Cocos2d-x engine's activity (the game brings the real engine): only what this
// library calls. It has no GL thread; runOnGLThread queues on the main looper in its place.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
