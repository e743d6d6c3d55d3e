// Stand-in for the publisher's Korean Facebook invite module: logs the invite.
package com.talnora.invite.entry;

import android.app.Activity;
import android.util.Log;

public class EfunFaceBookInviteEntry {

    public static void startFbInvite(Activity activity, String userId, String language, String roleId, String roleName,
                                     String serverCode, String tag) {
        // Only logs; no invite is sent.
        Log.d("EfunFaceBookInviteEntry", "startFbInvite userId=" + userId + " language=" + language + " roleId="
                + roleId + " roleName=" + roleName + " serverCode=" + serverCode + " tag=" + tag);
    }
}
