package com.talnora.sdk.entrance.constant;

/**
 * One constant per share implementation.
 */
public enum EfunShareType {
    EFUN_SHARE_FACEBOOK, EFUN_SHARE_KAKAO, EFUN_SHARE_LINE
}
