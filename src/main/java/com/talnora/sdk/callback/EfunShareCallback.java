/*
 * Reports the outcome of a share, success or failure, each with a result Bundle.
 */
package com.talnora.sdk.callback;

import android.os.Bundle;

/**
 * 分享结果回调
 */
public interface EfunShareCallback {

    void onShareSuccess(Bundle result);

    void onShareFail(Bundle result);
}
