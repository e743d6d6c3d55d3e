// Stand-in for the publisher's Facebook invite module: logs the invite, which closes at once.
package com.talnora.invite.entry;

import android.app.Activity;
import android.util.Log;

import com.talnora.invite.listener.FbInviteFeedCallback;

public class EfunFBInviteEntry {

    public static void startFbInvite(Activity activity, String userId, String language, String roleId, String roleName,
                                     String serverCode, String message, FbInviteFeedCallback.EfunFBCallBack callBack) {
        Log.d("EfunFBInviteEntry", "startFbInvite userId=" + userId + " language=" + language + " roleId=" + roleId
                + " roleName=" + roleName + " serverCode=" + serverCode + " message=" + message);
        callBack.closeFbInvite();
    }
}
