/*
 * Pairs a switch name with the callback that receives the URL; the user id is always null because
 * the constructor passes null up.
 */
package com.talnora.sdk.entrance.entity;

/**
 * Asks for the URL that the server's switch named typeName points to.
 */
public class EfunGetURLBySwitchEntity extends EfunEntity {

    private static final long serialVersionUID = 1L;

    private String typeName;
    private EfunGetURLCallback callback;

    public EfunGetURLBySwitchEntity(String typeName, EfunGetURLCallback callback) {
        super(null);
        this.typeName = typeName;
        this.callback = callback;
    }

    public String getTypeName() {
        return typeName;
    }

    public EfunGetURLCallback getCallback() {
        return callback;
    }

    /**
     * The URL comes back through onGetURL rather than as a return value, so the caller waits for
     * this call.
     */
    public interface EfunGetURLCallback {
        void onGetURL(String url);
    }
}
