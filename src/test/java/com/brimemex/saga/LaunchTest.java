/*
 * Launches MainActivity directly and checks the work onCreate does. It picks the CPU ABI and
 * third-party pay from marker files in the app's lib directory, renames the native library, shows
 * the splash and starts the push service. It also tracks the battery and requests the update
 * activity one second later. The @Before step gives every test room on the data partition and an
 * existing lib directory.
 */
package com.brimemex.saga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.brimemex.service.NotifyPushService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/** MainActivity.onCreate as the launcher icon starts it. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the lib directory beside files, derived by replacing "files" in the files
     * directory's path. Marker libraries placed here steer the ABI and payment choices.
     */
    private final File lib = new File(app.getFilesDir().getPath().replace("files", "lib"));

    @Before
    public void device() {
        // Gives the launch-time storage check enough space: 2^20 blocks, with 2^19 free and
        // available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        lib.mkdirs();
    }

    @Test
    public void launchSetsUpTheGameAndStartsTheUpdateASecondLater() throws Exception {
        // These two markers should give the armeabi-v7a ABI and turn third-party pay on.
        new File(lib, "libmarkv7a.so").createNewFile();
        new File(lib, "libmark3rdpay.so").createNewFile();
        File data = new File(app.getFilesDir(), "SGCQ");
        data.mkdirs();
        // The real native library from the build output is copied in without its .so suffix;
        // launch is expected to rename it to libClient.so.
        Files.copy(new File("target/native/libClient.so").toPath(), new File(data, "libClient").toPath());

        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("armeabi-v7a", MainActivity.CPUABI);
        assertTrue(MainActivity.IsThirdPartyPay());
        assertFalse(new File(data, "libClient").exists());
        assertTrue(new File(data, "libClient.so").exists());
        ImageView splash = ReflectionHelpers.getField(game, "mImageView");
        assertTrue(splash.isShown());
        assertTrue(((BitmapDrawable) splash.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeStream(game.getAssets().open("splash.png"))));
        assertTrue(SDKManager.getInstance().mInited);
        assertEquals(NotifyPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60));
        // Nothing has been requested at 900 ms; the update request arrives by 1000 ms and carries
        // the data path in the datapath extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        // A level of 30 on a scale of 60 reads as 50 percent.
        assertEquals(50, MainActivity.GetBatteryLevel());
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        IntentForResult update = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(UpdateActivity.class.getName(), update.intent.getComponent().getClassName());
        assertEquals(MainActivity.getDataPath(), update.intent.getStringExtra("datapath"));
    }

    @Test
    public void abiComesFromTheFirstMarkerPresentElseFromBuild() throws Exception {
        String[] markers = {"libmarkx86.so", "libmarkv7a.so", "libmark.so"};
        String[] abis = {"x86", "armeabi-v7a", "armeabi", "mips"};
        // CPU_ABI set to mips is the fallback once no marker is left.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "mips");
        for (String marker : markers) {
            new File(lib, marker).createNewFile();
        }
        // Each pass launches with the markers still present and then deletes the one just matched.
        // All three give x86, then libmarkv7a.so gives armeabi-v7a, then libmark.so gives armeabi,
        // and with none left the result is mips. Without libmark3rdpay.so, third-party pay stays
        // off on every pass.
        for (int i = 0; i < abis.length; i++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertEquals(abis[i], MainActivity.CPUABI);
            assertFalse(MainActivity.IsThirdPartyPay());
            if (i < markers.length) {
                new File(lib, markers[i]).delete();
            }
        }
    }

    @Test
    public void sizingTheAssetsForTheStorageCheckLeavesNoFileOpen() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Resetting after launch collects only errors from the sizing call below; an empty list
        // means every stream it opened was closed.
        ShadowCloseGuard.reset();
        assertEquals(71, game.getAssetDireSize("SGCQ"));
        assertEquals(List.of(), ShadowCloseGuard.getErrors());
    }
}
