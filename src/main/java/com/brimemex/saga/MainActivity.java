/*
 * Hosts the game. onCreate picks a CPU ABI label from marker libraries, loads the native libraries
 * (preferring a downloaded client library), starts the SDK, and builds a frame holding the render
 * view, text input, splash image and video view. If the RAM and storage checks pass, it creates
 * the main-thread handler and starts UpdateActivity one second later. Once UpdateActivity returns
 * and initClient has run, update drives native update and render and removes the splash when the
 * engine reports ready. Static methods between the jni markers mostly store their arguments in
 * static fields and post a message, so the handler does SDK, exit, audio and web view work on the
 * main thread.
 */
package com.brimemex.saga;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.talnora.shengui.th.R;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.melmemex.sagaclient.ClientJNI;
import com.brimemex.service.NotifyPushService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@SuppressLint("NewApi")
public class MainActivity extends Activity
{
	/**
	 * Set once in onCreate from whichever marker library is found first: x86, then v7a, then plain
	 * arm. If none is present it falls back to Build.CPU_ABI.
	 */
	public static String CPUABI;
	/**
	 * Latest created instance. The static entry points reach the handler and instance state
	 * through it, so they need onCreate to have run first.
	 */
	public static MainActivity mActivity;
	
	/**
	 * Kept static so shareToFriends can reach the render view from a static call.
	 */
	private static MainView mView;
	
	private SagaEditText mEdittext = null;
	private ImageView mImageView = null;
	private MediaPlayer mPlayer = null;
	private static Context mContext;
	private Handler mHandler = null;
	
	private Thread mThreadPlayAudio = null;
	/**
	 * These handler codes (0x100–0x104) share mHandler with the platform codes 0x105–0x10b below,
	 * so all the values must stay distinct.
	 */
	final int EVENT_PLAY_OVER = 0x100;
	private Thread mAmrThread = null;
	final int EVENT_AMR_OVER = 0x101;
	final int EVENT_VOICE_ERROR = 0x102;
	final int EVENT_VOICE_SHORT = 0x103;
	final int EVENT_VOICE_VOLUME = 0x104;
	/**
	 * Last volume reported by the recognizer; the EVENT_VOICE_VOLUME branch forwards it to native
	 * code.
	 */
	private int mVolume;
	
	/**
	 * Immersive sticky full screen. It is applied in onCreate and again whenever the window
	 * regains focus, because the system can bring the bars back.
	 */
	public static final int systemUIFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
	
	/**
	 * Cached in onCreate; every voice file path is built by appending to it.
	 */
	private static String mDataPath;
	
	/**
	 * Stays true for 2 seconds after a first exit request; a second request inside that window
	 * shows the confirm dialog.
	 */
	private boolean m_bWaitComfirmExit = false;
	/**
	 * Set when UpdateActivity returns with request code 0; update() does nothing until this and
	 * mInit are both true.
	 */
	private boolean m_UpdateFinished = false;
	/**
	 * Set at the end of initClient. It guards the native pause, resume and update calls so they
	 * never reach the client before its init.
	 */
	private boolean mInit = false;
	/**
	 * Gates native library loading in onCreate.
	 */
	private boolean mInitPlatform = true;
	
	//this value indicates whether game has third party pay function
	private boolean mIsThirdPartyPay = false;
	
	/**
	 * Root layout. It is static so the posted runnables in PlayVideo and update can add, remove
	 * and reorder its children.
	 */
	private static FrameLayout mFrameLayout = null;
	
	/**
	 * Pending pay arguments. pay writes them and the EVENT_PAY branch reads them later on the main
	 * thread, so a second pay before that message runs replaces the first one's values.
	 */
	private static String mOrderId = "";	// current order ID
	private static float mCash = 0;
	private static String mDesc = "";
	/**
	 * Same pattern for submitUserInfo: the static call stores the values and the
	 * EVENT_SUBMITUSERINFO branch reads them.
	 */
	private static String mUserInfoType = "";
	private static String mRoleId = "";
	private static String mRoleName = "";
	private static String mLevel = "";
	private static String mZoneId = "";
	private static String mZoneName = "";
	private static String mPartyName = "";
	private static String mVip = "";
	private static String mBalance = "";
	private static String mRoleCreateTime = "";
	
	//used by webview
	private static String mStartWebViewUrl = "";
	
	/**
	 * 512 × 1024 × 1024 = 536870912, which still fits in an int. It is compared against the byte
	 * count from getTotalMemorySize.
	 */
	private static final int MinimumRAMSize = 512 * 1024 * 1024;
	/**
	 * 100 MB margin that checkAvailableROM adds to the size of the packaged SGCQ assets.
	 */
	private static final int ReservedROMSize = 100 * 1024 * 1024;
	
//platform handler enums
	static final int EVENT_LOGIN = 0x105;
	static final int EVENT_LOGOUT = 0x106;
	static final int EVENT_PAY = 0x107;
	static final int EVENT_SUBMITUSERINFO = 0x108;
	static final int EVENT_EXITAPP = 0x109;
	static final int EVENT_INITAUDIO = 0x10a;
	static final int EVENT_STARTWEBVIEW = 0x10b;
	/**
	 * Cached SDK_INT; it reads 0 until initAPIVersion runs early in onCreate.
	 */
	private static int APIVersion = 0;
	
	private Vibrator vibrator;
	/**
	 * Read by GetBatteryLevel; stays 0 until something stores a level.
	 */
	public static int batterylevel = 0;
	
	public MainActivity(){
	}

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
    	Log.d("Saga", "MainActivity onCreate");
        super.onCreate(savedInstanceState);
		// Both statics must be set first, because getDataPath and the other static helpers read
		// mContext.
		mActivity = this;
		mContext = this;
		mDataPath = getDataPath();
		
		// Must run before the API check below, which reads the cached value.
		initAPIVersion();
		if(getAPIVersion() >= 19)
		{
			getWindow().getDecorView().setSystemUiVisibility(systemUIFlag);
		}
		
		File tempdir = mContext.getFilesDir();
		// Swaps "files" for "lib" in the files-dir path, for example /data/data/pkg/files becomes
		// /data/data/pkg/lib. replace changes every occurrence in the string.
		String strPath = tempdir.getAbsolutePath().replace("files", "lib");
		Log.d("Saga", String.format("strPath: %s", strPath));
		File libdir = new File(strPath);
		Log.d("Saga", String.format("libdir: %s", libdir.getAbsolutePath()));

		File x86file = new File(libdir, "libmarkx86.so");
		
