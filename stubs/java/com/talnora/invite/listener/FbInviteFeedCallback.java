// Stand-in for the publisher's Facebook invite module: its callback types.
package com.talnora.invite.listener;

public class FbInviteFeedCallback {

    public interface EfunFBCallBack {
        void closeFbInvite();
    }
}
