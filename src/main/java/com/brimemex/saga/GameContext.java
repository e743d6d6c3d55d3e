/*
 * Global static slots for the video view, handler, asset manager and context; each stays null
 * until something assigns it.
 */
package com.brimemex.saga;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

public class GameContext
{
	public static VideoView VIDEO_VIEW = null;
	public static Handler HANDLER = null;
	public static AssetManager ASSERTMGR = null;
	public static Context CONTEXT = null;
}
