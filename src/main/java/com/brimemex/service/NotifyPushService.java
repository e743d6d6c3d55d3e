/*
 * A self-rescheduling task on the main looper hands the current hour and minute to
 * NotificationOper.OnReceive; onCreate starts this loop and onDestroy stops it.
 */
package com.brimemex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.brimemex.saga.NotificationOper;

import java.util.Calendar;

/**
 * While running, checks the clock about once a minute against the local notification schedule.
 */
public class NotifyPushService extends Service {

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	private final Runnable mCheck = new Runnable() {
		@Override
		public void run() {
			Calendar now = Calendar.getInstance();
			NotificationOper.OnReceive(NotifyPushService.this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
			// Rescheduled only after the check returns, so each gap is one minute plus the time
			// the check itself took.
			mHandler.postDelayed(this, 60 * 1000);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// Posted rather than run directly, so the first check happens right after onCreate
		// returns.
		mHandler.post(mCheck);
	}

	@Override
	public void onDestroy() {
		// Drops any pending check so none runs after the service is destroyed.
		mHandler.removeCallbacks(mCheck);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses binding, so the service only works when it is started.
		return null;
	}
}
