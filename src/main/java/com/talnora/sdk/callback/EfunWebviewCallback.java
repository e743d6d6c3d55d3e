package com.talnora.sdk.callback;

/**
 * Called when a web page opened for the game is closed.
 */
public interface EfunWebviewCallback {

    void onFinish();
}
