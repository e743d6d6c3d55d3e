// Stand-in for the publisher's permission pop-up callback.
package com.talnora.permission.popup.callback;

public interface EfunPermissionPopupCallback {

    void onFinish();
}
