/*
 * Shared schedule state: notification content keyed by hour then minute, plus a posted-window
 * flag.
 */
package com.brimemex.saga;

import java.util.HashMap;
import java.util.Map;

class NotificationPool
{
	public boolean mNotify;
	public Map<Integer, Map<Integer, NotificationContent>> mMapPool;
	
	public NotificationPool()
	{
		mNotify = false;
		mMapPool = new HashMap<Integer, Map<Integer,NotificationContent>>();
	}
}
