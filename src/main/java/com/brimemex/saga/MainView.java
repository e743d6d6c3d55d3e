package com.brimemex.saga;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;

import com.melmemex.sagaclient.ClientJNI;

/**
 * The game's GL view. Touches go to the engine by pointer id, and the edit box hands its text to
 * the engine when Enter finishes it.
 */
public class MainView extends GLSurfaceView {

	private MainRenderer mRenderer;
	private SagaEditText mEditText;

	public MainView(Context context) {
		super(context);
	}

	public void setMainViewRenderer(MainRenderer renderer) {
		mRenderer = renderer;
		setRenderer(renderer);
	}

	public void setSagaEditText(SagaEditText editText) {
		mEditText = editText;
		mEditText.setMainView(this);
	}

	public void takeScreenShot(String strSavePath) {
		mRenderer.takeScreenShot(strSavePath);
	}

	public void setEnterFinish() {
		ClientJNI.setIMEText(mEditText.getText().toString());
		mEditText.setVisibility(View.GONE);
	}

	/**
	 * Null when no GL context is current on the calling thread.
	 */
	public static String getGPUInfo() {
		return GLES20.glGetString(GLES20.GL_RENDERER);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int index = event.getActionIndex();
		int id = event.getPointerId(index);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			ClientJNI.touchBegin(id, event.getX(index), event.getY(index));
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++) {
				ClientJNI.touchMove(event.getPointerId(i), event.getX(i), event.getY(i));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			ClientJNI.touchEnd(id, event.getX(index), event.getY(index));
			break;
		}
		return true;
	}
}
