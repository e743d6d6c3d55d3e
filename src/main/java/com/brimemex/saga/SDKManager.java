/*
 * Wraps one platform SDK behind a single shared instance that the game activity and native code
 * call for login, logout, payment, event tracking, web pages and lifecycle forwarding. initSdk
 * must run first: it stores the Activity that every later SDK call uses and sets mInited. Until
 * then, each method that would reach the SDK only logs and returns. The login callback fills the
 * shared user id, sign token and timestamp and sets mLoginStatus to 1, and logout and the role
 * reports in submitUserInfo read these. Results reach native code as the strings loginSuccess and
 * logoutSuccess through ClientJNI.onSDKMessage.
 */
package com.brimemex.saga;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.EfunLogoutListener;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;
import com.talnora.shengui.th.R;
import com.melmemex.sagaclient.ClientJNI;

public class SDKManager {
	private static final String TAG = "Saga";
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null. getInstance is
	 * package-private, so only classes in this package can reach it.
	 */
	private static SDKManager instance = new SDKManager();
	
	static SDKManager getInstance() {
		return instance;
	}
	
	private SDKManager() {}
	
	private Activity mActivity = null;
	/**
	 * These stay empty until a successful login callback. Logout does not clear them, so they keep
	 * the last account's values.
	 */
	private String mUserId = "";
	private String mToken = "";
	private String mPassword = "";
	private String mTimeStamp = "";
	/**
	 * Only 0 and 1 are ever written, and logout uses this value to choose between a real logout
	 * and a fresh login.
	 */
	private int mLoginStatus = 0;// 1 success. 0 default
	/**
	 * Set only by initSdk and never reset, not even by onDestroy.
	 */
	public boolean mInited = false;
	/**
	 * Only stored and returned here; nothing in this class acts on it.
	 */
	private boolean mStartInitSDK = false; 
	private boolean isActive = true;
	
	public String getUserId() {
		return mUserId;
	}

	public String getToken() {
		return mToken;
	}
	
	public String getPassword() {
		return mPassword;
	}
	
	public String getTimeStamp() {
		return mTimeStamp;
	}
	
	public int getLoginStatus() {
		return mLoginStatus;
	}
	
	public boolean getStartInitSDK() {
		return mStartInitSDK;
	}
	
	private String mADID = "";
	private String mOS = "2";
	private String mPlatform = "1";
	public String getADID() {
		// Falls back to the login sign token whenever mADID is empty.
		return mADID.isEmpty()?mToken:mADID;
	}
	
	public void setStartInitSDK(boolean bStartInitSDK) {
		mStartInitSDK = bStartInitSDK;
	}
	
	/**
	 * The login flag is reset before initializing, so after a repeated call, logout takes the
	 * login path until the next successful login. The activity stored here is the one all later
	 * SDK calls use, whatever activity they are given.
	 */
	public void initSdk(Activity activity) {
		mActivity = activity;
		mLoginStatus = 0;
		EfunSDK.getInstance().initial(mActivity);
		mInited = true;
	}
	
	public void login() {
		if (!mInited) {
			Log.d(TAG, "login failed : inited false");
			return;
		}
		
		Log.d(TAG, "sdk login");
		// The listener runs later, when the SDK finishes its login flow; login itself returns as
		// soon as the entity is handed over.
		EfunLoginEntity efunLoginEntity = new EfunLoginEntity(new OnEfunLoginListener() {
            @Override
            public void onFinishLoginProcess(LoginParameters loginParameters) {
                // Either of the two codes counts as success. Any other code only resets the
                // status, and native code gets no failure message.
                if ("1000".equals(loginParameters.getCode()) || "1006".equals(loginParameters.getCode())) {
                	mLoginStatus = 1;
                	// String concatenation turns the user id and timestamp into text; a null value
                	// would become the text null.
                	mUserId = "" + loginParameters.getUserId();
                	mToken = loginParameters.getSign();
                	mTimeStamp = loginParameters.getTimestamp() + "";
                	Log.d(TAG, "login succeed   userId : " + mUserId + "  timpStamp: " + mTimeStamp);
                	// Native code is told only after the fields above are set, so it can read them
                	// through the getters when it handles the message.
                	ClientJNI.onSDKMessage("loginSuccess");
                	MainActivity.trackEvent("SDKLoginResult");
                } else {
                    Log.d(TAG, "login failed: " + loginParameters.getCode());
                    mLoginStatus = 0;
                }
            }    
        });
        efunLoginEntity.setAutoLoginType(null);
        EfunSDK.getInstance().efunLogin(mActivity, efunLoginEntity);
	}
	
