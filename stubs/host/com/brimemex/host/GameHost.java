// Host launcher: plays the Android device's part for the game under Robolectric, its host. It gives
// the device's storage, Wi-Fi and AMR encoder, opens the launcher activity, starts what the game asks
// for (its service, the update activity, whose result goes back), and drives the renderer as the GL
// thread would. It draws nothing.
package com.brimemex.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.melmemex.sagaclient.ClientJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameHost {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        launch();
    }

    /** Runs the game from its launcher icon until the engine has started and shows its first frame. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19);
        // The device's AMR-NB encoder: one 32-byte frame for each 320 bytes of PCM.
        MediaFormat amr = new MediaFormat();
        amr.setString(MediaFormat.KEY_MIME, "audio/3gpp");
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("amrnb").setIsEncoder(true)
                .setCapabilities(CodecCapabilitiesBuilder.newBuilder().setMediaFormat(amr).setIsEncoder(true).build()).build());
        // The encoder writes zero bytes, one tenth of the input, rather than encoded AMR audio.
        ShadowMediaCodec.addEncoder("amrnb", new ShadowMediaCodec.CodecConfig(320, 32, (in, out) -> out.put(new byte[in.remaining() / 10])));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity game = start(launcher).get();
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            Robolectric.buildService(classOf(service).asSubclass(Service.class), service).create().startCommand(0, 1);
        }

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ShadowActivity.IntentForResult request = shadowOf(game).getNextStartedActivityForResult();
        Activity update = start(request.intent).get();
        while (!update.isFinishing()) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(game).receiveResult(request.intent, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());

        GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(find(game.getWindow().getDecorView()), "mRenderer");
        View content = game.findViewById(android.R.id.content);
        // A real GLSurfaceView calls these from its own GL thread with its GL10 and EGLConfig;
        // here the test thread calls them with null.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, content.getWidth(), content.getHeight());
        while (!ClientJNI.IsEngineInited() || ReflectionHelpers.getField(game, "mImageView") != null) {
            // Frames run on the test thread instead of GLSurfaceView's render thread, and the main
            // looper is idled between them.
            renderer.onDrawFrame(null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return game;
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(classOf(intent).asSubclass(Activity.class), intent).setup();
    }

    private static Class<?> classOf(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName());
    }

    private static GLSurfaceView find(View view) {
        if (view instanceof GLSurfaceView) {
            return (GLSurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GLSurfaceView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
