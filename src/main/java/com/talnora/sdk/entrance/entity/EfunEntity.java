/*
 * Serializable root of the SDK request entities. The user id is fixed at construction with no
 * setter, and several subclasses pass null for it.
 */
package com.talnora.sdk.entrance.entity;

import java.io.Serializable;

public class EfunEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;

    public EfunEntity(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
