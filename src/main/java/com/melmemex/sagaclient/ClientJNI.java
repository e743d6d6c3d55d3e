/*
 * Declares the Java entry points into the native game client library. Every method is static and
 * native, so a call throws UnsatisfiedLinkError until the library is loaded. The calls cover
 * lifecycle, per-frame update and render, touch and back key input, text and voice input, and
 * patch and server list downloads.
 */
package com.melmemex.sagaclient;

import android.content.Context;
import android.content.res.AssetManager;

public class ClientJNI
{
	public static native void init();
	public static native void setAssetMgr(AssetManager mgr);
	/**
	 * MainRenderer calls this once, on its first frame, with the surface size.
	 */
	public static native void setRect(int width, int height);
	public static native void setNativeContext(Context context);
	public static native void setRootPath(String path);
	public static native void setWriteablePath(String path);
	public static native void SetCPUABI(String abi);
	public static native void setIMEText(String text);
	public static native String getIMEText();
	public static native void setPlayVideoCancel();
	public static native void onSDKMessage(String name);
	public static native void destroy();
	public static native boolean IsEngineInited();
	public static native void update();
	/**
	 * Returning false makes MainRenderer request that the app exit.
	 */
	public static native boolean onKeyBack();
	public static native void render();
	/**
	 * pointerId ties together the begin, move and end events of one finger.
	 */
	public static native void touchBegin(int pointerId, float x, float y);
	public static native void touchMove(int pointerId, float x, float y);
	public static native void touchEnd(int pointerId, float x, float y);
	public static native void onPause();
	public static native void onResume();
	public static native void inputVoice(String voice, String text);
	public static native void inputVoiceResult(int result);
	public static native void inputVoiceVolumeChanged(int volume);
	public static native void initAssetsManager(int platformType, String innerPath, String externalPath);
	public static native int CheckUpdated();
	public static native int GetCurVersion();
	public static native int GetUpdateVersion();
	public static native double GetPatchSize();
	public static native void ComfirmDownload();
	public static native boolean IsServerListDownload();
	public static native void fetchServerList();
	public static native double GetDownloaded();
	public static native double GetTotalSize();
	public static native void fetchAnnouncement();
	
}
