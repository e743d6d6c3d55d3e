/*
 * Updates a shared static field each time a battery broadcast arrives.
 */
package com.brimemex.saga;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Keeps MainActivity.batterylevel as a percentage of the battery's scale.
 */
public class BatteryReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		// Integer math truncates the result: level 45 with scale 50 gives 90, and level 1 with
		// scale 3 gives 33.
		MainActivity.batterylevel = level * 100 / scale;
	}
}
