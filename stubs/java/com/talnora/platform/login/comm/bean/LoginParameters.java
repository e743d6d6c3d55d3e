// Stand-in for the publisher's sign-in result.
package com.talnora.platform.login.comm.bean;

public class LoginParameters {

    private String code;
    private String userId;
    private String sign;
    private long timestamp;

    public LoginParameters(String code, String userId, String sign, long timestamp) {
        this.code = code;
        this.userId = userId;
        this.sign = sign;
        this.timestamp = timestamp;
    }

    public String getCode() {
        return code;
    }

    public String getUserId() {
        return userId;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Seconds.
     */
    public long getTimestamp() {
        return timestamp;
    }
}
