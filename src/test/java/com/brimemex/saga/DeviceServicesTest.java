/*
 * Drives the launched game through MainActivity's device-facing static calls and checks what
 * reaches Android and the engine: notifications posted by the clock, a frame saved and shared, IME
 * text and touches, device and battery info, brightness, vibration, restart, and server-list
 * fetches. Each test starts from GameHost.launch and then inspects Robolectric shadows or the
 * messages the engine logs under the tag "engine". Time moves only when a test idles the paused
 * main looper, so scheduled checks and posted work run then and not before. The Rgb565 shadow is
 * switched on only for the screenshot test.
 */
package com.brimemex.saga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.View;

import com.brimemex.host.GameHost;
import com.melmemex.sagaclient.ClientJNI;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {

    /** The device's RGB_565 pixel copies, which the host's bitmaps lack. */
    @Implements(Bitmap.class)
    public static class Rgb565 extends ShadowLegacyBitmap {
        @RealObject Bitmap bitmap;

        /**
         * Packs each ARGB pixel into one 5-6-5 short: the top five bits of red, six of green and
         * five of blue. Pure red 0xffff0000 gives 0xf800, and pure green 0xff00ff00 gives 0x07e0.
         * The destination must be a ShortBuffer with room for width times height values, or the
         * cast or the put fails.
         */
        @Implementation
        protected void copyPixelsToBuffer(Buffer dst) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            for (int c : pixels) {
                ((ShortBuffer) dst).put((short) (c >> 8 & 0xf800 | c >> 5 & 0x7e0 | c >> 3 & 0x1f));
            }
        }

        @Implementation
        protected void copyPixelsFromBuffer(Buffer src) {
            // There is one pixel per remaining short, so the buffer should hold exactly width
            // times height values to match the full-bitmap setPixels below.
            int[] pixels = new int[src.remaining()];
            for (int i = 0; i < pixels.length; i++) {
                int v = ((ShortBuffer) src).get();
                // Widens each channel back with zero low bits and full alpha, so 0xf800 returns as
                // 0xfff80000 rather than 0xffff0000. The sign extension from get() does no harm
                // because every term is masked first.
                pixels[i] = 0xff000000 | (v & 0xf800) << 8 | (v & 0x7e0) << 5 | (v & 0x1f) << 3;
            }
            bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due. This is how the
     * tests let the notification check, the brightness change and posted UI work happen.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the messages the engine side logged under the tag "engine", in order, so a test can
     * check which calls reached it.
     */
    private static List<String> engine() {
        return ShadowLog.getLogsForTag("engine").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static ShadowNotificationManager notifications(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static String title(Notification notification) {
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void theServicePostsTheNotificationDueByTheClock() throws Exception {
        // A fresh pool keeps entries added by earlier tests in this JVM from being the one that
        // gets posted.
        NotificationOper.mPool = new NotificationPool();
        Activity game = GameHost.launch();
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // One entry is twelve hours away, so it cannot be due now; the other is at the current
        // hour and minute.
        MainActivity.AddNotification((hour + 12) % 24, 0, "Later", "-", "-");
        MainActivity.AddNotification(hour, now.get(Calendar.MINUTE), "Saga", "Come back", "Ticker");
        // A minute of looper time is what the test allows for the check to find the due entry and
        // post it under id 1.
        idle(60000);
        Notification posted = notifications(game).getNotification(1);
        assertEquals("Saga", title(posted));
        assertEquals("Come back", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Ticker", posted.tickerText);
    }

    @Test
    public void aCheckPostsOncePerWindowAndOutsideEveryWindowReArms() throws Exception {
        Activity game = GameHost.launch();
        ShadowNotificationManager posted = notifications(game);
        // ClearNotification drops this 20:10 entry, so the later check at 20:10 posts nothing.
        MainActivity.AddNotification(20, 10, "Cleared", "-", "-");
        MainActivity.ClearNotification();
        MainActivity.AddNotification(20, 40, "First", "-", "-");
        MainActivity.AddNotification(20, 40, "Second", "-", "-"); // replaces First
        NotificationOper.OnReceive(game, 21, 40); // no entry this hour: re-arms
        NotificationOper.OnReceive(game, 20, 10);
        assertEquals(0, posted.size());
        // Minute 44 still falls in the window of the 20:40 entry, so only the replacement "Second"
        // is posted.
        NotificationOper.OnReceive(game, 20, 44);
        assertEquals("Second", title(posted.getNotification(1)));
        ((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        NotificationOper.OnReceive(game, 20, 40); // same window: nothing
        assertEquals(0, posted.size());
        // Minute 45 is outside every window and re-arms the entry, which is why 20:40 posts again
        // after the cancelAll.
        NotificationOper.OnReceive(game, 20, 45);
        NotificationOper.OnReceive(game, 20, 40);
        assertEquals(1, posted.size());
    }

    @Test
    @Config(shadows = Rgb565.class)
    public void shareToFriendsSavesTheNextFrameAsJpegAndOpensTheChooser() throws Exception {
        Activity game = GameHost.launch();
        // The game's data is installed by the first launch in this JVM only.
        new File(MainActivity.getDataPath()).mkdirs();
        // Asks for a share first; the capture happens on the next frame the renderer draws.
        MainActivity.shareToFriends();
        // A red frame: glReadPixels gives RGBA bytes.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> {
            // The handler answers every GL10 call and takes the seventh argument as the pixel
            // buffer, which is where glReadPixels passes it. It zeroes bytes 1 and 2 of each group
            // of four, giving R=0xff, G=0, B=0, A=0xff.
            ByteBuffer pixels = (ByteBuffer) args[6];
            for (int i = 0; i < pixels.capacity(); i++) {
                pixels.put(i, (byte) (i % 4 == 1 || i % 4 == 2 ? 0 : 0xff));
            }
            return null;
        });
        MainView view = ReflectionHelpers.getStaticField(MainActivity.class, "mView");
        ((MainRenderer) ReflectionHelpers.getField(view, "mRenderer")).onDrawFrame(gl);
        // Runs the work the frame left on the main looper before the file and the intent are
        // checked.
        idle(0);

        File[] shots = new File(MainActivity.getDataPath()).listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, shots.length);
        BufferedImage image = ImageIO.read(shots[0]);
        // Masking to the top three bits of each channel tolerates the 5-6-5 round trip and the
        // image encoding. Red 0xff becomes 0xf8, and 0xf8 & 0xe0 = 0xe0, while green and blue stay
        // 0.
        assertEquals(0xe00000, image.getRGB(5, 5) & 0xe0e0e0);
        // The started activity is the chooser; the actual send intent rides inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(game).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // The stream is a file-provider content URI that ends in the saved file's name, not a file
        // path.
        assertEquals(Uri.parse("content://com.talnora.shengui.th.fileprovider/screenshots/" + shots[0].getName()),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Builds a one-pointer event with pointer id 3 at (x, y); the id shows up as the first value
     * of each touch call the engine logs.
     */
    private static MotionEvent touch(int action, float x, float y) {
        PointerCoords at = new PointerCoords();
        at.x = x;
        at.y = y;
        return MotionEvent.obtain(0, 0, action, 1, new int[] {3}, new PointerCoords[] {at}, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void enterHandsTheTextToTheEngineAndTouchesReachIt() throws Exception {
        Activity game = GameHost.launch();
        SagaEditText box = ReflectionHelpers.getField(game, "mEdittext");
        // The box is made visible first, because Enter must hand the text to the engine and then
        // hide the box again.
        box.setVisibility(View.VISIBLE);
        box.setText("hello");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("hello", ClientJNI.getIMEText());
        assertEquals(View.GONE, box.getVisibility());

        View view = ReflectionHelpers.getStaticField(MainActivity.class, "mView");
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 11, 21));
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 12, 22));
        // containsAll ignores order and any other calls, so this checks only that each of the
        // three calls arrived with id 3 and the float coordinates.
        assertTrue(engine().containsAll(List.of("touchBegin(3, 10.0, 20.0)", "touchMove(3, 11.0, 21.0)", "touchEnd(3, 12.0, 22.0)")));
    }

    @Test
    public void deviceAndAppInfo() throws Exception {
        Activity game = GameHost.launch();
        long memory = MainActivity.getTotalMemorySize();
        // The total must be a positive multiple of 1024 bytes.
        assertTrue(memory > 0 && memory % 1024 == 0);
        assertTrue(MainActivity.getCPUInfoMap().containsKey("processor"));
        // The description embeds the same total formatted by Formatter.formatFileSize, so the two
        // readings have to agree.
        assertTrue(MainActivity.getMachineDesc().matches("Model:.+-.+,Name:.+,Memory:" + Formatter.formatFileSize(game, memory)
                + ",OS:Android OS API-35,CPU:.+,GPU:.*,MAC:.+"));

        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = 123456789L;
        // The availMem set on the shadowed ActivityManager must come back unchanged.
        shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        assertEquals(123456789L, MainActivity.getAvailableRAM());
        assertEquals(game.getFilesDir() + "/SGCQ/", MainActivity.getDataPath());
        assertEquals("data/data/com.talnora.shengui.th/lib/", MainActivity.getLibPath());
        assertFalse(MainActivity.IsIPad());
        assertEquals(152, MainActivity.getPlatformType());

        game.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 200));
        idle(0);
        // Level 50 on a scale of 200 reads as 50 * 100 / 200 = 25 percent once idle(0) has
        // delivered the broadcast.
        assertEquals(25, MainActivity.GetBatteryLevel());
    }

    @Test
    public void batterySavingShakingAndRestart() throws Exception {
        MainActivity game = (MainActivity) GameHost.launch();
        // A system brightness of 200 out of 255 is the base the battery saver scales from.
        Settings.System.putInt(game.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);
        MainActivity.SetOptimizeBattery(true);
        idle(999);
        // At 999 ms the window still holds -1, meaning it follows the system setting; the change
        // lands exactly at 1000 ms.
        assertEquals(-1f, game.getWindow().getAttributes().screenBrightness, 0);
        idle(1);
        // Saving mode uses an eighth of the system value on the 0 to 1 scale: 200 / 8 / 255 ≈
        // 0.098.
        assertEquals(200 / 8f / 255f, game.getWindow().getAttributes().screenBrightness, 1e-6);
        MainActivity.SetOptimizeBattery(false);
        idle(1000);
        // Turning saving off restores the full 200 / 255 ≈ 0.784 after another second.
        assertEquals(200 / 255f, game.getWindow().getAttributes().screenBrightness, 1e-6);

        MainActivity.shakePhone(300);
        assertEquals(300, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // restart relaunches MainActivity and kills the current process, which ShadowProcess
        // records instead of dying.
        MainActivity.restart();
        Intent again = shadowOf(game).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void serverListAndAnnouncementReachTheEngine() throws Exception {
        GameHost.launch();
        // The downloaded flag is false before FetchServerList and true right after it, with no
        // idle in between.
        assertFalse(MainActivity.IsServerListDownload());
        MainActivity.FetchServerList();
        MainActivity.FetchAnnouncement();
        assertTrue(MainActivity.IsServerListDownload());
        assertTrue(engine().containsAll(List.of("fetchServerList", "fetchAnnouncement")));
    }
}
