package com.talnora.sdk.callback;

/**
 * 账号绑定回调类
 */
public interface EfunBindCallback {
	
	/**
	 * 账号绑定成功回调
	 * @param code
	 * @param message
	 */
    void onBindSuccess(int code, String message);
    
    /**
     * 账号绑定失败回调
     * @param result 具体错误
     */
    void onBindFailed(String result);
}
