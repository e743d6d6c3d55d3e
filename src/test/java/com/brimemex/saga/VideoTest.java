/*
 * Tests MainActivity.playVideo and the VideoView it keeps in GameContext.VIDEO_VIEW, using
 * Robolectric's MediaPlayer shadow, which reports every source as 10 000 ms long. play() launches
 * the game, checks that a missing asset leaves the view invisible and then plays a packaged asset.
 * Each test then drives the main looper with idle(), taps the view or calls playVideo again.
 * assertRemoved() checks that the view has left its parent and that the static reference is
 * cleared.
 */
package com.brimemex.saga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brimemex.host.GameHost;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    private VideoView video;

    /** Launches the game and plays a packaged asset as a 10 s video. */
    @Before
    public void play() throws Exception {
        GameHost.launch();
        // MediaInfo(10000, 0) gives a 10 000 ms duration and no preparation delay, so completion
        // comes after 10 s of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // The view already exists after launch; the same instance is checked after both plays.
        video = GameContext.VIDEO_VIEW;
        MainActivity.playVideo("missing.mp4");
        idle(0);
        assertEquals(View.INVISIBLE, video.getVisibility());
        // The provider answers for any source, so an image asset plays as a 10 s video.
        MainActivity.playVideo("splash.png");
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void tap() {
        // Only an ACTION_UP at (0, 0) is sent, and it counts as one tap.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private void assertRemoved() {
        assertNull(video.getParent());
        assertNull(GameContext.VIDEO_VIEW);
    }

    @Test
    public void theVideoPlaysOverTheGameAndTheSecondLateTapRemovesIt() {
        ViewGroup frame = (ViewGroup) video.getParent();
        assertEquals(View.VISIBLE, video.getVisibility());
        // Being the last child of the frame puts the video above the game's views.
        assertSame(video, frame.getChildAt(frame.getChildCount() - 1));
        MediaPlayer player = ReflectionHelpers.getField(video, "mMediaPlayer");
        assertEquals(State.STARTED, shadowOf(player).getState());

        // The first tap and a two-second wait show no toast; the next tap shows the expected toast
        // but leaves the view attached, and a tap right after removes it.
        tap();
        idle(2000);
        assertEquals(0, ShadowToast.shownToastCount());
        tap();
        assertEquals("再按一次将退出!", ShadowToast.getTextOfLatestToast());
        assertSame(frame, video.getParent());
        tap();
        assertRemoved();

        // After removal, a new play followed at once by an empty id, before the looper runs, must
        // finish without error.
        MainActivity.playVideo("splash.png");
        MainActivity.playVideo("");
        idle(0);
    }

    @Test
    public void completionRemovesTheVideo() {
        // Idling for the full 10 000 ms duration lets the player complete, which must remove the
        // view.
        idle(10000);
        assertRemoved();
    }

    @Test
    public void anEmptyIdRemovesTheVideo() {
        MainActivity.playVideo("");
        idle(0);
        assertRemoved();
    }

    @Test
    public void aVideoThePlayerCannotOpenIsRemovedWithoutStarting() {
        MediaPlayer player = ReflectionHelpers.getField(video, "mMediaPlayer");
        // ASSERT makes any call in an invalid state throw, so starting after a failed open would
        // fail the test.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // Every asset file descriptor maps to the source "video", so the exception registered for
        // that source is thrown when the asset is opened.
        DataSource.setFileDescriptorTransform((fd, offset) -> "video");
        ShadowMediaPlayer.addException(DataSource.toDataSource("video"), new IOException("unsupported"));
        MainActivity.playVideo("startwait.png");
        idle(0);
        assertRemoved();
    }
}
