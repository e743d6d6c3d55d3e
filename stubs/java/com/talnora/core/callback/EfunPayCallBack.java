// Stand-in for the publisher's payment result callback.
package com.talnora.core.callback;

import android.os.Bundle;

public interface EfunPayCallBack {

    void onPaySuccess(Bundle result);

    void onPayFailure(Bundle result);
}
