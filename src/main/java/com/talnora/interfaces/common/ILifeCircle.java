package com.talnora.interfaces.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The activity lifecycle that the SDK entrance forwards to every feature.
 */
public interface ILifeCircle {

    void init(Activity activity);

    void onApplicationCreate(Context applicationContext);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
