/*
 * Bundles a role id, role name, server code and VIP level with a web-view callback; the role
 * fields and server code go to the base entity, and the VIP level and callback stay here behind
 * getters.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunWebviewCallback;

public class EfunUserCenterEntity extends EfunBaseEntity {

    private static final long serialVersionUID = 1L;

    private String vipLevel;
    private EfunWebviewCallback callback;

    public EfunUserCenterEntity(String roleId, String roleName, String serverCode, String vipLevel, EfunWebviewCallback callback) {
        super(null, serverCode, roleId, roleName, null);
        this.vipLevel = vipLevel;
        this.callback = callback;
    }

    public EfunWebviewCallback getCallback() {
        return callback;
    }

    public String getVipLevel() {
        return vipLevel;
    }
}
