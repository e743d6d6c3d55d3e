// Stand-in for the publisher's sign-out callback.
package com.talnora.platform.login.comm.callback;

public interface EfunLogoutListener {

    void afterLogout();
}
