package com.talnora.sdk.entrance.entity;

/**
 * A status change of the game (login, role change, pause, quit...) reported to the platform.
 */
public class EfunPlatformEntity extends EfunBaseEntity {

    private static final long serialVersionUID = 1L;

    private int status;
    private String remark;

    public EfunPlatformEntity(int status) {
        super(null);
        this.status = status;
    }

    /**
     * zoneId is kept as the server code and level as the role level.
     */
    public EfunPlatformEntity(int status, String userId, String zoneId, String roleId, String roleName, String level, String remark) {
        super(userId, zoneId, roleId, roleName, level);
        this.status = status;
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }
}
