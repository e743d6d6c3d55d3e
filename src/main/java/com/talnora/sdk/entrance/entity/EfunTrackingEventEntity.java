/*
 * Carries one tracking event: a parent event name, an optional child event and a Bundle of extra
 * parameters, on top of the user and role fields of the base entity. getEvent and setEvent read
 * and write the same parentEvent field as getParentEvent and setParentEvent.
 */
package com.talnora.sdk.entrance.entity;

import android.os.Bundle;

/**
 * EfunTracking 送出事件使用的Entity
 */
public class EfunTrackingEventEntity extends EfunBaseEntity {
    private static final long serialVersionUID = 1L;
    // 父事件
    private String parentEvent = "";

    // 子结果
    private String childEvent = "";

    // 额外参数
    private Bundle bundle;

    /**
     * Leaves childEvent as the empty string and bundle null.
     */
    public EfunTrackingEventEntity(String event) {
        super(null);
        this.parentEvent = event;
    }

    public EfunTrackingEventEntity(String userId, String parentEvent, Bundle bundle) {
        super(userId);
        this.parentEvent = parentEvent;
        this.bundle = bundle;
    }

    /**
     * The only constructor that sets childEvent; a null argument replaces the empty-string
     * default.
     */
    public EfunTrackingEventEntity(String userId, String serverCode, String roleId, String roleName, String roleLevel, String parentEvent, String childEvent, Bundle bundle) {
        super(userId, serverCode, roleId, roleName, roleLevel);
        this.parentEvent = parentEvent;
        this.childEvent = childEvent;
        this.bundle = bundle;
    }
    
    public String getEvent() {
        return parentEvent;
    }
    
    public void setEvent(String event){
        this.parentEvent = event;
    }

    public String getParentEvent() {
        return parentEvent;
    }

    public void setParentEvent(String parentEvent) {
        this.parentEvent = parentEvent;
    }

    public String getChildEvent() {
        return childEvent;
    }

    public void setChildEvent(String childEvent) {
        this.childEvent = childEvent;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

}
