/*
 * Schedules daily notifications by hour and minute in a shared pool and posts one when a check
 * time falls inside a five-minute window after a scheduled minute. OnAdd stores content under hour
 * then minute, OnReceive looks up the given hour and decides whether to post, and OnClear empties
 * the schedule; all three lock the same static pool. The pool's mNotify flag stops reposting while
 * checks keep landing in a window that has already been matched.
 */
package com.brimemex.saga;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.talnora.shengui.th.R;

import java.util.HashMap;
import java.util.Map;

public class NotificationOper
{	
	/**
	 * A slot at minute 30 matches minutes 30 to 34; the window never crosses into the next hour,
	 * because only the current hour's map is consulted.
	 */
	static public void OnReceive(Context ctx, int hour, int min)
	{
		synchronized (mPool)
		{
			Map<Integer, NotificationContent> mapContent = mPool.mMapPool.get(hour);
			if(mapContent != null)
			{
				boolean bSend = false;
				// Entries come from a HashMap, so when windows overlap, which slot posts depends
				// on iteration order.
				for(Map.Entry<Integer, NotificationContent>entry : mapContent.entrySet())
				{
					int time = entry.getKey();				
					if(min >= time && min < (time + 5))
					{
						if(!mPool.mNotify)
						{
							NotificationContent content = entry.getValue();				
							
							Intent bcIntent = new Intent(Intent.ACTION_MAIN);  
			                bcIntent.addCategory(Intent.CATEGORY_LAUNCHER);  
			                bcIntent.setComponent(new ComponentName(ctx.getPackageName(), MainActivity.class.getCanonicalName()));  
			                bcIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |  
			                                  Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);  
			                PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, bcIntent, PendingIntent.FLAG_UPDATE_CURRENT);  
							
							
						    NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx).
						    		setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.sdk_notification_smallicon)).
						    		setSmallIcon(R.drawable.sdk_notification_smallicon). //设置通知小ICON
						            setContentTitle(content.mTitle). //设置通知标题
						            setContentText(content.mText). //通知内容
						            setWhen(System.currentTimeMillis()). //发送时间
						            setTicker(content.mTicker). //通知首次出现在通知栏，带上升动画效果的
						            setOngoing(true). //true使notification变为ongoing，用户不能手动清除
						            setAutoCancel(true). // 点击后消失
						            setContentIntent(pendingIntent);
						    NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
						    // The fixed id 1 makes each new post replace the previous one.
						    notificationManager.notify(1, builder.build());
						    
						    mPool.mNotify = true;
						}
						bSend = true;						
						break;
					}
				}
				// Leaving every window resets the flag, so the next matching window posts again.
				if(!bSend)
					mPool.mNotify = false;
			}
			else
			{
				mPool.mNotify = false;
			}
		}
	}
	
	/**
	 * A later call with the same hour and minute replaces the earlier content.
	 */
	static void OnAdd(int hour, int min, String title, String text, String ticker)
	{
		synchronized (mPool)
		{
			NotificationContent content = new NotificationContent();
			content.mTitle  = title;
			content.mText = text;
			content.mTicker = ticker;
			
			Map<Integer, NotificationContent> mapContent = mPool.mMapPool.get(hour);
			if(mapContent != null)
			{
				if(mapContent.containsKey(min))
				{
					mapContent.remove(min);
				}					
				
				mapContent.put(min, content);
			}
			else
			{
				mapContent = new HashMap<Integer, NotificationContent>();
				mapContent.put(min, content);
				mPool.mMapPool.put(hour, mapContent);
			}
		}
	}
	
	/**
	 * Leaves mNotify and any notification already shown untouched.
	 */
	static void OnClear()
	{
		synchronized (mPool)
		{
			mPool.mMapPool.clear();
		}
	}
	
	/**
	 * Also serves as the lock object for all schedule access.
	 */
	static public NotificationPool mPool = new NotificationPool();
	
	static public void clearSystemNotify()
	{
		// Requires MainActivity.mActivity to be set; cancels every notification this app has
		// shown.
		NotificationManager notificationManager = (NotificationManager) MainActivity.mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
	}
}
