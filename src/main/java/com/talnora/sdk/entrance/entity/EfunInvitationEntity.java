/*
 * Invitation request carrying player and role data plus a callback that runs when the invite
 * closes.
 */
package com.talnora.sdk.entrance.entity;

import android.os.Bundle;

public class EfunInvitationEntity extends EfunBaseEntity {

    private static final long serialVersionUID = 1L;

    private EfunInviteCallBack efunInviteCallBack;

    public EfunInvitationEntity(String userId, String serverCode, String roleId, String roleName, EfunInviteCallBack callBack) {
        // The role level is always null here, since this constructor takes none.
        super(userId, serverCode, roleId, roleName, null);
        this.efunInviteCallBack = callBack;
    }

    public EfunInviteCallBack getEfunInviteCallBack() {
        return efunInviteCallBack;
    }

    public interface EfunInviteCallBack {
        void onCloseInvite(Bundle result);
    }
}
