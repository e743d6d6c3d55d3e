/*
 * Tests MainActivity's voice messages: recording through AudioRecord and the speech recognizer,
 * encoding to AMR, cancelling, error codes, parsing recognizer JSON and playing a stored file.
 * start() launches the game, initializes audio and begins recording to voice/7.amr under the data
 * path. Outcomes are read from the "engine" log tag, whose messages engine() collects in order.
 * NoMic is a Robolectric shadow used only by the error test to replace AudioRecord's native
 * buffer-size and start calls.
 */
package com.brimemex.saga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Looper;

import com.brimemex.host.GameHost;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    /** A microphone that can't be started. */
    @Implements(AudioRecord.class)
    public static class NoMic {
        @Implementation
        protected static int native_get_min_buff_size(int rate, int channels, int format) {
            // A fixed positive minimum buffer of 640 lets AudioRecord be built, so only starting
            // it fails.
            return 640;
        }

        @Implementation
        protected int native_start(int event, int session) {
            // Returning -1 makes the start fail; this must produce the first inputVoiceResult(2).
            return -1;
        }
    }

    private static List<String> engine() {
        return ShadowLog.getLogsForTag("engine").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the game and starts recording the voice message voice/7.amr. */
    private static MainActivity start() throws Exception {
        MainActivity game = (MainActivity) GameHost.launch();
        MainActivity.initAudio();
        MainActivity.createVoice(MainActivity.getDataPath() + "voice/7.amr");
        idle();
        return game;
    }

    @Test
    public void aRecordedVoiceIsEncodedToAmrAndSent() throws Exception {
        start();
        MainActivity.finishVoice();
        String voice = MainActivity.getDataPath() + "voice/7.amr";
        // Polls for up to 1000 ticks of 10 ms until the encoded file is reported to the engine.
        for (int i = 0; i < 1000 && !engine().contains("inputVoice voice(" + voice + ")"); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(engine().contains("inputVoice text()"));
        long pcm = new File(MainActivity.getDataPath() + "voice/tempvoice.pcm").length();
        assertTrue(pcm > 0);
        // The AMR file must be 6 bytes plus a tenth of the PCM size; for example, 6400 bytes of
        // PCM give 646 bytes.
        assertEquals(6 + pcm / 10, new File(voice).length());
    }

    @Test
    public void aCancelledVoiceSendsNothing() throws Exception {
        MainActivity game = start();
        MainActivity.cancelVoice();
        idle();
        SpeechRecognizer iat = ReflectionHelpers.getField(game, "mIat");
        assertFalse(iat.isListening());
        // Waits 200 ms of real time so that any background work can post its result before
        // checking that nothing was sent.
        Thread.sleep(200);
        idle();
        assertFalse(engine().stream().anyMatch(msg -> msg.startsWith("inputVoice ")));
    }

    @Test
    @Config(shadows = NoMic.class)
    public void aFailedStartGives2AndRecognizerErrorsGive3Or2() throws Exception {
        MainActivity game = start();
        RecognizerListener listener = ReflectionHelpers.getField(game, "mRecognizerListener");
        // The three errors must add 3, 3 and 2, in that order, after the 2 from the failed start.
        listener.onError(new SpeechError(25120));
        listener.onError(new SpeechError(10118));
        listener.onError(new SpeechError(20001));
        List<String> results = engine().stream().filter(msg -> msg.startsWith("inputVoiceResult")).collect(Collectors.toList());
        assertEquals(List.of("inputVoiceResult(2)", "inputVoiceResult(3)", "inputVoiceResult(3)", "inputVoiceResult(2)"), results);
    }

    @Test
    public void parseIatResultJoinsFirstCandidatesAndKeepsWhatItHadOnBadJson() {
        // Takes the first "w" of each "ws" entry and joins them: "ab" + "c" gives "abc", and "x"
        // is ignored.
        assertEquals("abc", MainActivity.parseIatResult("{\"ws\":[{\"cw\":[{\"w\":\"ab\"},{\"w\":\"x\"}]},{\"cw\":[{\"w\":\"c\"}]}]}"));
        // An entry with an empty "cw" adds nothing, leaving "ab".
        assertEquals("ab", MainActivity.parseIatResult("{\"ws\":[{\"cw\":[{\"w\":\"ab\"}]},{\"cw\":[]}]}"));
        // Input that isn't JSON returns what was gathered so far, which here is the empty string.
        assertEquals("", MainActivity.parseIatResult("not json"));
    }

    @Test
    public void playVoicePlaysTheFileAndReusesThePlayer() throws Exception {
        MainActivity game = (MainActivity) GameHost.launch();
        String voice = MainActivity.getDataPath() + "voice/7.amr";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity.playVoice(voice);
        idle();
        MediaPlayer player = ReflectionHelpers.getField(game, "mPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(DataSource.toDataSource(voice), shadowOf(player).getDataSource());
        // From here, any call in a wrong state throws, so replaying the voice must move the player
        // through valid states only.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        MainActivity.playVoice(voice);
        idle();
        // Stopping video with an empty id between plays must not disturb the voice player.
        MainActivity.playVideo("");
        MainActivity.playVoice(voice);
        idle();
        assertSame(player, ReflectionHelpers.getField(game, "mPlayer"));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }
}
