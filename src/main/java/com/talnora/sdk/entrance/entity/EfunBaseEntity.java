/*
 * Adds server code, role id, role name, role level and language to the user id held by EfunEntity;
 * each subclass chooses which of these to fill through its super call.
 */
package com.talnora.sdk.entrance.entity;

/**
 * Entity that also carries the player's server and role.
 */
public class EfunBaseEntity extends EfunEntity {

    private static final long serialVersionUID = 1L;

    private String serverCode;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String language;

    /**
     * Leaves every role field and language null, so callers fill in what they need with the
     * setters.
     */
    public EfunBaseEntity(String userId) {
        super(userId);
    }

    /**
     * Sets everything except language, which only setLanguage can fill.
     */
    public EfunBaseEntity(String userId, String serverCode, String roleId, String roleName, String roleLevel) {
        super(userId);
        this.serverCode = serverCode;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * Role name and level have no setters, so only the five-argument constructor can give them a
     * value.
     */
    public String getRoleName() {
        return roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
