/*
 * Drives UpdateActivity under Robolectric the way MainActivity launches it. launch() fakes a Wi-Fi
 * connection and storage figures, starts MainActivity and captures the activity-for-result request
 * it sends, which update() then replays into a fresh UpdateActivity. Each test pumps the main
 * looper in 10 ms ticks through runs() until the activity finishes or the tick budget runs out. It
 * then checks the SGCQ directory, the first line of version.xml through version(), the "engine"
 * log or the latest alert dialog. UpdateActivity's static flags outlive one build, so update()
 * clears them before every build.
 */
package com.brimemex.saga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.talnora.shengui.th.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/** UpdateActivity as MainActivity starts it: install of the packaged SGCQ data, then the update check. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private MainActivity game;
    private IntentForResult request;
    private File data;

    @Before
    public void launch() {
        network(ConnectivityManager.TYPE_WIFI);
        // Registers 1 << 20 total blocks and 1 << 19 free and available blocks for the data
        // directory, so space queries on it during the install return these figures.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper by one second so that work MainActivity posted or delayed at
        // start has run before the started request is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Holds the intent and request code that update() reuses to build UpdateActivity and that
        // receiveResult() answers.
        request = shadowOf(game).getNextStartedActivityForResult();
        data = new File(game.getFilesDir(), "SGCQ");
    }

    @Test
    public void installsTheDataChecksForUpdatesAndHandsBack() throws Exception {
        UpdateActivity update = update();
        // False means the activity finished within 500 ticks, about five seconds of sleeping and
        // idling.
        assertFalse(runs(update, 500));

        assertEquals("100", version());
        assertTrue(new File(data, "readme.txt").exists());
        // The install must hand the engine the data directory path with a trailing slash,
        // alongside the number 152.
        assertTrue(ShadowLog.getLogsForTag("engine").stream().anyMatch(l -> l.msg.equals("initAssetsManager(152, " + data + "/)")));
        assertEquals(0, shadowOf(update).getResultCode());
        // Hands UpdateActivity's result back through the same request, as the platform does once
        // it finishes; only after this does MainActivity's mImageView show startwait.png.
        shadowOf(game).receiveResult(request.intent, 0, shadowOf(update).getResultIntent());
        ImageView wait = ReflectionHelpers.getField(game, "mImageView");
        assertTrue(((BitmapDrawable) wait.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeStream(game.getAssets().open("startwait.png"))));
    }

    @Test
    public void copiesOverAnOlderVersionOnly() throws Exception {
        // Each row is the installed version, the version expected afterwards and whether
        // readme.txt is copied; for example 99 is overwritten to 100 and the file returns, while
        // 100 and 101 are left as they are.
        String[][] cases = {{"99", "100", "true"}, {"100", "100", "false"}, {"101", "101", "false"}};
        data.mkdirs();
        for (String[] c : cases) {
            // Deleting readme.txt first makes its presence prove a copy happened in this round.
            new File(data, "readme.txt").delete();
            Files.writeString(new File(data, "version.xml").toPath(), c[0]);
            assertFalse(runs(update(), 500));
            assertEquals(c[1], version());
            assertEquals(Boolean.parseBoolean(c[2]), new File(data, "readme.txt").exists());
        }
    }

    @Test
    public void aFailedCopyShowsTheCopyFailedDialogAndStops() throws Exception {
        // A directory at the file's path makes copying readme.txt there fail.
        new File(data, "readme.txt").mkdirs();
        // True after 100 ticks means the activity is still open, held by the dialog.
        assertTrue(runs(update(), 100));
        assertEquals(game.getString(R.string.copy_failed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void promptsOffWifiAndEndsOnceAnswered() throws Exception {
        // Installing version 100 beforehand removes the need to copy, so only the network check
        // runs; on Wi-Fi it ends without a dialog.
        data.mkdirs();
        Files.writeString(new File(data, "version.xml").toPath(), "100");
        assertFalse(runs(update(), 500));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // -1 makes network() clear the active network, while TYPE_MOBILE is connected but not
        // Wi-Fi; prompts pairs with types by index.
        int[] types = {-1, ConnectivityManager.TYPE_MOBILE};
        int[] prompts = {R.string.alert_no_network, R.string.alert_not_wifi};
        for (int i = 0; i < types.length; i++) {
            network(types[i]);
            UpdateActivity update = update();
            assertTrue(runs(update, 30));
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(game.getString(prompts[i]), shadowOf(prompt).getMessage().toString());
            // Answering with the positive button must let the activity finish within the next 500
            // ticks.
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(runs(update, 500));
        }
    }

    /** Starts the update with the intent MainActivity sent; its once-per-process flags are cleared first. */
    private UpdateActivity update() {
        // These flags are static, so once set by one build they would make the next build skip its
        // work.
        for (String flag : new String[] {"mCopyFinished", "mCopySucceeded", "mCheckNetInit", "mCheckNetFinished"}) {
            ReflectionHelpers.setStaticField(UpdateActivity.class, flag, false);
        }
        return Robolectric.buildActivity(UpdateActivity.class, request.intent).setup().get();
    }

    /** Lets the update run for up to the given number of 10 ms ticks; true while it has not ended. */
    private static boolean runs(UpdateActivity update, int ticks) throws InterruptedException {
        // The sleep gives background threads real time to run, and idle() then runs whatever they
        // posted to the main looper; the loop stops early once the activity is finishing.
        for (int i = 0; i < ticks && !update.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return !update.isFinishing();
    }

    private String version() throws Exception {
        // Only the first line of version.xml counts as the version.
        return Files.readAllLines(new File(data, "version.xml").toPath()).get(0);
    }

    private static void network(int type) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A negative type leaves no active network; otherwise a connected NetworkInfo of that type
        // is installed with subtype 0 and marked available.
        shadowOf(connectivity).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }
}
