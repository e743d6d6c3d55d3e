// Stand-in for the publisher's overseas sign-in SDK: its UI callback types.
package com.talnora.os.uicallback;

public class EfunUICallBack {

    public interface EfunUiLogoutCallBack {
        void callback();
    }
}
