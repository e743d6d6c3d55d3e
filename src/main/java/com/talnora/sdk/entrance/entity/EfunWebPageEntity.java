/*
 * Describes a web page to open, either by display type with a callback or by URL with role and
 * server codes; each constructor fills one group and leaves the other at its defaults.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunWebviewCallback;

public class EfunWebPageEntity extends EfunBaseEntity {
    private static final long serialVersionUID = 1L;

    private EfunWebPageType webPageType = EfunWebPageType.DEFAULT;
    private String webUrl;
    private EfunWebviewCallback callback;

    /**
     * webUrl stays null here, and a null webPageType replaces the DEFAULT initial value.
     */
    public EfunWebPageEntity(EfunWebPageType webPageType, EfunWebviewCallback callback) {
        super(null);
        this.webPageType = webPageType;
        this.callback = callback;
    }

    /**
     * Keeps webPageType at DEFAULT and callback null.
     */
    public EfunWebPageEntity(String roleId, String serverCode, String webUrl) {
        super(null);
        this.webUrl = webUrl;
        setRoleId(roleId);
        setServerCode(serverCode);
    }

    public EfunWebPageEntity(String webUrl) {
        // Delegates with null role and server codes.
        this(null, null, webUrl);
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public EfunWebviewCallback getCallback() {
        return callback;
    }

    public void setCallback(EfunWebviewCallback callback) {
        this.callback = callback;
    }

    public EfunWebPageType getWebPageType() {
        return webPageType;
    }

    public void setWebPageType(EfunWebPageType webPageType) {
        this.webPageType = webPageType;
    }

    public enum EfunWebPageType {
        // 默认postmessage形式的通信，全屏显示
        DEFAULT,

        // call回调方式的通信，窗口方式显示
        POP_WINDOW,

    }
}