	public void logout() {
		if (!mInited) {
			Log.d(TAG, "logout failed : inited false");
			return;
		}

		// With status 1 the SDK logs out; with status 0 this call starts a new login instead, so
		// the same call switches the account state either way.
		if (mLoginStatus == 1) {
			EfunLogoutEntity logoutEntity = new EfunLogoutEntity(new EfunLogoutListener() {

		        @Override
		        public void afterLogout() {
		            // After logout, the SDK gets platform status 6, the same entity onDestroy
		            // sends, before the flag is cleared and native code is told.
		            EfunPlatformEntity efunPlatform = new EfunPlatformEntity(6);
					EfunSDK.getInstance().efunPlatformByStatu(mActivity, efunPlatform);
		            Log.d(TAG, "login failed");
		            mLoginStatus = 0;
		        	ClientJNI.onSDKMessage("logoutSuccess");
		        }
		    });
		    EfunSDK.getInstance().efunLogout(mActivity, logoutEntity);
		} else if (mLoginStatus == 0) {
			login();
		}
		
	}
	
	public void changeAccount(Activity activity) {
		
	}
	
	/**
	 * desc holds comma-separated fields: serverId, productId, roleId, roleName, roleLv. Missing
	 * trailing fields take defaults. For example, "2005,pack1,77" gives serverId 2005, productId
	 * pack1, roleId 77, roleName SagaRole and roleLv 1. Later fields (role job, profession, create
	 * time, VIP level) are not used.
	 */
	public void pay(Activity activity, String orderNumber, String price, String desc) {
		if (!mInited) {
			Log.d(TAG, "pay failed : inited false");
			return;
		}

		Log.d(TAG, "GAME orderNumber :" + orderNumber
				+ "  price : " + price + "  desc : " + desc);

		// split always returns at least one element and drops trailing empty fields. For example,
		// "2005,,77" keeps an empty productId, while "2005,pack1,," falls back to defaults from
		// roleId on. A non-numeric first field, including an empty desc, makes Integer.parseInt
		// throw NumberFormatException before any SDK call.
		String[] descInfos = desc.split(",");
		int serverId = descInfos.length > 0? Integer.parseInt(descInfos[0]):2001;
		String productId = descInfos.length > 1? descInfos[1]:"Saga";
		String roleId = descInfos.length > 2? descInfos[2]:"0";
		String roleName = descInfos.length > 3? descInfos[3]:"SagaRole";
		String roleLv = descInfos.length > 4? descInfos[4]:"1";

		String currencyName = "";
		if (activity != null && activity.getResources().getString(R.string.text_currency_name_yuanbao) != "" ) 
			currencyName = activity.getResources().getString(R.string.text_currency_name_yuanbao);

		Log.d(TAG, "serverId :" + serverId
				+ "  productId : " + productId + " price : " + price
				+ " orderNumber : " + orderNumber);
		
		// MainActivity.IsThirdPartyPay chooses the entity form. The third-party form also carries
		// the price and a fixed "0" field, while the other form passes no price.
		if( MainActivity.IsThirdPartyPay() )
		{
			EfunPayEntity efunPayEntity = new EfunPayEntity(EfunPayType.PAY_THIRD_PLATFORM, mUserId, serverId + "", roleId, roleName, roleLv, orderNumber, productId,"0", price, new EfunPayCallBack() {

	            // In both branches the callbacks only log, so no pay result reaches native code
	            // from here.
	            @Override
	            public void onPaySuccess(Bundle params) {
	            	Log.d(TAG, "3rd pay succeed.");
	            }
	            
	            @Override
	            public void onPayFailure(Bundle arg0) {
	                Log.i("tag", "3rd par Error");
	            }
	        });
	        // The SDK call uses the activity stored by initSdk, not the activity argument, which
	        // in this method is only used for the currency-name lookup.
	        EfunSDK.getInstance().efunPay(mActivity, efunPayEntity);
	        Log.d(TAG, "Call 3rd Pay End,Waiting Result");
		}
		else
		{
			EfunPayEntity efunPayEntity = new EfunPayEntity(mUserId, serverId + "", roleId,roleName, roleLv, orderNumber, productId, new EfunPayCallBack() {

	            @Override
	            public void onPaySuccess(Bundle params) {
	            	Log.d(TAG, "google pay succeed.");
	            }
	            
	            @Override
	            public void onPayFailure(Bundle arg0) {
	                Log.i("tag", "google par Error");
	            }
	        });
	        EfunSDK.getInstance().efunPay(mActivity, efunPayEntity);
	        Log.d(TAG, "Call google Pay End,Waiting Result");
		}
	}

