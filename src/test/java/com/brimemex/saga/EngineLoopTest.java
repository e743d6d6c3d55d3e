/*
 * Steps MainActivity's renderer by hand, calling onDrawFrame with a null GL and then idling the
 * main looper, and reads the engine's log to see which calls happened on which frame. start
 * launches a game up to its update request and can answer that request. A second game in the same
 * test finds the engine already started. The back-key test relies on real time passing between
 * presses.
 */
package com.brimemex.saga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;

import com.brimemex.host.GameHost;
import com.talnora.shengui.th.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/** The renderer's frames driven as the GL thread would: engine start, the wait image, the back key. */
@RunWith(RobolectricTestRunner.class)
public class EngineLoopTest {

    @Test
    public void framesPassTheSizeThenStartTheEngineThenDropTheWaitImage() {
        MainActivity game = start(true);
        GLSurfaceView.Renderer renderer = renderer();
        // A size change alone sends nothing; setRect(320, 470) goes out on the next frame.
        renderer.onSurfaceChanged(null, 320, 470);
        assertEquals(0, engine("setRect"));
        frames(renderer, 1);
        assertEquals(1, engine("setRect(320, 470)"));
        // Frames 2 to 49 send no init, and frame 50 sends it, so init comes on the fiftieth frame
        // counting the first.
        frames(renderer, 48);
        assertEquals(0, engine("init "));
        frames(renderer, 1);
        assertEquals(1, engine("init "));
        assertNotNull(ReflectionHelpers.getField(game, "mImageView"));
        // The wait image outlives the init frame by exactly one frame, and later frames do not
        // hide it again, as the single log line shows.
        frames(renderer, 1);
        assertNull(ReflectionHelpers.getField(game, "mImageView"));
        frames(renderer, 5);
        assertEquals(1, ShadowLog.getLogsForTag("Saga").stream().filter(l -> l.msg.equals("hide wait png")).count());
    }

    @Test
    public void updateWaitsForBothInitAndTheUpdateResult() {
        MainActivity game = start(false);
        GLSurfaceView.Renderer renderer = renderer();
        // Without the update result, sixty frames still run init, but the wait image stays.
        frames(renderer, 60);
        assertEquals(1, engine("init "));
        assertNotNull(ReflectionHelpers.getField(game, "mImageView"));
        // Answering the update request with result code 0 and no data lets the very next frame
        // drop the image.
        IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
        shadowOf(game).receiveResult(request.intent, 0, null);
        frames(renderer, 1);
        assertNull(ReflectionHelpers.getField(game, "mImageView"));

        // A new game finds the engine started and has its update result, but has not run initClient.
        MainActivity again = start(true);
        again.update();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ReflectionHelpers.getField(again, "mImageView"));
    }

    @Test
    public void backTwiceWithinTwoSecondsAsksToQuitAndOkFinishes() throws Exception {
        Activity game = GameHost.launch();
        GLSurfaceView.Renderer renderer = renderer();
        // This is the dialog already showing after launch; no back press before the third should
        // replace it.
        AlertDialog copying = ShadowAlertDialog.getLatestAlertDialog();
        back(game, renderer);
        assertEquals(1, engine("onKeyBack"));
        assertSame(copying, ShadowAlertDialog.getLatestAlertDialog());
        // This waits in real time, not looper time, so the first press is more than two seconds
        // old and the next press counts as a new first press.
        Thread.sleep(2500);
        back(game, renderer);
        assertSame(copying, ShadowAlertDialog.getLatestAlertDialog());
        // A third press within two seconds of the second opens the exit dialog, and its positive
        // button finishes the activity once the looper runs.
        back(game, renderer);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.sure_exit_app), shadowOf(exit).getMessage().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    /** Launches the game up to its request for the update, and hands back the update's result if asked. */
    private static MainActivity start(boolean updated) {
        // Registers the data directory as 2^20 blocks with 2^19 free and available, so the storage
        // check at launch finds room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update activity is requested one second after launch, so idling a second makes that
        // request available.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (updated) {
            IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
            shadowOf(game).receiveResult(request.intent, 0, null);
        }
        return game;
    }

    private static GLSurfaceView.Renderer renderer() {
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(MainActivity.class, "mView"), "mRenderer");
    }

    private static void frames(GLSurfaceView.Renderer renderer, int n) {
        for (int i = 0; i < n; i++) {
            // The GL is null, so the paths driven here must not touch it.
            renderer.onDrawFrame(null);
        }
        // Runs main-thread work the frames posted, such as removing the wait image.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(Activity game, GLSurfaceView.Renderer renderer) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Each press is followed by one frame and an idle, so onKeyBack and any dialog have
        // happened before the test looks.
        frames(renderer, 1);
    }

    private static long engine(String call) {
        // Counts messages that start with call. The trailing space in "init " keeps longer names
        // such as initClient out of the count.
        return ShadowLog.getLogsForTag("engine").stream().filter(l -> l.msg.startsWith(call)).count();
    }
}
