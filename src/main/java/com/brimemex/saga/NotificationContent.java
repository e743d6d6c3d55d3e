package com.brimemex.saga;

/**
 * Plain holder for one scheduled notification's title, body text and ticker.
 */
class NotificationContent
{	
	public String mTitle;
	public String mText;
	public String mTicker;
}
