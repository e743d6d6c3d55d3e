/*
 * Gives feature entrances a main-thread test and a warning routine for misuse, plus empty bodies
 * for six of the ILifeCircle methods. init has no body here, so every concrete subclass must
 * supply one.
 */
package com.talnora.interfaces.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.talnora.core.tools.EfunLogUtil;

/**
 * Base of the feature entrances, which must be called on the main thread.
 */
public abstract class EfunBaseDelegate implements ILifeCircle {

    private static final String MSG_NOT_MAIN_THREAD = "Please call the SDK on the main thread";

    protected boolean isMainThread() {
        // True only on the thread that owns the main looper; a background thread with no looper
        // gets null from myLooper and so gets false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Called off the main thread, so the toast is posted to it.
     */
    protected void showMsg(final Activity activity) {
        EfunLogUtil.logE(MSG_NOT_MAIN_THREAD);
        // The error is logged at once on the calling thread, while the toast waits its turn in the
        // UI thread's queue.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, MSG_NOT_MAIN_THREAD, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onApplicationCreate(Context applicationContext) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
