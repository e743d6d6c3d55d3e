/*
 * Converts a PCM file to an AMR file on its own thread and posts message 0x101 to the given
 * handler once AmrEncoder.pcm2Amr returns.
 */
package com.brimemex.saga;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class TransferThread extends Thread {
	public String pcmPath;
	public String amrPath;
	private Handler mHandler;

	final int EVENT_AMR_OVER = 0x101;

	public TransferThread(String aPCM, String aAmr, Handler aHandler) {
		mHandler = aHandler;
		pcmPath = aPCM;
		amrPath = aAmr;
	}

	@Override
	public void run() {
		transfer();
	}

	private void transfer() {
		final File file = new File(pcmPath);
		// A missing PCM file or a FileNotFoundException is only logged and no message is sent, so
		// the handler hears nothing on failure.
		if (file.exists()) {
			try {
				InputStream is = new FileInputStream(file);
				AmrEncoder.pcm2Amr(is, amrPath);
				Log.d("Saga", "check result " + amrPath);
				Message msg = Message.obtain(mHandler, EVENT_AMR_OVER);
				mHandler.sendMessage(msg);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
		} else {
			Log.d("Saga", "not find " + pcmPath);
		}
	}
}
