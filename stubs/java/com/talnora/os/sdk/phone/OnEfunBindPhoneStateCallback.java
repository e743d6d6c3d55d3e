// Stand-in for the publisher's phone-binding state callback.
package com.talnora.os.sdk.phone;

public interface OnEfunBindPhoneStateCallback {
}