		if(x86file.exists()){
			CPUABI = "x86";
			Log.d("Saga", String.format("ABIx86: %s", CPUABI));
		}else {
			File afile = new File(libdir, "libmarkv7a.so");
			if(afile.exists()){
				CPUABI = "armeabi-v7a";
				Log.d("Saga", String.format("ABIv7a: %s", CPUABI));
			}else{
				afile = new File(libdir, "libmark.so");
				if(afile.exists()){
					CPUABI = "armeabi";
					Log.d("Saga", String.format("ABIarm: %s", CPUABI));
				}else{
					CPUABI = Build.CPU_ABI;
					Log.d("Saga", String.format("CPU_ABI: %s", CPUABI));
				}
			}
		}
		
		// When this marker library is present, IsThirdPartyPay reports true.
		File mark3rdpayfile = new File(libdir, "libmark3rdpay.so");
		if(mark3rdpayfile.exists())
			mActivity.mIsThirdPartyPay = true;
		
		vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

		if(mInitPlatform)
		{
			System.loadLibrary("fmod");
			System.loadLibrary("fmodstudio");
			System.loadLibrary("msc");
			
			
			// The same directory getDataPath returns (files dir plus SGCQ), where downloaded
			// content is kept.
			File dir = mContext.getFileStreamPath("SGCQ");
			Log.d("Saga", String.format("libpath: %s", dir.getAbsolutePath()));
			File soFile = new File(dir, "libClient");
			File oldSoFile = new File(dir, "libClient.so");
			// A downloaded library named libClient without an extension replaces any existing
			// libClient.so by rename and is then loaded from the .so path. Otherwise an earlier
			// libClient.so is loaded, and only when neither exists does the packaged Client
			// library load.
			if(soFile.exists()){
				if(oldSoFile.exists()){
					oldSoFile.delete();
				}
				soFile.renameTo(oldSoFile);
				System.load(oldSoFile.getAbsolutePath());
				Log.d("Saga", "load new libClient");
			}else{
				if(oldSoFile.exists()){
					System.load(oldSoFile.getAbsolutePath());
					Log.d("Saga", "load old libClient");
				}else{
					System.loadLibrary("Client");
					Log.d("Saga", "load libClient");
				}
			}
			
			// track event
			trackEvent("onCreate");
		}
		NotificationOper.clearSystemNotify();
		
		//init sdk
		SDKManager.getInstance().initSdk(this);
		SDKManager.getInstance().onCreate(this);
			
		init();
		
		//start pushService
		initService();
		
