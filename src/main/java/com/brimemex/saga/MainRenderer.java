/*
 * Drives the native game client from the GL render thread. onSurfaceChanged records the surface
 * size, the first frame passes that size to the native side, and after 50 frames the activity's
 * client initialisation runs; from then on each frame calls the activity's update and handles a
 * pending back key. A screenshot is requested from any thread by storing a path and setting a
 * flag, and the next frame reads the GL framebuffer, saves a JPEG and opens a share dialog on the
 * UI thread.
 */
package com.brimemex.saga;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.melmemex.sagaclient.ClientJNI;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MainRenderer implements GLSurfaceView.Renderer
{
	protected Context mContext;
	/**
	 * mInited and mbFirst are static, so building a new renderer resets the start-up sequence for
	 * every instance.
	 */
	public MainRenderer(Context context)
	{
		mContext = context;
		mInited = false;
		mbFirst = true;
		mCount = 0;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		Log.i("Saga", "onSurfaceCreated");
	}

	public void onDrawFrame(GL10 gl)
	{
		mCount++;
		if (mbFirst)
		{
			mbFirst = false;
			// GLSurfaceView calls onSurfaceChanged before the first onDrawFrame, so m_width and
			// m_height are already set here.
			ClientJNI.setRect(m_width, m_height);
		}
		if (mInited)
		{
			MainActivity.mActivity.update();
			if(m_KeyBack){
				// A false return from the native side means it did not consume the back key, so
				// the app is asked to exit.
				if(!ClientJNI.onKeyBack()){
					MainActivity.sendExitApp();
				}
				// Clearing the flag makes each back press handled on exactly one frame.
				m_KeyBack = false;
			}
		}
		else
		{
			// Client initialisation is delayed until the 50th frame has been drawn.
			if (mCount >= 50)
			{
				MainActivity.mActivity.initClient();
				mInited = true;
			}

		}

		if (m_bTakeScreenShot)
		{
			m_bTakeScreenShot = false;
			_takeScreenShot(gl);
		}
	}

	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		Log.i("Saga", "onSurfaceChanged : " + width + ", " + height);
		m_width = width;
		m_height = height;
	}
	
	public void takeScreenShot(String strSavePath)
	{
		m_strScreenShotPath = strSavePath;
		m_bTakeScreenShot = true;
	}
	
	private void _takeScreenShot(GL10 gl)
	{
		if (mContext != null)
		{
			Bitmap bitmap = _getBitmapFromGL(m_width, m_height, gl);
			File imagePath = new File(m_strScreenShotPath);
			FileOutputStream fos = null;
			try
			{
				fos = new FileOutputStream(imagePath);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			}
			catch (Exception e)
			{
				// No image was saved, so there is nothing to share.
				return;
			}
			finally 
			{
				try
				{
					bitmap.recycle();
					fos.close();
				}
				catch (Exception e)
				{
				}
			}
			// Only reached when saving succeeded, since the catch returns after the finally block
			// runs.
			MainActivity.mActivity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{					 
					AndroidShare as = new AndroidShare(mContext, "分享", m_strScreenShotPath);
					as.show();
				}
			});
		}	
	}
	
	private Bitmap _getBitmapFromGL(int w, int h, GL10 gl)
	{
		int screenshotSize = w * h;
		// Four bytes per pixel for GL_RGBA with unsigned bytes.
		ByteBuffer bb = ByteBuffer.allocate(screenshotSize * 4);
		bb.order(ByteOrder.nativeOrder());
		gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, bb);
		int pixelsBuffer[] = new int[screenshotSize];
		bb.asIntBuffer().get(pixelsBuffer);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
		// Offset screenshotSize - w with stride -w starts at the last row and walks upward,
		// flipping GL's bottom-up rows; with w=4, h=2 the first bitmap row comes from ints 4..7
		// and the second from 0..3.
		bitmap.setPixels(pixelsBuffer, screenshotSize - w, -w, 0, 0, w, h);
		short sBuffer[] = new short[screenshotSize];
		ShortBuffer sb = ShortBuffer.wrap(sBuffer);
		bitmap.copyPixelsToBuffer(sb);
		// 交换红蓝通道
		for (int i = 0; i < screenshotSize; ++i)
		{
			short v = sBuffer[i];
			// Moves the low five bits to the top and the top five to the bottom, keeping the six
			// middle bits; 0x001F becomes 0xF800.
			sBuffer[i] = (short) (((v & 0x1f) << 11) | (v & 0x07e0) | ((v & 0xf800) >> 11));
		}
		sb.rewind();
		bitmap.copyPixelsFromBuffer(sb);
		return bitmap.copy(Bitmap.Config.ARGB_8888, false);
	}

	private int mCount;
	private static boolean mInited = false;
	private static boolean mbFirst = true;
	public static boolean m_KeyBack = false;
	
	private int m_width;
	private int m_height;
	
	private boolean m_bTakeScreenShot = false;
	private String m_strScreenShotPath = "";
}