	/**
	 * The arguments are logged before the init check, so calls made before initSdk still show in
	 * the log.
	 */
	public void submitUserInfo(String userInfoType, String roleId, String roleName, String level, String zoneId, String zoneName, String partyName, String vip, String balance, String roleCreateTime) {
		Log.d(TAG, "submitUserInfo type: " + userInfoType + ", 1: " + roleId + ", 2: " + roleName + ", 3: " + zoneId
				+ ", 4: " + zoneName + ", 5: " + partyName + ", 6: " + balance
				+ ", 7: " + level + ", 8: " + vip);


		if (!mInited) {
			Log.d(TAG, "submitUserInfo failed : inited false");
			return;
		}

		// userInfoType must match one of these strings exactly. Unknown types do nothing, and a
		// null type throws NullPointerException from equals.
		if (userInfoType.equals("ResourceLoaded")) {
			EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity("rl");
			EfunSDK.getInstance().efunTrackingEvent(mActivity, trackingEventEntity);
		} else if (userInfoType.equals("LevelChange")) {
			// Only the listed levels send a tracking event, compared as exact text. So "6"
			// matches, but "06" or a level between milestones sends nothing.
			if (level.equals("6")) {
				EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity("Lv6");
				EfunSDK.getInstance().efunTrackingEvent(mActivity, trackingEventEntity);
			} else if (level.equals("9")){
				EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity("Lv9");
				EfunSDK.getInstance().efunTrackingEvent(mActivity, trackingEventEntity);
			} else if (level.equals("14")) {
				EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity("Lv14");
				EfunSDK.getInstance().efunTrackingEvent(mActivity, trackingEventEntity);
			} else if (level.equals("15")) {
				EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity("Lv15");
				EfunSDK.getInstance().efunTrackingEvent(mActivity, trackingEventEntity);
			} else if (level.equals("20")) {
				EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity("Lv20");
				EfunSDK.getInstance().efunTrackingEvent(mActivity, trackingEventEntity);
			} else if (level.equals("25")) {
				EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity("Lv25");
				EfunSDK.getInstance().efunTrackingEvent(mActivity, trackingEventEntity);
			}
		} else if (userInfoType.equals("FirstRecharge")) {
			EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity("fr");
			EfunSDK.getInstance().efunTrackingEvent(mActivity, trackingEventEntity);
		} else if (userInfoType.equals("VIPLevelChange")) {
			// VIP milestones follow the same exact-text rule as the levels above.
			if (vip.equals("3")) {
				EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity("VIP3");
				EfunSDK.getInstance().efunTrackingEvent(mActivity, trackingEventEntity);
			} else if (vip.equals("8")){
				EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity("VIP8");
				EfunSDK.getInstance().efunTrackingEvent(mActivity, trackingEventEntity);
			} else if (vip.equals("14")) {
				EfunTrackingEventEntity trackingEventEntity = new EfunTrackingEventEntity("VIP14");
				EfunSDK.getInstance().efunTrackingEvent(mActivity, trackingEventEntity);
			}
		} else if (userInfoType.equals("Login")) {
			// The three role reports take mUserId from the login callback, so before a successful
			// login they carry an empty user id. They differ only in the status number passed
			// first.
			EfunPlatformEntity efunPlatformEntity = new EfunPlatformEntity(1, mUserId, zoneId, roleId, roleName, level, "remark");
			EfunSDK.getInstance().efunPlatformByStatu(mActivity, efunPlatformEntity);
		} else if (userInfoType.equals("LoginChangeServer")) {
			EfunPlatformEntity efunPlatformEntity = new EfunPlatformEntity(7, mUserId, zoneId, roleId, roleName, level, "remark");
			EfunSDK.getInstance().efunPlatformByStatu(mActivity, efunPlatformEntity);
		} else if (userInfoType.equals("LoginChangeRole")) {
			EfunPlatformEntity efunPlatformEntity = new EfunPlatformEntity(8, mUserId, zoneId, roleId, roleName, level, "remark");
			EfunSDK.getInstance().efunPlatformByStatu(mActivity, efunPlatformEntity);
		} else if (userInfoType.equals("QuitToLogin")) {
			// The quit events send only a status number, with no user or role data.
			EfunPlatformEntity efunPlatformEntity = new EfunPlatformEntity(2);
			EfunSDK.getInstance().efunPlatformByStatu(mActivity, efunPlatformEntity);
		} else if (userInfoType.equals("QuitToRoleChose")) {
			EfunPlatformEntity efunPlatformEntity = new EfunPlatformEntity(3);
			EfunSDK.getInstance().efunPlatformByStatu(mActivity, efunPlatformEntity);
		}
	}

