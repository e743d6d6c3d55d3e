// Stand-in for the publisher's account-setting callback.
package com.talnora.platform.login.comm.callback;

import android.os.Bundle;

public interface EfunSystemSettingCallback {

    void onProcessFinished(int code, Bundle data);
}
