/*
 * Lets each implementation inherit all seven ILifeCircle methods, init included, so a class such
 * as the pay classes here only writes its feature method and still meets the lifecycle contract.
 */
package com.talnora.interfaces.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the per-market implementations: every lifecycle call does nothing unless overridden.
 */
public abstract class EfunBaseProduct implements ILifeCircle {

    @Override
    public void init(Activity activity) {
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