	public void SetRegisterWithAccountID(Activity activity, String accountID, boolean firstFlag) {
		
	}

	/**
	 * strUrl is passed to the SDK unchanged; nothing here checks it.
	 */
	public void startWebView(String strUrl) {
		if (!mInited) {
			Log.d(TAG, "startWebView failed : inited false");
			return;
		}

		EfunWebPageEntity efunWebPageEntity = new EfunWebPageEntity(strUrl);
		EfunSDK.getInstance().efunOpenWebPage(mActivity, efunWebPageEntity);
	}
	
	/**
	 * Only logs; the SDK is initialized in initSdk, not here.
	 */
	public void onCreate(Activity activity) {
		Log.d(TAG, "onCreate1");
	}
	
	/**
	 * The lifecycle methods forward to the SDK with the activity stored by initSdk, and their
	 * activity argument is ignored.
	 */
	public void onStart(Activity activity) {
		if (!mInited) {
			Log.d(TAG, "onStart failed : inited false");
			return;
		}

		EfunSDK.getInstance().onStart(mActivity);
	}
	
	public void onPause(Activity activity) {
		if (!mInited) {
			Log.d(TAG, "onPause failed : inited false");
			return;
		}

		EfunSDK.getInstance().onPause(mActivity);
	}
	
	public void onResume(Activity activity) {
		if (!mInited) {
			Log.d(TAG, "onResume failed : inited false");
			return;
		}

		EfunSDK.getInstance().onResume(mActivity);
	}
	
	public void onRestart(Activity activity) {
		if (!mInited) {
			Log.d(TAG, "onRestart failed : inited false");
			return;
		}

		// onRestart and onStop report status numbers 5 and 4 rather than forwarding a lifecycle
		// call of the same name.
		EfunPlatformEntity efunPlatformEntity = new EfunPlatformEntity(5);
		EfunSDK.getInstance().efunPlatformByStatu(mActivity, efunPlatformEntity);
	}
	
	public void onStop(Activity activity) {
		if (!mInited) {
			Log.d(TAG, "onStop failed : inited false");
			return;
		}

		EfunPlatformEntity efunPlatformEntity = new EfunPlatformEntity(4);
		EfunSDK.getInstance().efunPlatformByStatu(mActivity, efunPlatformEntity);
	}
	
	public void onDestroy(Activity activity) {
		if (!mInited) {
			Log.d(TAG, "onDestroy failed : inited false");
			return;
		}

		// Status 6 is reported before the SDK's own onDestroy runs.
		EfunPlatformEntity efunPlatformEntity = new EfunPlatformEntity(6);
		EfunSDK.getInstance().efunPlatformByStatu(mActivity, efunPlatformEntity);

		EfunSDK.getInstance().onDestroy(mActivity);
	}
	
	/**
	 * Always returns false, so no key event is consumed here.
	 */
	public boolean onKeyDown(Activity activity, int keyCode, final KeyEvent keyEvent) {
		return false;
	}
	
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
		if (!mInited) {
			Log.d(TAG, "onActivityResult failed : inited false");
			return;
		}

		EfunSDK.getInstance().onActivityResult(mActivity, requestCode, resultCode, intent);
	}
	
	/**
	 * Past the init check nothing happens; the intent is not passed to the SDK.
	 */
	public void onNewIntent(Activity activity, Intent intent) {
		if (!mInited) {
			Log.d(TAG, "onNewIntent failed : inited false");
			return;
		}
	}
	
}