		initBattery();
    }
    
    /**
     * Passes the permission result straight to the base class.
     */
    public void onRequestPermissionsResult(final int requestCode,final String[] permissions,final int[] grantResults)
    {
    	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
	
    private BatteryReceiver mBatteryReceiver;
    
    /**
     * Registers for ACTION_BATTERY_CHANGED. onDestroy unregisters the same receiver instance, so
     * this must have run before the activity is destroyed.
     */
    protected void initBattery(){
        IntentFilter filter=new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        mBatteryReceiver=new BatteryReceiver();
        this.registerReceiver(mBatteryReceiver, filter);
    }
    
	//push service
	
	
    private Intent serviceIntent;
    
    protected void initService(){
	Log.i("Saga", "MainActivity initService");
	serviceIntent=new Intent(this,NotifyPushService.class);
	this.startService(serviceIntent);
    }
    
    /**
     * Builds the view stack and, if the device checks pass, the handler and the delayed launch of
     * the update screen.
     */
    protected void init(){
	Log.d("Saga", "MainActivity init");
	
	// Keeps the screen on for the whole life of the activity window.
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	ViewGroup.LayoutParams framelayout_params = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT);
	mFrameLayout = new FrameLayout(this);
	mFrameLayout.setLayoutParams(framelayout_params);
	
	// add edittext
	ViewGroup.LayoutParams edittext_layout_params = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT, 
			ViewGroup.LayoutParams.WRAP_CONTENT);
	// The text input starts GONE; MainView gets a reference to it through setSagaEditText.
	mEdittext = new SagaEditText(this);
	mEdittext.setLayoutParams(edittext_layout_params);
	mEdittext.setBackgroundColor(Color.WHITE);
	mEdittext.setTextColor(Color.BLACK);

	// add mainview
	mView = new MainView(getApplication());
	mView.setSagaEditText(mEdittext);
	mView.setMainViewRenderer(new MainRenderer(this));
	
	// add wait screen
	mImageView = new ImageView(this);
	// May be null if the asset cannot be opened, since getImageFromAssetsFile returns null on
	// IOException.
	Bitmap bitmap = getImageFromAssetsFile("splash.png");
	mImageView.setImageBitmap(bitmap);
	mImageView.setBackgroundColor(Color.WHITE);
	mImageView.setScaleType(ScaleType.FIT_XY);

	// add video layout
	GameContext.VIDEO_VIEW = new VideoView(mActivity);
	GameContext.VIDEO_VIEW.setZOrderOnTop(true);
	GameContext.VIDEO_VIEW.getHolder().setFormat(PixelFormat.OPAQUE);
	// add components
	mFrameLayout.addView(mView);
	mFrameLayout.addView(mEdittext);
	mFrameLayout.addView(mImageView);
	mFrameLayout.addView(GameContext.VIDEO_VIEW);
	mEdittext.setVisibility(View.GONE);
	GameContext.VIDEO_VIEW.setVisibility(View.INVISIBLE);
	// The video view was added last, so the splash is brought to the front explicitly to cover
	// everything else at start.
	mFrameLayout.bringChildToFront(mImageView);
	
	// set view
	setContentView(mFrameLayout);
	
	// track event
	trackEvent("PlaySplash");
	
	//check memory
	Runtime rt=Runtime.getRuntime();
	// Only logged; it takes no part in the RAM check.
	long maxMemory=rt.maxMemory();
	Log.d("Saga", String.format("Runtime maxMemory: %d MB", maxMemory / (1024 * 1024)));
	
	// The ROM check runs only when needUnzip reports that content must be unpacked
	// (short-circuit). If either check fails, mHandler, GameContext and the update launch are
	// never set up, and the failure dialog kills the process.
	if(checkRAM()) {
		if(!needUnzip() || checkAvailableROM()) {
			// send message handler
			mHandler = new Handler(){
				@Override
				public void handleMessage(Message msg)
				{
					if(msg.what == EVENT_PLAY_OVER){
						mThreadPlayAudio = null;
					}else if(msg.what == EVENT_AMR_OVER){
						Log.d("Saga", "input voice over");
						// Hands the voice id and the recognized text collected in onResult to
						// native code.
						ClientJNI.inputVoice(mAudioID, mAudioResult);
					} else if( msg.what == EVENT_VOICE_ERROR ) {
						Log.d("Saga", "input voice error 2");
						// Result code 2 signals a failed start; 1 signals a recording that was too
						// short. onError also uses 2, and 3 for two specific error codes.
						ClientJNI.inputVoiceResult(2);
					} else if( msg.what == EVENT_VOICE_SHORT ) {
						Log.d("Saga", "input voice error 1");
						ClientJNI.inputVoiceResult(1);
					} else if( msg.what == EVENT_VOICE_VOLUME ) {
						Log.d("Saga", "input voice volume");
						ClientJNI.inputVoiceVolumeChanged(mVolume);
					} else if( msg.what == EVENT_LOGIN ) {
						Log.d("Saga", "handler login");
						SDKManager.getInstance().login();
						// track event
						trackEvent("ClientLoginSDK");
					} else if( msg.what == EVENT_LOGOUT ) {
						Log.d("Saga", "handler logout");
						SDKManager.getInstance().logout();
						// track event
						trackEvent("ClientLogoutSDK");
					} else if( msg.what == EVENT_PAY ) {
						Log.d("Saga", "handler pay");
						SDKManager.getInstance().pay(mActivity, mOrderId, Float.toString(mCash), mDesc);
						// track event
						trackEvent("Client Pay");
					} else if( msg.what == EVENT_SUBMITUSERINFO ) {
						Log.d("Saga", "handler submituserinfo");
						SDKManager.getInstance().submitUserInfo(mUserInfoType, mRoleId, mRoleName, mLevel, mZoneId,
								mZoneName, mPartyName, mVip, mBalance, mRoleCreateTime);
						// track event
						trackEvent("Client submituserinfo");
					} else if( msg.what ==EVENT_EXITAPP) {
						Log.d("Saga", "handler exitapp");
						mActivity.exitApp();
						// track event
						trackEvent("Client exitapp");
					} else if( msg.what == EVENT_INITAUDIO ) {
						Log.d("Saga", "handler initaudio");
						mActivity.InitAudio();
						// track event
						trackEvent("Client initaudio");
					} else if( msg.what == EVENT_STARTWEBVIEW ) {
						Log.d("Saga", "handler start web view");
						SDKManager.getInstance().startWebView(mStartWebViewUrl);
						// track event
						trackEvent("Client initaudio");
					}
				}
			};
			
			//start update after 1 seconds
			// track event
			trackEvent("ClientLaunch");
			// Waits one second, then starts UpdateActivity with request code 0 and the data path
			// as an extra; onActivityResult handles its return.
			mHandler.postDelayed(new Runnable(){
				@Override
				public void run(){
					String path = getDataPath();
			        Intent intent = new Intent();
			        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			        intent.setClass(MainActivity.this, UpdateActivity.class);
			        Bundle b = new Bundle();
			        b.putString("datapath", path);
			        intent.putExtras(b);  
			        startActivityForResult(intent, 0);
				}
			}, 1000);
			
			// Shared through GameContext. SetOptimizeBattery posts on this handler and playVideo
			// checks assets through this manager, so both depend on this block having run.
			GameContext.HANDLER = mHandler;
			GameContext.ASSERTMGR = getApplication().getAssets();
			GameContext.CONTEXT = this;
		}
	}
}

	/**
	 * getTotalMemorySize returns bytes, or -1 if /proc/meminfo can't be read. -1 is below the
	 * minimum, so it also triggers the dialog. Example: MemTotal 2000000 kB gives 2048000000
	 * bytes, which is at least 536870912, so the check passes. The dialog can't be cancelled, and
	 * OK kills the process.
	 */
	public boolean checkRAM() {
		boolean result = false;
		long totalRAM = getTotalMemorySize();
		Log.d("Saga RAM", Long.toString(totalRAM));
		if(totalRAM < MinimumRAMSize){
			new AlertDialog.Builder(mActivity)
				.setTitle(mActivity.getResources().getString(
						R.string.run_failed))
				.setMessage(
						String.format(
								mActivity.getResources().getString(
										R.string.run_failed_content), 512))
				.setPositiveButton(
						mActivity
								.getResources()
								.getIdentifier("text_ok", "string",
										mActivity.getPackageName()),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								android.os.Process
										.killProcess(android.os.Process
												.myPid());
								System.exit(0);
							}
						}).setCancelable(false).show();
		} else {
			result = true;
		}
		return result;
	}
	
	/**
	 * Free blocks times block size on the data partition. For example, 250000 blocks × 4096 bytes
	 * = 1024000000 bytes, which is logged as 976 MB.
	 */
	public static long getAvailableROM() {
		File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        
        Log.d("Saga", String.format("Available ROM: %d MB", availableBlocks * blockSize / (1024 * 1024)));
        return availableBlocks * blockSize;
	}
    
    /**
     * Starts the same UpdateActivity request as the delayed launch in init, with request code 0.
     */
    public void jumpToUpdateAcitvity() {
		Log.d("Saga", "jumpToUpdateAcitvity");

		String path = getDataPath();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setClass(this, UpdateActivity.class);
        Bundle b = new Bundle();
        b.putString("datapath", path);
        intent.putExtras(b);  
        startActivityForResult(intent, 0);
	}
    
    /**
     * Every result is forwarded to the SDK first. The splash, if it is still shown, switches to
     * startwait.png. For request code 0, any result code marks the update finished; codes 0 and 1
     * only differ in what is logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	Log.d("Saga", "MainActivaity onActivityResult");
    	SDKManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
		Bitmap bitmap = getImageFromAssetsFile("startwait.png");
        if (null != mImageView) {
            mImageView.setImageBitmap(bitmap);
        }
        
    	if( requestCode == 0 )
    	{
    		if( resultCode == 0 )
    		{
    			Log.d("Saga", "Update Successed!");
    		} else if ( resultCode == 1 ) {
    			Log.d("Saga", "Update Failed!");
    		}
    		
    		m_UpdateFinished = true;
    	}
    }
    
    // 下载资源完成后:设置Paths, 调用ClientJNI.init, 传递活动句柄
    public void initClient() {
    	// The root path, writable path and asset manager are given to native code before
    	// ClientJNI.init, and the native context after it. mInit is set last, so the pause, resume
    	// and update guards only open once init has completed.
    	Log.d("Saga", "MainActivity initClient");
    	String path = getDataPath();
    	ClientJNI.setRootPath(path);
    	ClientJNI.setWriteablePath(path);
    	ClientJNI.setAssetMgr(getApplication().getAssets());
		Log.d("Saga", String.format("init: Asset Path is %s", getPackageResourcePath()));
		ClientJNI.init();
		ClientJNI.setNativeContext(this);
		Log.d("Saga", "init finish");
		mInit = true;

		// track event
		trackEvent("ClientInit");
    }
    
    public void update(){
    	// Until both initClient and the update screen have finished, each call returns without
    	// touching native code.
    	if( !mInit ) return;
    	if( !m_UpdateFinished ) return;
    	
		ClientJNI.update();
		ClientJNI.render();
		
		// check to remove wait png
		if( ClientJNI.IsEngineInited() && mImageView != null )
		{
			// The view removal is posted to mHandler so it runs on the main thread. Setting
			// mImageView to null there stops further posts once it has run.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					mFrameLayout.removeView(mImageView);
					mImageView = null;

					Log.d("Saga", "hide wait png");
				}
			});
		}
    }
    
	public void exitApp() {
		// Two-step exit. The first call arms a 2-second window that a Timer thread closes again; a
		// call inside the window shows the dialog, where OK finishes the activity and cancel does
		// nothing.
		if(!m_bWaitComfirmExit) {
			// 如果未确认退出，开始计时，2s钟后关掉计时
			Log.d("Saga","exitApp first");
			m_bWaitComfirmExit = true;
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					m_bWaitComfirmExit = false;
				}
			}, 2000);
		} else {
			Log.d("Saga","exitApp second");
			new AlertDialog.Builder(this)
					.setMessage(getText(
							mContext.getResources().getIdentifier(
									"sure_exit_app", "string",
									mContext.getPackageName())).toString())
					.setPositiveButton(
							mContext.getResources().getIdentifier("exit_ok",
									"string", mContext.getPackageName()),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Log.d("Saga", "finish");
									finish();
								}
							})
					.setNegativeButton(
							mContext.getResources().getIdentifier("exit_cancel",
									"string",
									mContext.getPackageName()),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).create().show();
		}
	}
	
	/**
	 * Decodes an asset image; returns null if the asset can't be opened.
	 */
	private Bitmap getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		AssetManager am = getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}
	
	@Override
	@SuppressLint("NewApi")
	public void onWindowFocusChanged(boolean hasFocus)
	{	
		// Focus is usually regained after a dialog or app switch, which can restore the system
		// bars, so the immersive flags are applied again.
		if(getAPIVersion() >= 19 && hasFocus)
		{			
			getWindow().getDecorView().setSystemUiVisibility(systemUIFlag);
		}
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items.
        return true;
    }
    
    @Override
	protected void onPause() {
		Log.d("Saga", "MainActivity onPause");
		
		super.onPause();
		SDKManager.getInstance().onPause(this);
		// Native pause and resume are only forwarded once initClient has run.
		if(mInit) {
			ClientJNI.onPause();
		}
	}
	
	@Override
	protected void onResume() {
		Log.d("Saga", "MainActivity onResume");
		
		super.onResume();
		SDKManager.getInstance().onResume(this);
		if(mInit) {
			ClientJNI.onResume();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		SDKManager.getInstance().onStart(this);
	}
	
	@Override
	protected void onRestart() {
		Log.d("Saga", "MainActivity onRestart");
		
		super.onRestart();
		SDKManager.getInstance().onRestart(this);
	}
	
	@Override
	protected void onStop() {
		Log.d("Saga", "MainActivity onStop");
		
		super.onStop();
		SDKManager.getInstance().onStop(this);
	}
	
	@Override
	protected void onDestroy() {
		Log.d("Saga", "MainActivity onDestroy");
		
		super.onDestroy();
		// Unregisters the receiver registered in initBattery and releases the shared MediaPlayer
		// before shutting down the SDK and native client.
		unregisterReceiver(mBatteryReceiver);
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
		SDKManager.getInstance().onDestroy(this);
		ClientJNI.destroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SDKManager.getInstance().onNewIntent(this, intent);
	}
	
	@Override
	public void onLowMemory() {
		// Only a fixed message string reaches native code; the trim level is not passed on.
		ClientJNI.onSDKMessage("onLowMemory");
	}
	
	@Override
	public void onTrimMemory(int level) {
		ClientJNI.onSDKMessage("onTrimMemory");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("Saga", "onKeyDown: " + keyCode + event);
		boolean ret = true;
		// Back is always consumed here. It only sets a flag on MainRenderer for the renderer to
		// act on; all other keys get the default handling.
		if( keyCode == KeyEvent.KEYCODE_BACK )
		{
			MainRenderer.m_KeyBack = true;
		}
		else
		{
			ret = super.onKeyDown(keyCode, event);
		}
		
		return ret;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	// jni begin
	public static String getDataPath(){
		// The files dir plus "/SGCQ/". The trailing slash lets callers append names directly, such
		// as "version.xml" or "voice/". It needs mContext, so it only works after onCreate.
		String dataPath = mContext.getFilesDir().toString() + "/SGCQ/";
		Log.d("Saga", String.format("getDataPath: internal dataPath is %s", dataPath));
		return dataPath;
	}
	
	public static String getLibPath() {
		// Built from the package name as a relative path with no leading slash.
		String libPath = "data/data/" + mContext.getPackageName() + "/lib/";
		Log.d("Saga", String.format("getLibPath : %s", libPath));
		return libPath;
	}
	
	public static void login() {
		Log.d("Saga", "login");
		// Only posts EVENT_LOGIN; the SDK login itself runs later on the main thread. logout
		// follows the same pattern.
		Message msg = Message.obtain(mActivity.mHandler, EVENT_LOGIN);
		mActivity.mHandler.sendMessage(msg);
	}
	
	public static void logout() {
		Log.d("Saga", "logout");
		Message msg = Message.obtain(mActivity.mHandler, EVENT_LOGOUT);
		mActivity.mHandler.sendMessage(msg);
	}
	
	public static int getLoginStatus() {
		// This and the following getters call the SDK synchronously on the caller's thread.
		return SDKManager.getInstance().getLoginStatus();
	}
	
	public static String getUserId_2() {
		return SDKManager.getInstance().getUserId();
	}
	
	public static String getToken() {
		String token = SDKManager.getInstance().getToken();
		// track event
		trackEvent("GetToken");
		return token;
	}
	
	public static String getTimeStamp() {
		return SDKManager.getInstance().getTimeStamp();
	}
	
	public static void shakePhone(int milliseconds) {
		// Delegates to the current instance's Vibrator for the given number of milliseconds.
		mActivity.Vibrate(milliseconds);
	}
	public void Vibrate(int milliseconds){
		vibrator.vibrate(milliseconds);
	}
	
	public static int getPlatformType() {
		return Constants.PlatformType;
	}
	
	public static void shareToFriends() {
		Log.d("Saga", "shareToFriends");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US); 
		// The screenshot name is the local time in yyyy-MM-dd_HH-mm-ss form plus .png, placed
		// under the data path.
		String fname = getDataPath() + "/" + sdf.format(new Date()) + ".png";
		mView.takeScreenShot(fname);
	}
	
	public static void trackEvent(String event_id) {
	}
	
	public static void submitUserInfo(String userInfoType, String roleId, String roleName,
			String level, String zoneId, String zoneName,
			String partyName, String vip, String balance,
			String roleCreateTime) {
		Log.d("Saga", "submitUserInfo");
		mUserInfoType = userInfoType;
		mRoleId = roleId;
		mRoleName = roleName;
		mLevel = level;
		mZoneId = zoneId;
		mZoneName = zoneName;
		mPartyName = partyName;
		mVip = vip;
		mBalance = balance;
		mRoleCreateTime = roleCreateTime;
		
		// The fields above are filled before the message is sent, so the handler reads this call's
		// values.
		Message msg = Message.obtain(mActivity.mHandler, EVENT_SUBMITUSERINFO);
		mActivity.mHandler.sendMessage(msg);
	}
	
	/**
	 * Asks ActivityManager for currently available memory in bytes and logs it in MB.
	 */
	public static long getAvailableRAM() {
		ActivityManager am = (ActivityManager)mActivity.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(memoryInfo);
		Log.d("Saga", String.format("Available RAM: %d MB", memoryInfo.availMem / (1024 * 1024)));
        return memoryInfo.availMem;
	}
	
	/**
     * 获取总内存大小，返回数据以字节为单位。
     * 
     * @return 总内存大小，读取失败时为-1。
     */
    public static long getTotalMemorySize() {
        String path = "/proc/meminfo";
        long totalMemory;
        try {
            FileReader fr = new FileReader(path);
            BufferedReader br = new BufferedReader(fr, 8192);
            // Takes the second whitespace-separated token of the first meminfo line, which is in
            // kB, and multiplies by 1024. For example, "MemTotal: 3882124 kB" gives 3975294976
            // bytes.
            totalMemory = Long.parseLong(br.readLine().split("\\s+")[1]) * 1024L;
            br.close();
        } catch (IOException e) {
            totalMemory = -1L;
        }
        return totalMemory;
    }
    
    /**
     * 获得CPU信息
     */
    public static Map<String,String> getCPUInfoMap() {
    	// Splits each cpuinfo line on ": " and trims both sides. Repeated keys, one set per core,
    	// overwrite earlier ones, so the last value wins. If the file can't be read, the map comes
    	// back empty.
    	Map<String,String> map = new HashMap<String, String>(); 
        try {
            Scanner s = new Scanner(new File("/proc/cpuinfo"));
            while (s.hasNextLine()) {
                final String[] vals = s.nextLine().split(": ");
                if (vals.length > 1) map.put(vals[0].trim(), vals[1].trim());
            }
            s.close();
			return map;
        } 
        catch (IOException e) {
             
        }
        return map; 
    }

	/**
	 * 获得Mac地址
	 */
	public static String getMacAddress() {
		// Reads the MAC address from the current Wi-Fi connection info.
		WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}
    /**
     * 获得设备标识(ADID)
     */
	public static String getIMEI() {
		// Returns the SDK's device id.
		return SDKManager.getInstance().getADID();
	}
    /**
     * 获得手机详细信息
     */
    public static String getMachineDesc() {
        // Builds a comma-separated "Key:value" summary. CPU shows "<unknown>" when cpuinfo has no
        // model name line, and memory is formatted from getTotalMemorySize.
        StringBuilder sb = new StringBuilder();
        sb.append("Model:");
        sb.append(Build.MANUFACTURER).append('-');
        sb.append(Build.MODEL);
        sb.append(",Name:");
        sb.append(Build.DEVICE);
        sb.append(",Memory:");
        sb.append(Formatter.formatFileSize(mContext, getTotalMemorySize()));
        sb.append(",OS:Android OS API-");
        sb.append(Build.VERSION.SDK_INT);
        sb.append(",CPU:");
        Map<String, String> cpuInfoMap = getCPUInfoMap();
        if (cpuInfoMap.containsKey("model name")) {
            sb.append(cpuInfoMap.get("model name"));
        } else sb.append("<unknown>");
        sb.append(",GPU:");
        sb.append(MainView.getGPUInfo());
		sb.append(",MAC:");
		sb.append(getMacAddress());
        return sb.toString();
    }
    // jni end
    private SpeechRecognizer mIat;			// 语音识别对象
  	public static void initAudio(){
  		Log.d("Saga", "initAudio");
  		// Only posts EVENT_INITAUDIO; the utility and recognizer are created in InitAudio on the
  		// main thread.
  		Message msg = Message.obtain(mActivity.mHandler, EVENT_INITAUDIO);
		mActivity.mHandler.sendMessage(msg);
  	}
	
  	public void InitAudio() {
  		Log.d("Saga", "InitAudio");
  		SpeechUtility utility = SpeechUtility.createUtility(mContext, "appid=YOUR_APP_ID,proxy_ip=203.0.113.10,proxy_port=8800");
  		// If the utility can't be created, mIat stays unset.
  		if( null == utility ) {
  			Log.d("Saga", "InitAudio failed.");
  		}else {
  			mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
  		}
  	}
  	
  	/**
  	 * 初始化监听器。
  	 */
  	private InitListener mInitListener = new InitListener() {
  		@Override
  		public void onInit(int code) {
  			// Any non-zero init code is only logged.
  			if (code != 0) {
  				Log.d("Saga","SpeechRecognizer init() code = " + code);
  			}
  		}
  	};
  	
  	/**
  	 * Filled by CreateAudio and by the recognizer's final result, and read together by the
  	 * EVENT_AMR_OVER branch.
  	 */
  	private String mAudioID;
  	private String mAudioResult;
  	
  	public void setParam() {
  		// 清空参数
  		mIat.setParameter("params", null);
  		
  		// 设置听写引擎
  		mIat.setParameter("engine_type", "cloud");
  		// 设置返回结果格式
  		mIat.setParameter("result_type", "json");
  		mIat.setParameter("domain", "iat");
  			
  		// 设置语言
  		String lag = "mandarin";
  		// lag is fixed to "mandarin", so the else branch always runs, setting language zh_cn with
  		// accent mandarin.
  		if (lag.equals("en_us")) {
  			// 设置语言
  			mIat.setParameter("language", "en_us");
  		}else {
  			// 设置语言
  			mIat.setParameter("language", "zh_cn");
  			// 设置语言区域
  			mIat.setParameter("accent", lag);
  		}
  		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
  		mIat.setParameter("vad_bos", "5000");
  		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
  		mIat.setParameter("vad_eos", "1500");
  		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
  		mIat.setParameter("asr_ptt", "0");
  		//动态校正
  		mIat.setParameter("asr_dwa", "0");
  		
  		mIat.setParameter("text_encoding", "utf-8");
  		// Recordings use an 8000 Hz sample rate.
  		mIat.setParameter("sample_rate", "8000");
  	}
  	
  	public String getAudioPCMPath() {
  		// Every recording is written to the same temp file, for example data path plus
  		// "voice/tempvoice.pcm", so a new session overwrites the last one.
  		return mDataPath + "voice/tempvoice.pcm";
  	}
  	
  	public String getAudioPath(String id) {
  		return mDataPath + "voice/" + id + ".pcm";
  	}
  	
  	public String getAmrAudioPath( String id ) {
  		return mDataPath + "voice/" + id + ".amr";
  	}
  	
  	public static void createVoice(String id){
  		mActivity.CreateAudio(id);
  	}
  	
  	public void CreateAudio(final String id) {
  		// Resets this session's state on the caller's thread. The results map is cleared so text
  		// from an earlier session can't join this one's.
  		mAudioID = id;
  		mAudioResult = "";
  		mVolume = 0;
		
  		mIatResults.clear();
  		
		mHandler.post(new Runnable(){
			@Override
			public void run(){
				// 开始录音
				final String voicepath = getAudioPCMPath();
				
				// 设置参数
				setParam();
				// Only starts a new session when none is active. A non-zero start result posts
				// EVENT_VOICE_ERROR, which reports result 2 to native code.
				if (!mIat.isListening()) {
					mIat.setParameter("asr_audio_path", voicepath);
					int ret = mIat.startListening(mRecognizerListener);
					Log.d("Saga", "startListening result : " + ret);
					if (ret != 0){
						// 识别失败,请检查是否有话筒权限或检查接口调用流程
						Message msg = Message.obtain(mHandler, EVENT_VOICE_ERROR);
						mHandler.sendMessage(msg);
					}
				}
			}
		});
  	}
  	
  	public static void cancelVoice() {
  		mActivity.CancelVoice();
  	}
  	
  	public void CancelVoice() {
  		mHandler.post(new Runnable(){
			@Override
			public void run(){
				// Only acts while a session is listening; cancel ends it on the main thread.
				if( mIat.isListening() ){
		  			Log.d("Saga", "cancelVoice ");
		  			mIat.cancel();
		  		}
			}
		});
  	}
  	
  	public static void finishVoice() {
  		mActivity.FinishVoice();
  	}
  	public void FinishVoice() {
  		mHandler.post(new Runnable(){
			@Override
			public void run(){
				// Like CancelVoice, it only acts while listening, but ends the session through
				// stopListening.
				if( mIat.isListening() ){
		  			Log.d("Saga", "finishVoice ");
		  			mIat.stopListening();
		  		}
			}
		});
  	}
  	
  	public static void playVoice(String id) {
  		Log.d("Saga", "playVoice " + id);
  		// The id is used directly as the player's data source, not mapped through getAmrAudioPath.
  		mActivity.PlayAudio(id);
  	}
  	
  	private String mPlayID;
	
  	public void PlayAudio(String id) {
  		// The id is read from a field when the runnable runs, so a second call before then plays
  		// only the later id.
  		mPlayID = id;
		mHandler.post(new Runnable(){
			@Override
			public void run(){
				Log.d("Saga", "PlayAudio " + mPlayID);
				String amrPath = mPlayID;
				
				// A reused player is stopped if playing, then reset before it accepts a new data source.
				if (mPlayer != null) {
					if (mPlayer.isPlaying()) mPlayer.stop();
					mPlayer.reset();
				} else {
					mPlayer = new MediaPlayer();
				}
				// A failed set, prepare or start is printed, and the player is kept for the next
				// call.
				try {
					mPlayer.setDataSource(amrPath);
					mPlayer.prepare();
					mPlayer.start();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
  	}
  	
  	/**
  	 * An empty id passes straight through to PlayVideo. A non-empty id naming a missing asset is
  	 * ignored.
  	 */
  	public static void playVideo(String id) {
  		if(!id.isEmpty()){
	  		try {
	  			// Opening and closing the asset only checks that it exists.
	  			GameContext.ASSERTMGR.open(id).close();
	  		} catch (IOException e) {
	  			return;
	  		}
  		}
  	Log.d("Saga", "playVideo " + id);
  		mActivity.PlayVideo(id);
  	}
	
  	private String mPlayVideoID;
  	
  	public void PlayVideo(String id){
  		// Stops and resets any audio playing through the shared player first. A non-empty id shows
  		// the video view, plays it and brings it to the front; an empty id only removes its media.
  		mPlayVideoID = id;
  		mHandler.post(new Runnable(){
			@Override
			public void run(){
  		
		  		if(mPlayer != null){
		  			if (mPlayer.isPlaying()) mPlayer.stop();
		  			mPlayer.reset();
		  		}
		  		if (!mPlayVideoID.isEmpty() && GameContext.VIDEO_VIEW != null) {
		  			GameContext.VIDEO_VIEW.setVisibility(View.VISIBLE);
		  			GameContext.VIDEO_VIEW.playVideo(mPlayVideoID);
		  			mFrameLayout.bringChildToFront(GameContext.VIDEO_VIEW);
		  		} else if (GameContext.VIDEO_VIEW != null) {
		  			GameContext.VIDEO_VIEW.removeMedia();
		  		}
			}
		});
  	}
  	
  	/**
  	 * Joins the first candidate word of each entry in "ws". For example,
  	 * {"ws":[{"cw":[{"w":"ab"}]},{"cw":[{"w":"c"}]}]} gives "abc". On any parse error it returns
  	 * whatever was appended before the error.
  	 */
  	static public String parseIatResult(String json) {
  		StringBuffer ret = new StringBuffer();
  		try {
  			JSONTokener tokener = new JSONTokener(json);
  			JSONObject joResult = new JSONObject(tokener);
  			JSONArray words = joResult.getJSONArray("ws");
  			for (int i = 0; i < words.length(); i++) {
  				// 转写结果词，默认使用第一个结果
  				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
  				JSONObject obj = items.getJSONObject(0);
  				ret.append(obj.getString("w"));
   			} 
  		} catch (Exception e) {
  			e.printStackTrace(); 
  		}
  		return ret.toString();
  	}

  	/**
  	 * Insertion order keeps the text in arrival order when the pieces are joined. Keyed by sn, a
  	 * repeated sn replaces its text in its original position.
  	 */
  	private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
  	
  	/**
  	 * 听写监听器。
  	 */
  	private RecognizerListener mRecognizerListener = new RecognizerListener() {
  		
  		@Override
  		public void onBeginOfSpeech() {
  			// 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
  		}
  		
  		@Override
  		public void onEndOfSpeech() {
  		}
  		
  		@Override
  		public void onResult(RecognizerResult results, boolean isLast) {
  			if( results != null )
  			{
  				String text = parseIatResult(results.getResultString());
  				
  				// optString gives "" when sn is missing. If the JSON can't be parsed, sn stays
  				// null, which the map accepts as a key.
  				String sn = null;
  				// 读取json结果中的sn字段
  				try {
  					JSONObject resultJson = new JSONObject(results.getResultString());
  					sn = resultJson.optString("sn");
  				} catch (JSONException e) {
  					e.printStackTrace();
  				}
  				
  				mIatResults.put(sn, text);
  				
  				Log.d("Saga", "recognizer result: "+text);
  				// On the last result, all pieces are joined into mAudioResult before the
  				// conversion thread starts, so the EVENT_AMR_OVER branch sends the full text.
  				if( isLast ) {
  					StringBuffer resultBuffer = new StringBuffer();
  					for (String key : mIatResults.keySet()) {
  						resultBuffer.append(mIatResults.get(key));
  					}
  					mAudioResult = resultBuffer.toString();
  					
					mHandler.post(new Runnable(){
						@Override
						public void run(){
							// 启动PCM到AMR的转换线程
							String wavPath = getAudioPCMPath();
							// The caller-supplied voice id is passed to TransferThread as its
							// target, together with the temp PCM path and mHandler.
							String amrPath = mAudioID;
							
							// Any earlier conversion thread is interrupted and dropped, so only
							// one runs at a time.
							if( mAmrThread != null ) {
								mAmrThread.interrupt();
								mAmrThread = null;
							}
							
							if( mAmrThread == null ){
								mAmrThread = new TransferThread(wavPath, amrPath, mHandler);
								mAmrThread.start();
							}
						}
					});
  				}
  			}
  			else
  			{
  				Log.d("Saga", "recognizer result : null");
  				mAudioResult = "";
  			}
  		}
  		
  		@Override
  		public void onVolumeChanged(int volume, byte[] data) {
			// Forwards the volume to native code straight from the listener, without going through
			// EVENT_VOICE_VOLUME.
			mVolume = volume;
  			ClientJNI.inputVoiceVolumeChanged(mVolume);
  		}
  		
  		@Override
  		public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
  		}
  		
  		@Override
  		public void onError(SpeechError error) {
  			Log.d("Saga", "onError Code : " + error .getErrorCode());
            // These two codes report 3; every other error reports 2.
            if (error.getErrorCode() == 25120 || error.getErrorCode() == 10118 ) {
            	ClientJNI.inputVoiceResult(3);
            	return;
            }
			// 识别失败,请检查是否有话筒权限或检查接口调用流程
			ClientJNI.inputVoiceResult(2);
  		}
  	};
  	
	public static void pay(String orderId, float cash, String desc) {
		Log.d("Saga", "pay: orderId: " + orderId + ", cash: " + cash + ", desc: " + desc);
		// Stores the order before posting, so the EVENT_PAY branch reads this call's values on the
		// main thread.
		mOrderId= orderId;
		mCash = cash;
		mDesc = desc;
		
		Message msg = Message.obtain(mActivity.mHandler, EVENT_PAY);
		mActivity.mHandler.sendMessage(msg);
	}

	/**
	 * Needs free space of at least 100 MB plus the packaged SGCQ assets. For example, 300 MB of
	 * assets requires 400 MB (419430400 bytes) free. The dialog reports the free space in MB and
	 * can't be cancelled.
	 */
	private boolean checkAvailableROM() {
		boolean result = false;
		long availableROM = getAvailableROM();
		long contentSize = getAssetDireSize("SGCQ");

		if(availableROM < ReservedROMSize + contentSize) {
			new AlertDialog.Builder(mActivity)
				.setTitle(mActivity.getResources().getString(
						R.string.install_failed))
				.setMessage(
						String.format(
								mActivity.getResources().getString(
										R.string.install_failed_content), availableROM / (1024 * 1024)))
				.setPositiveButton(
						mActivity
								.getResources()
								.getIdentifier("text_ok", "string",
										mActivity.getPackageName()),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								android.os.Process
										.killProcess(android.os.Process
												.myPid());
								System.exit(0);
							}
						}).setCancelable(false).show();
		} else {
			result = true;
		}
		return result;
	}
	
	/**
	 * True when the installed version.xml is missing, or when the packaged version number (first
	 * line) is greater than the installed one. An I/O error leaves a number at 0; for example,
	 * installed 5 with an unreadable packaged file compares 0 > 5 and returns false.
	 */
	private boolean needUnzip() {
		boolean result = false;
		String filePath = getDataPath() + "version.xml";
		File file = new File(filePath);
		if (!file.exists()) {
			Log.d("Saga", String.format("%s not exist!", filePath));
			result = true;
		} else {
			int oldVersion = 0;
			int newVersion = 0;
			try {
				InputStream inputStream = new FileInputStream(file);
				InputStreamReader inputReader = new InputStreamReader(
						inputStream);
				BufferedReader bufferReader = new BufferedReader(inputReader);
				String oldVersionStr = bufferReader.readLine();
				if (null != oldVersionStr)
					oldVersion = Integer.parseInt(oldVersionStr);
				inputReader.close();
				Log.d("Saga",
						String.format("Out Version: %d", oldVersion));

				inputStream = getAssets().open("SGCQ/version.xml");
				inputReader = new InputStreamReader(inputStream);
				bufferReader = new BufferedReader(inputReader);
				String newVersionStr = bufferReader.readLine();
				if (null != newVersionStr)
					newVersion = Integer.parseInt(newVersionStr);

				inputStream.close();
				Log.d("Saga",
						String.format("In Version: %d", newVersion));
			} catch (UnsupportedEncodingException e) {
				Log.d("Saga",
						String.format("UnsupportedEncodingException %s",
								e.getMessage()));
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				Log.d("Saga",
						String.format("FileNotFoundException %s", e.getMessage()));
				e.printStackTrace();
			} catch (IOException e) {
				Log.d("Saga", String.format("IOException %s", e.getMessage()));
				e.printStackTrace();
			}
			result = newVersion > oldVersion;
		}
		return result;
	}
	
	/**
	 * Recursive total of asset bytes. Names without a dot count as directories; for example,
	 * "SGCQ" holding "ui" and "a.png" recurses into "SGCQ/ui" and adds a.png's length. Files whose
	 * descriptor can't be opened are printed and count as 0. An empty name lists the asset root.
	 */
	public long getAssetDireSize(String fileName) {
	    AssetManager assetManager = getResources().getAssets();
	    String[] files;
	    int nTotalSize = 0;
	    try {
	        files = assetManager.list(fileName);
	    } catch (IOException ex) {
	        ex.printStackTrace();
	        return 0;
	    }
	        
	    for(int i = 0; i < files.length; i++) {
	        try {
	        	String fName = files[i];
	            if(!fName.contains(".")) {
	            	if (0 == fileName.length()) {
	            		nTotalSize += getAssetDireSize(fName);
	            	} else {
	            		nTotalSize += getAssetDireSize(fileName + "/" + fName);
	            	}
	            } else {
	                AssetFileDescriptor fd;
	                if (0 != fileName.length()) {
	                	fd = getAssets().openFd(fileName + "/" + fName);
	                } else {
	                	fd = getAssets().openFd(fName);
	                }
	                
	                nTotalSize += fd.getLength();
	                fd.close();
	                Log.d("Saga", "Get File Length: " + fileName + "/" + fName + " OK!");
	            }
	        } catch (FileNotFoundException ex) {
	            ex.printStackTrace();
	        } catch (IOException ex) {
	            ex.printStackTrace();
	        }
	    }
	    return nTotalSize;
	}
	public static void AddNotification(int hour,int min,String title,String text,String ticker){
		// Both notification calls pass straight to NotificationOper.
		NotificationOper.OnAdd(hour,min,title,text,ticker);
	}
	public static void ClearNotification(){
		NotificationOper.OnClear();
	}
	public static int GetBatteryLevel(){
		return batterylevel;
	}
	
	public int initAPIVersion() {
		try
		{
			// Caches the platform SDK level for getAPIVersion.
			APIVersion = Build.VERSION.SDK_INT;
		}
		catch(NumberFormatException e)
		{
			APIVersion = 0;
		}
		
		return APIVersion;
	}
	
	public static int getAPIVersion() {		
		return APIVersion;
	}
	
	public static void restart() {
		// Starts a fresh MainActivity with CLEAR_TOP, then kills the current process.
		Intent intent = new Intent(mContext, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mContext.startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * -1 until the system brightness is read once. Later calls scale from that first reading.
	 */
	static int sSystemBrightness = -1;
	static boolean sOptimizeBattery = false;
	public static void SetOptimizeBattery(boolean enable){
		sOptimizeBattery = enable;
		// Runs one second later on GameContext.HANDLER, which exists only after init's checks
		// passed. For example, system brightness 200 gives 200/8/255 ≈ 0.098 with optimizing on,
		// and 200/255 ≈ 0.784 with it off.
		GameContext.HANDLER.postDelayed(new Runnable(){
			@Override
			public void run(){
				if(sSystemBrightness == -1){
				ContentResolver contentResolver = mActivity.getContentResolver();
				try {
						sSystemBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
					} catch (Settings.SettingNotFoundException ignored) {}
				}
				if(sSystemBrightness != -1){
					WindowManager.LayoutParams params=mActivity.getWindow().getAttributes();

					if(sOptimizeBattery){
						params.screenBrightness=sSystemBrightness/8f/255f;
					}else{
						params.screenBrightness=sSystemBrightness/255f;
					}
					mActivity.getWindow().setAttributes(params);
				}
			}
		}, 1000);
		
	}
	 
	public static boolean IsIPad(){
		Configuration cfg = mActivity.getResources().getConfiguration(); 
		// True for the LARGE and XLARGE screen size classes.
		return (cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	public static void FetchAnnouncement() {
		// These pass straight to native code.
		ClientJNI.fetchAnnouncement();
	}
	
	public static void FetchServerList() {
		Log.d("Saga", "FetchServerList");
		ClientJNI.fetchServerList();
	}
	
	public static boolean IsServerListDownload() {
		Log.d("Saga", "IsServerListDownload");
		return ClientJNI.IsServerListDownload();
	}
	
	public static void SetRegisterWithAccountID(String accountID, boolean firstFlag) {
		Log.d("Saga", "SetRegisterWithAccountID: " + accountID + ", Frist: " + String.valueOf(firstFlag));
		// Passes the account id and first-time flag to the SDK with the current activity.
		SDKManager.getInstance().SetRegisterWithAccountID(mActivity, accountID, firstFlag);
	}
	
	public static void StartWebView(String strUrl) {
		Log.d("Saga", "StartWebView: " + strUrl);
		// The URL is stored before posting; the SDK opens the web view later on the main thread.
		mStartWebViewUrl = strUrl;
		Message msg = Message.obtain(mActivity.mHandler, EVENT_STARTWEBVIEW);
		mActivity.mHandler.sendMessage(msg);
	}
	
	public static void OpenUrl(String strUrl) {
		Log.d("Saga", "OpenUrl: " + strUrl);
		try  {
			// Opens the URL with ACTION_VIEW. If no app can handle it, or any other exception
			// occurs, the error is logged and nothing opens.
			mContext.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(strUrl)));
		} catch (ActivityNotFoundException e) {
			Log.e("openUrl", "ActivityNotFoundException");
		} catch (Exception e) {
			Log.e("openUrl", e.getMessage());
		}
	}
	
	public static boolean IsThirdPartyPay() {
		Log.d("Saga", "IsThirdPartyPay: " + mActivity.mIsThirdPartyPay);
		// Reports whether onCreate found the third-party pay marker library.
		return mActivity.mIsThirdPartyPay;
	}

	public static void sendExitApp() {
		Log.d("Saga", "sendExitApp");

		// Routes to exitApp on the main thread, so two calls within 2 seconds bring up the confirm
		// dialog.
		Message msg = Message.obtain(mActivity.mHandler, EVENT_EXITAPP);
		mActivity.mHandler.sendMessage(msg);
	}

}
