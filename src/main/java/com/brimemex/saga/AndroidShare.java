/*
 * Builds an ACTION_SEND intent for a JPEG from the stored context, title and path, and starts the
 * system chooser only when show is called.
 */
package com.brimemex.saga;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talnora.interfaces.util.EfunConfigUtil;

/**
 * The system share chooser for one JPEG image, handed out through the app's file provider.
 */
public class AndroidShare {

	private Context mContext;
	private String mTitle;
	private String mImagePath;

	public AndroidShare(Context context, String title, String imagePath) {
		mContext = context;
		mTitle = title;
		mImagePath = imagePath;
	}

	public void show() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		// The context is cast to Activity, so passing any other kind of Context throws
		// ClassCastException here.
		intent.putExtra(Intent.EXTRA_STREAM, EfunConfigUtil.getContentUri((Activity) mContext, mImagePath));
		// Lets whichever app the user picks read the content URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		mContext.startActivity(Intent.createChooser(intent, mTitle));
	}
}
