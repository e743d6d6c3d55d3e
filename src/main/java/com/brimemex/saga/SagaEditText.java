/*
 * An EditText that reports the Enter key to MainView and draws its own rectangular border, whose
 * colour changes with focus.
 */
package com.brimemex.saga;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class SagaEditText extends EditText {

	private MainView mMainView = null;

	public SagaEditText(Context context) {
		super(context);
	}

	public SagaEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SagaEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setMainView(MainView mainView) {
		mMainView = mainView;
	}

	/**
	 * setMainView must be called before Enter arrives, because mMainView starts null. Enter
	 * returns false. Every other key reports true, whatever super returned.
	 */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pKeyEvent) {
		switch (pKeyCode) {
		case KeyEvent.KEYCODE_ENTER:
			mMainView.setEnterFinish();
			return false;
			
		default:
			super.onKeyDown(pKeyCode, pKeyEvent);
			return true;
		}
	}
	
	/**
	 * The border is drawn after super.onDraw, so it lies over the text, and the scroll offsets
	 * keep it on the visible area while the text scrolls. For example, a 200 by 60 view at scroll
	 * 0 gets the rectangle 5,5 to 190,55, because the right edge is inset by 10 rather than by the
	 * stroke width.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Paint paint = new Paint();	
		int nStrokeWidth = 5;
		paint.setStyle(Paint.Style.STROKE);	// 空心矩形
		paint.setStrokeWidth(nStrokeWidth);
		if (this.isFocused()) {
			paint.setColor(Color.parseColor("#122e29"));	
		} else {
			paint.setColor(Color.rgb(0, 173, 173)); // EditText 对应的边框颜色
		}
		canvas.drawRect(new RectF(this.getScrollX() + nStrokeWidth, this.getScrollY() + nStrokeWidth, 
				this.getScrollX() + this.getWidth() - 10, this.getScrollY() + this.getHeight() - nStrokeWidth), paint);
	}
}
