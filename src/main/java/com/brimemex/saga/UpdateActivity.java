/*
 * Prepares the game data directory and then drives the update check, showing its progress on
 * screen. First it compares the version number in the data path's version.xml with the one bundled
 * under the SGCQ assets. If the bundled one is newer, one thread copies the asset tree while
 * another polls the destination's size to move a progress dialog. A third thread then polls
 * ClientJNI.CheckUpdated about every 100 ms and posts each state code to a main-thread Handler,
 * which updates labels, progress and dialogs. The static copy and network-check flags are shared
 * between these threads, and polling ends only when the state is finished and the network check is
 * done; it then posts to the end handler, which closes the activity.
 */
package com.brimemex.saga;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnora.shengui.th.R;
import com.melmemex.sagaclient.ClientJNI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class UpdateActivity extends Activity {

	/**
	 * US_CopyFailed is posted only by this class's own polling thread when the asset copy fails;
	 * the other codes are compared with the values returned by ClientJNI.CheckUpdated.
	 */
	private static final int US_CopyFailed = -1;

	/**
	 * The handler looks up the string resource named "update_state_" plus the code, so each
	 * non-negative code needs one, e.g. update_state_6 for downloading the patch.
	 */
	private static final int US_Finished = 0;
	private static final int US_Start = 1;
	private static final int US_DownloadingServerList = 2;
	private static final int US_DownloadingUpdateInfo = 3;
	private static final int US_QueryPatchSize = 4;
	private static final int US_WaitForComfirm = 5;
	private static final int US_DownloadingPatch = 6;
	private static final int US_ProcessPatch = 7;
	private static final int US_Restart = 8;
	
	/**
	 * A label followed by downloaded and total megabytes, two decimals each, e.g. "label1.50M /
	 * 12.00M".
	 */
	private static final String StrProgress = "%s%.2fM / %.2fM";

	/**
	 * Set in onCreate before init runs, because the handlers, dialogs and helpers all reach the
	 * activity through this field.
	 */
	private static UpdateActivity m_Activity = null;
	
	private static Thread mThreadCopy = null;
	private static Thread mThreadDialog = null;
	
	private static ProgressDialog mPDialog = null;
	
	/**
	 * mCopyFinished is set when the copy thread ends, or at once when no copy is needed;
	 * mCopySucceeded is only read after that.
	 */
	public static boolean mCopyFinished = false;
	public static boolean mCopySucceeded = false;
	public static boolean mCopyFailedAlert = false;
	/**
	 * CheckUpdated keeps returning the same state on every 100 ms poll, so these flags make the
	 * confirm and restart dialogs appear only once.
	 */
	private static boolean m_bFirstWaitComfirm = true;
	private static boolean m_bFirstWaitRestart = true;
	/**
	 * mCheckNetInit makes checkNetwork run once; mCheckNetFinished turns true when the network
	 * alert is dismissed (or at once on Wi-Fi), and it gates both the download confirmation and
	 * the end of polling.
	 */
	private static boolean mCheckNetInit = false;
	private static boolean mCheckNetFinished = false;
	private static boolean mCheckInternalMem = false;

	/**
	 * Filled from the "datapath" intent extra and joined directly with names such as
	 * "version.xml", so it must end with a path separator.
	 */
	private String m_strDataPath = "";
	
	private TextView m_TextCurVersion = null;
	private TextView m_TextUpdateVersion = null;
	private TextView m_TextState = null;
	private TextView m_TextProgress = null;
	private ProgressBar m_ProgressUpdate = null;
	private Handler m_Handler = null;
	private Handler m_EndHandler = null;
	private static Thread  mThreadUpdate = null;
	
	/**
	 * Ensures initAssetsManager and SetCPUABI run once, on the polling thread, before the first
	 * CheckUpdated call.
	 */
	private boolean m_bAssetsManagerInited = false;
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		
		Log.d("Saga", "UpdateActivity onCreate");
		
		super.onCreate(savedInstanceState);
		
		// The immersive full-screen flags need API 19 or later; onWindowFocusChanged applies them
		// again.
		if (MainActivity.getAPIVersion() >= 19) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN); 
		}
		setContentView(R.layout.activity_update);
		
		m_Activity = this;
		init();
	}
	
	private boolean init(){
		
		// Keeps the screen on through a copy or download that may be long.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// The starting intent must carry extras that include "datapath".
		Bundle bundle = this.getIntent().getExtras();
		m_strDataPath = bundle.getString("datapath");

		m_TextCurVersion = (TextView) findViewById(R.id.textViewCurVersion);
		m_TextUpdateVersion = (TextView) findViewById(R.id.textViewUpdateVersion);
		m_TextState = (TextView) findViewById(R.id.textViewState);
		m_TextProgress = (TextView) findViewById(R.id.textViewProgress);
		m_ProgressUpdate = (ProgressBar) findViewById(R.id.progressBarUpdate);
		
		// Progress text and bar stay hidden until the downloading-patch state shows them.
		m_TextProgress.setVisibility(View.INVISIBLE);
		m_ProgressUpdate.setVisibility(View.INVISIBLE);

		// Strings are found by resource name at runtime through getIdentifier rather than through
		// R fields.
		m_TextCurVersion.setText(m_Activity.getText(m_Activity.getResources().getIdentifier("cur_version", "string", m_Activity.getPackageName())).toString());
		m_TextUpdateVersion.setText(m_Activity.getText(m_Activity.getResources().getIdentifier("update_version", "string", m_Activity.getPackageName())).toString());
		m_TextState.setText(m_Activity.getText(m_Activity.getResources().getIdentifier("update_state_1", "string", m_Activity.getPackageName())).toString());

		// The handlers must exist before processUpdate starts the threads that send messages to
		// them.
		handlerInit();
		processUpdate();

		return true;
	}
	
	private void handlerInit() {

		// Gets a single message from the polling thread. It returns result code 0 with the
		// launching intent and closes the activity with no transition animation.
		m_EndHandler = new Handler(){
			
			@Override  
			public void handleMessage(Message msg) { 
				Intent intent = m_Activity.getIntent();
				m_Activity.setResult(0x0, intent);
				m_Activity.finish();
				overridePendingTransition(0, 0); 
			}
		};

		// Created on the UI thread, so it runs there. It turns each polled state code into label
		// text and the matching UI action.
		m_Handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
								
				int nState = msg.what;
				String strDownloadState = "update_state_" + nState;
				
				// No update_state_ resource exists for -1, so the state label is cleared on copy
				// failure.
				if (nState != US_CopyFailed){
					m_TextState.setText(m_Activity.getText(m_Activity.getResources().getIdentifier(strDownloadState, "string", m_Activity.getPackageName())).toString());
				} else {
					m_TextState.setText("");
				}

				switch (nState){
					case US_CopyFailed:
					{
						// The dialog cannot be cancelled; OK ends the whole process.
						new AlertDialog.Builder(m_Activity).setTitle(m_Activity.getResources().getIdentifier("copy_failed", "string", m_Activity.getPackageName())).setMessage(m_Activity.getResources().getIdentifier("copy_failed_content", "string", m_Activity.getPackageName())).setPositiveButton(m_Activity.getResources().getIdentifier("text_ok", "string", m_Activity.getPackageName()),
							new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog, int which) {
										android.os.Process.killProcess(android.os.Process.myPid());
										System.exit(0);
									}
								}).setCancelable(false).show();
					}
					break;
					case US_QueryPatchSize:
					{
					}
					break;
					case US_Finished:
					{
						// Reaching the finished state starts the one-time network check; the
						// polling thread keeps sending US_Finished until mCheckNetFinished is
						// true.
						if (!mCheckNetInit) {
							checkNetwork();
							mCheckNetInit = true;
						}
						
						if (mCheckNetFinished) {
							Log.d("Saga", "Upate Finished!");
							trackEvent("FinishUpdate", "");
						}
					}
					break;
					case US_DownloadingServerList:
					{
						// The current version is known once the server list phase starts, so it is
						// shown here.
						int curVersion = ClientJNI.GetCurVersion();
						m_TextCurVersion.setText(String.format("%s%d", m_Activity.getText(m_Activity.getResources().getIdentifier("cur_version", "string", m_Activity.getPackageName())).toString(), curVersion));
					}
					break;
					case US_DownloadingUpdateInfo:
					{
						int curVersion = ClientJNI.GetCurVersion();
						int upVersion = ClientJNI.GetUpdateVersion();
						m_TextCurVersion.setText(String.format("%s%d", m_Activity.getText(m_Activity.getResources().getIdentifier("cur_version", "string", m_Activity.getPackageName())).toString(), curVersion));
						m_TextUpdateVersion.setText(String.format("%s%d", m_Activity.getText(m_Activity.getResources().getIdentifier("update_version", "string", m_Activity.getPackageName())).toString(), upVersion));
					}
					break;
					case US_DownloadingPatch:
					{
						int upVersion = ClientJNI.GetUpdateVersion();
						m_TextUpdateVersion.setText(String.format("%s%d", m_Activity.getText(m_Activity.getResources().getIdentifier("update_version", "string", m_Activity.getPackageName())).toString(), upVersion));

						m_TextProgress.setVisibility(View.VISIBLE);
						// Sizes are in bytes and shown in megabytes: 1572864 downloaded of
						// 12582912 gives "1.50M / 12.00M". The bar's max and progress take the
						// same byte counts, cast to int.
						double patchSize = ClientJNI.GetPatchSize();
						double downloaded = ClientJNI.GetDownloaded();
						m_TextProgress.setText(String.format(StrProgress, m_Activity.getText(m_Activity.getResources().getIdentifier("update_progress", "string", m_Activity.getPackageName())).toString(), downloaded / 1024 / 1024, patchSize / 1024 / 1024));
						
						m_ProgressUpdate.setVisibility(View.VISIBLE);
						m_ProgressUpdate.setMax((int)patchSize);
						m_ProgressUpdate.setProgress((int)downloaded);
					}
					break;
					case US_WaitForComfirm:
					{
						// The confirmation waits for the network alert to be dismissed; until then
						// each poll only retries this check.
						if (!mCheckNetInit) {
							checkNetwork();
							mCheckNetInit = true;
						}
						
						if (mCheckNetFinished) {
							int upVersion = ClientJNI.GetUpdateVersion();
							m_TextUpdateVersion.setText(String.format("%s%d", m_Activity.getText(m_Activity.getResources().getIdentifier("update_version", "string", m_Activity.getPackageName())).toString(), upVersion));
							
							if (m_bFirstWaitComfirm) {
								m_bFirstWaitComfirm = false;
								
								// The total size is preferred; below 1 it falls back to the patch
								// size, e.g. total 0 and patch 5242880 shows "5.00M".
								double patchSize = ClientJNI.GetTotalSize();
								if (patchSize < 1) {
									patchSize = ClientJNI.GetPatchSize();
								}
								new AlertDialog.Builder(m_Activity).setTitle(m_Activity.getResources().getIdentifier("sure_download", "string", m_Activity.getPackageName())).setMessage(String.format("%s %.2fM %s", m_Activity.getText(m_Activity.getResources().getIdentifier("update_package_1", "string", m_Activity.getPackageName())).toString(),  patchSize/1024/1024, m_Activity.getText(m_Activity.getResources().getIdentifier("update_package_2", "string", m_Activity.getPackageName())).toString())).setPositiveButton(m_Activity.getResources().getIdentifier("text_ok", "string", m_Activity.getPackageName()),
									new DialogInterface.OnClickListener() {

											public void onClick(DialogInterface dialog, int which) {
												// After ComfirmDownload, later polls are expected to
												// report the downloading states.
												ClientJNI.ComfirmDownload();
											}
										}).setCancelable(false).show();
							}
						}
					}
					break;
					case US_ProcessPatch:
					{
						// Processing fills the bar fully by setting both max and progress to the
						// patch size.
						double patchSize = ClientJNI.GetPatchSize();
						m_ProgressUpdate.setMax((int)patchSize);
						m_ProgressUpdate.setProgress((int)patchSize);
					}
					break;
					case US_Restart:
					{
						// Shown once; the only button calls MainActivity.restart, and the dialog
						// cannot be cancelled.
						if (m_bFirstWaitRestart) {
							m_bFirstWaitRestart = false;
							
							new AlertDialog.Builder(m_Activity).setTitle(m_Activity.getResources().getIdentifier("text_hint", "string", m_Activity.getPackageName())).setMessage(m_Activity.getResources().getIdentifier("need_restart", "string", m_Activity.getPackageName())).setPositiveButton(m_Activity.getResources().getIdentifier("text_restart", "string", m_Activity.getPackageName()),
								new DialogInterface.OnClickListener() {

										public void onClick(DialogInterface dialog, int which) {
											MainActivity.restart();
										}
									}).setCancelable(false).show();
						}
					}
					break;
					default:
					break;
				}
			}
		};
	}
	
	private void processUpdate() {
		
       // When no copy is needed both flags are set at once, so the polling thread goes straight to
       // the update checks.
       if (needUnzip()) {
			ProgressInit();
			ProgressRun();
		} else {
			mCopyFinished = true;
			mCopySucceeded = true;
		}
		
		// Waits in 100 ms steps for the copy to finish, then polls the update state until it is
		// finished and the network check is done.
		mThreadUpdate = new Thread(){
			
			@Override
			public void run() {

				while(true) {
					if (mCopyFinished) {
						if (mCopySucceeded) {
							if (!m_bAssetsManagerInited) {
								
								// The same data path is passed as both the data path and the
								// writable path.
								ClientJNI.initAssetsManager(Constants.PlatformType, m_strDataPath, m_strDataPath);
								ClientJNI.SetCPUABI(MainActivity.CPUABI);
								Log.d("Saga", String.format("Init AssetsManager with Platform: %d, DataPath: %s, WriteablePath: %s", 0, m_strDataPath, m_strDataPath));
								
								m_bAssetsManagerInited = true;
							}
							int state = ClientJNI.CheckUpdated();
							Log.d("Saga", "ClientJNI.CheckUpdated:" + state);
							Message msg = new Message();
							msg.what = state;
							m_Handler.sendMessage(msg);
							
							// Polling goes on while the state is not finished or the network alert
							// is still open; only when both hold does it fall through to the end
							// handler.
							if (state != US_Finished || !mCheckNetFinished) {
								try {
									Thread.sleep(100);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								continue;
							}
						} else {
							// On copy failure it posts the failure state and stops polling, so the
							// end handler is never reached; the failure dialog ends the process.
							Message msg = new Message();
							msg.what = US_CopyFailed;
							m_Handler.sendMessage(msg);
							break;
						}
						
						Message msg = new Message();
						msg.what = US_Finished;
						m_EndHandler.sendMessage(msg);
						
						break;
					}
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};

		mThreadUpdate.start();
		
		trackEvent("CheckUpdate", "");
	}	
	
	// 比较外部与assets中version.xml的版本号，判断是否需要解压资源
	private boolean needUnzip() {
		Log.d("Saga", "UpdateActivity needUnzip");
		
		trackEvent("CheckInstall", "");
		
		// Returns true if the external version file is missing or the bundled version is strictly
		// newer.
		boolean bReturn = false;
		
		int oldVersion = 0;
		int newVersion = 0;

		String strFilePath = m_strDataPath + "version.xml";
		File verFile = new File(strFilePath);
		// No external version.xml means the data was never copied, so a copy is required.
		if (!verFile.exists())
		{
			Log.d("Saga", String.format("%s not exist!", strFilePath));
			return true;
		}
		
		//先读外部文件版本号
		try {
			InputStreamReader read = new InputStreamReader(new FileInputStream(verFile));
			BufferedReader bufReader = new BufferedReader(read);
			String strVersion = bufReader.readLine();
			// Only the first line is parsed as an integer; an empty file leaves the version at 0.
			if (strVersion != null){
				oldVersion = Integer.parseInt(strVersion);
			}
			read.close();
			Log.d("Saga", String.format("Out Version: %d", oldVersion));
			//读取assets中文件版本号
			InputStream packIn = getAssets().open("SGCQ/version.xml");
			read = new InputStreamReader(packIn);
			bufReader = new BufferedReader(read);
			strVersion = bufReader.readLine();
			if (strVersion != null){
				newVersion = Integer.parseInt(strVersion);
			}
			packIn.close();
			Log.d("Saga", String.format("In Version: %d", newVersion));
		} catch (UnsupportedEncodingException e) {
			Log.d("Saga", String.format("UnsupportedEncodingException %s", e.getMessage()));
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			Log.d("Saga", String.format("FileNotFoundException %s", e.getMessage()));
			e.printStackTrace();
		} catch (IOException e) {
			Log.d("Saga", String.format("IOException %s", e.getMessage()));
			e.printStackTrace();
		}
		// For example, external 12 and bundled 13 need a copy, while equal versions do not. If
		// reading fails, each version keeps whatever was read before the error.
		if (newVersion > oldVersion) {
			bReturn = true;
		}
		
		return bReturn;
	}

	/**
	 * The dialog's max is the total bundled asset size in KB, e.g. 314572800 bytes gives 307200.
	 */
	private void ProgressInit() {
		long contentSize = getAssetDireSize("SGCQ");

		mPDialog = new ProgressDialog(m_Activity, 0);
		mPDialog.setCancelable(true);
		Log.d("Saga", "contentSize: " + contentSize);
		mPDialog.setMax((int)(contentSize/1024));
		mPDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mPDialog.setMessage(m_Activity.getText(m_Activity.getResources().getIdentifier("text_copy", "string", m_Activity.getPackageName())).toString());
		mPDialog.setIcon(com.talnora.app.R.drawable.ic_launcher);
		mPDialog.setTitle(m_Activity.getResources().getIdentifier("text_unzip", "string", m_Activity.getPackageName()));
		mPDialog.setCancelable(false);

		mPDialog.show();

	}

	/**
	 * Starts the copy thread, plus a watcher thread that reports progress by measuring the
	 * destination directory.
	 */
	private void ProgressRun() {

		mThreadCopy = new Thread(){
			
			@Override
			public void run() {
				// Copies only if no earlier run has already marked the copy finished.
				if (!mCopyFinished) {
					mCopySucceeded = CopyAssets("SGCQ", m_strDataPath);
				}
					
				// Set whether or not the copy succeeded, so the watcher and polling threads can
				// move on and read mCopySucceeded.
				mCopyFinished = true;
			}
		};

		mThreadCopy.start();
		mThreadDialog = new Thread(){
			
			@Override
			public void run() {
				while(!mCopyFinished) {
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					// Counts every file under the data path in KB, including files that were there
					// before the copy, to match the dialog's KB max.
					File f=new File(m_strDataPath);
					int size=(int)getFileSize(f)/1024;
					mPDialog.setProgress(size);
				}
				// The dialog is closed once the copy thread reports it has finished.
				mPDialog.cancel();
			}
		};
		
		mThreadDialog.start();
	}	

	/**
	 * Recursively copies an asset directory into dataDir. It returns false on the first listing,
	 * directory-creation, read or write error; files copied before the error stay in place.
	 */
	private boolean CopyAssets(String assetDir, String dataDir) {
		Log.d("Saga", String.format("assetDir: %s, dataDir: %s", assetDir, dataDir));
		String[] files;
		try {
			files = this.getResources().getAssets().list(assetDir);
		} catch (IOException ex) {
			// 得不到asset列表
			ex.printStackTrace();
			return false;
		}
		
		File dataPath = new File(dataDir);
		if(!dataPath.exists()) {
			//如果目录不存在创建目录
			if(!dataPath.mkdirs())
			{
				//创建失败,返回
				Log.e("Saga", String.format("CopyAssets: fail to makedir for %s", dataDir));
				return false;	
			}
		}
		
		for (int i = 0; i < files.length; i++) {
			try {
				String fileName = files[i];
				//判断是文件还是文件夹
				boolean isFile = fileName.contains(".");
				if (isFile) {
					// 输入流
					InputStream in = null;
					// An empty assetDir means the asset root, so no leading slash is added.
					if (assetDir.length() != 0) in = getAssets().open(assetDir + "/" + fileName);
					else in = getAssets().open(fileName);
					
					//创建文件
					File outFile = new File(dataPath, fileName);
					
					// The old file is deleted first, so opening in append mode below still writes
					// a fresh copy.
					if (outFile.exists() && outFile.isFile()) {
						outFile.delete();
					}

					// 输出流
					OutputStream out = null;
					try {
						out = new FileOutputStream(outFile, true);
						
						byte[] buf = new byte[1024];
						int len;
						// Copies in 1 KB chunks until read returns no more bytes; both streams are
						// closed even if the copy fails.
						while ((len = in.read(buf)) > 0) {
							out.write(buf, 0, len);
						}
					} finally {
						in.close();
						if (out != null) out.close();
					}
					Log.d("Saga", "Copy file: " + dataDir + fileName + " OK!");
				}
				else {
					boolean ret = false;
					if (assetDir.length() == 0) {
						// The child target path gets a trailing slash so the recursive call can
						// join file names to it directly.
						ret = CopyAssets(fileName, dataDir + fileName + "/");
					}
					else {
						ret = CopyAssets(assetDir + "/" + fileName, dataDir + fileName + "/");
					}
					// A failure in any subdirectory stops the whole copy.
					if (!ret) {
						return false;
					}
				}


			} catch (FileNotFoundException ex) {
				// 找不到文件
				ex.printStackTrace();
				return false;
			} catch (IOException ex) {
				ex.printStackTrace();
				return false;
			}
		}
		
		return true;
	}


	/**
	 * Sums file lengths recursively under f; a path that does not exist gives 0.
	 */
	public long getFileSize(File f)// 取得文件夹大小
	{
		long size = 0;
		if(f.exists()) {
			File flist[] = f.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getFileSize(flist[i]);
				} 
				else {
					size = size + flist[i].length();
				}
			}
		}
		return size;
	}
	
	
	/**
	 * Totals the bundled asset sizes using the same dot rule for files. An entry that fails to
	 * open is logged and left out, and a failed listing counts as 0.
	 */
	public long getAssetDireSize(String assetDir)
	{
		String[] files;
		try {
			files = this.getResources().getAssets().list(assetDir);
		} catch (IOException ex) {
			//得不到asset列表
			ex.printStackTrace();
			return 0;
		}
		int nTotalSize = 0;
		for (int i = 0; i < files.length; i++) {
			try {
				String fileName = files[i];
				//判断是文件还是文件夹
				boolean isFile = fileName.contains(".");
				if(isFile) {
					AssetFileDescriptor asD;
					// openFd gives the stored length of the asset; assets stored compressed throw
					// IOException, so they are not counted.
					if (assetDir.length() != 0) asD = getAssets().openFd(assetDir + "/" + fileName);
					else asD = getAssets().openFd(fileName);
					nTotalSize += asD.getLength();
					asD.close();
					Log.d("Saga", "Get File Length: " + assetDir + "/" +  fileName + " OK!");
				}
				else {
					if (assetDir.length() == 0) {
						nTotalSize += getAssetDireSize(fileName);
					}
					else {
						nTotalSize += getAssetDireSize(assetDir + "/" +fileName);
					}
				}
			} catch (FileNotFoundException ex) {
				//找不到文件
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return nTotalSize;
	}

	
    /**
     * The body is empty, so each trackEvent call here has no effect.
     */
    public static void trackEvent(String event_id, String... args) {
    }
    
    /**
     * Returns -1 with no active network, 1 for Wi-Fi, 3 for mobile whose extra info is "cmnet"
     * (any case), 2 for other mobile, and 4 for any other type.
     */
    public int getAPNType(){
        int netType = -1;
        
        ConnectivityManager connMgr = (ConnectivityManager)m_Activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connMgr.getActiveNetworkInfo();

        if (networkinfo == null) {
            return netType;
        }
        int nType = networkinfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkinfo.getExtraInfo();
            if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                netType = 3;
            } else {
                netType = 2;
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        }else{
        	netType = 4;
        }
        
        return netType;
    }
	
    /**
     * Without Wi-Fi it shows a "no network" or "not Wi-Fi" alert, and pressing OK or cancelling
     * sets mCheckNetFinished. On Wi-Fi it sets the flag at once.
     */
    private void checkNetwork() {
		int nApntype = getAPNType();
		
		if(nApntype == -1){
			
			
			new AlertDialog.Builder(m_Activity).setTitle(m_Activity.getResources().getIdentifier("text_hint", "string", m_Activity.getPackageName())).setMessage(m_Activity.getText(m_Activity.getResources().getIdentifier("alert_no_network", "string", m_Activity.getPackageName())).toString()).setPositiveButton(m_Activity.getResources().getIdentifier("text_ok", "string", m_Activity.getPackageName()),
					new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								mCheckNetFinished = true;
							}
					}).setOnCancelListener(new DialogInterface.OnCancelListener() {
						
						@Override
						public void onCancel(DialogInterface arg0) {
							mCheckNetFinished = true;
						}
				}).show();
		}else if(nApntype != 1){
			new AlertDialog.Builder(m_Activity).setTitle(m_Activity.getResources().getIdentifier("text_hint", "string", m_Activity.getPackageName())).setMessage(m_Activity.getText(m_Activity.getResources().getIdentifier("alert_not_wifi", "string", m_Activity.getPackageName())).toString()).setPositiveButton(m_Activity.getResources().getIdentifier("text_ok", "string", m_Activity.getPackageName()),
					new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								mCheckNetFinished = true;
							}
					}).setOnCancelListener(new DialogInterface.OnCancelListener() {
						
						@Override
						public void onCancel(DialogInterface arg0) {
							mCheckNetFinished = true;
						}
				}).show();
		}else{
			mCheckNetFinished = true;
		}
	
    }
    
	/**
	 * Applies the immersive flags again when focus returns, because dialogs and system bar
	 * gestures can clear them.
	 */
	@SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (MainActivity.getAPIVersion() >= 19 && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);  
        }
    }
}
