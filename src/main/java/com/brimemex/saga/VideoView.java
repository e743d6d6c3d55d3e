/*
 * Plays a video from the app assets on this SurfaceView and removes the view when playback ends or
 * the user taps twice. Taps count only after the two-second delay that playVideo starts: the first
 * shows a toast and the second calls removeMedia. removeMedia releases the player and detaches the
 * view held in GameContext.VIDEO_VIEW, and both steps rely on that shared global.
 */
package com.brimemex.saga;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.Toast;

public class VideoView extends SurfaceView implements SurfaceHolder.Callback {
	private SurfaceHolder mHolder = null;
	private MediaPlayer mMediaPlayer = null;
	/**
	 * mCanQuit becomes true two seconds after playback starts. mTimeQuit counts the taps after
	 * that and is never reset.
	 */
	private boolean mCanQuit = false;
    private int mTimeQuit = 0;

	public VideoView(Context context) {
		super(context);
		mMediaPlayer = new MediaPlayer();
		mHolder = this.getHolder();
		mHolder.addCallback(this);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	public void surfaceCreated(SurfaceHolder holder) {

	}

	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	/**
	 * Returning true consumes every event, including ACTION_DOWN, which keeps the following
	 * ACTION_UP coming to this view; only ACTION_UP is counted.
	 */
	public boolean onTouchEvent(MotionEvent pMotionEvent) {
		switch (pMotionEvent.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			if (GameContext.VIDEO_VIEW != null && mCanQuit) {
				mTimeQuit++;
				if (mTimeQuit == 1) {
					Toast.makeText(GameContext.CONTEXT, "再按一次将退出!",
							Toast.LENGTH_SHORT).show();
				}
				if (mTimeQuit >= 2) {
					// 结束VideoView
					removeMedia();
				}
			}
			break;
		}
		return true;
	}

	public void playVideo(String strPath) {
		Log.d("Saga", "ViewVideo playVideo ");
		// The completion listener is set again on each call and removes the view when the video
		// ends.
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer arg0) {
				Log.d("Saga", "onCompletion ");
				removeMedia();
			}
		});
		
		if (mMediaPlayer.isPlaying()) {
			Log.d("Saga", "mMediaPlayer.reset ");
			mMediaPlayer.reset();
		}

		mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mMediaPlayer.setDisplay(mHolder);
		try {
			/*播放assets下的视频*/
	        AssetFileDescriptor fileDescriptor = GameContext.ASSERTMGR.openFd(strPath);
            mMediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
            		fileDescriptor.getStartOffset(),
            		fileDescriptor.getLength());
            fileDescriptor.close();
                   
			mMediaPlayer.setLooping(false);
			mMediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			// A video that cannot be prepared is not started; it is removed as on completion.
			removeMedia();
			return;
		}
		mMediaPlayer.start();
		// Posted only after start succeeds, so any tap in the first two seconds is ignored.
		GameContext.HANDLER.postDelayed(new Runnable() {
            public void run() {
            	mCanQuit = true;
            }
        }, 2000);
	}

	/**
	 * Called on completion, on the second tap or when the video cannot be prepared. The player is
	 * released in both branches and cannot be reused afterwards. The view is detached and the
	 * global cleared only when GameContext.VIDEO_VIEW is set.
	 */
	public void removeMedia() {
		Log.d("Saga", "removeMedia ");
		if (GameContext.VIDEO_VIEW == null) {
			if (mMediaPlayer != null) {
				if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
				mMediaPlayer.release();
			}
		} else {
			if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
			mMediaPlayer.release();
			ViewGroup parent = (ViewGroup) GameContext.VIDEO_VIEW.getParent();
			parent.removeView(GameContext.VIDEO_VIEW);
			GameContext.VIDEO_VIEW = null;
		}
	}
}
