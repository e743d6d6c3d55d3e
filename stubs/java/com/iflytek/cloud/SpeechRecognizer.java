// Stand-in for the speech SDK's recognizer: records the microphone to a PCM file; no recognition service, no network.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private static final String TAG = "SpeechRecognizer";
    /**
     * Returned by startListening when the microphone can't be recorded.
     */
    private static final int ERROR_AUDIO_RECORD = 20006;

    private final Map<String, String> params = new HashMap<String, String>();
    private RecognizerListener listener;
    private Thread recorder;
    private volatile boolean recording;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        Log.d(TAG, "createRecognizer");
        SpeechRecognizer recognizer = new SpeechRecognizer();
        initListener.onInit(0);
        return recognizer;
    }

    /**
     * Key "params" with a null value clears every parameter.
     */
    public void setParameter(String key, String value) {
        Log.d(TAG, "setParameter " + key + "=" + value);
        if ("params".equals(key) && value == null) {
            params.clear();
        } else {
            params.put(key, value);
        }
    }

    public boolean isListening() {
        return recorder != null;
    }

    /**
     * Records the microphone (mono, 16-bit) at "sample_rate" into the file "asr_audio_path" as
     * little-endian PCM, reporting the volume of each chunk from the recording thread. Returns 0,
     * or ERROR_AUDIO_RECORD with nothing recorded when the microphone can't be started.
     */
    public int startListening(final RecognizerListener l) {
        String rate = params.get("sample_rate");
        int sampleRate = rate == null ? 16000 : Integer.parseInt(rate);
        int size = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        if (record.getState() == AudioRecord.STATE_INITIALIZED) {
            record.startRecording();
        }
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            Log.e(TAG, "startListening: the microphone can't be recorded");
            record.release();
            return ERROR_AUDIO_RECORD;
        }
        // This stub needs asr_audio_path: if it is unset, new File(null) throws
        // NullPointerException, while the SDK treats that parameter as optional and then saves no
        // audio.
        final File file = new File(params.get("asr_audio_path"));
        final short[] samples = new short[size / 2];
        Log.d(TAG, "startListening " + sampleRate + " Hz into " + file);
        listener = l;
        recording = true;
        recorder = new Thread("SpeechRecorder") {
            @Override
            public void run() {
                file.getParentFile().mkdirs();
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                    while (recording) {
                        int n = record.read(samples, 0, samples.length);
                        if (n < 0) {
                            Log.e(TAG, "read error " + n);
                            break;
                        }
                        int peak = 0;
                        for (int i = 0; i < n; i++) {
                            peak = Math.max(peak, Math.abs(samples[i]));
                        }
                        ByteBuffer bytes = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN);
                        bytes.asShortBuffer().put(samples, 0, n);
                        out.write(bytes.array());
                        l.onVolumeChanged(peak * 30 / 32768, bytes.array());
                    }
                } catch (IOException e) {
                    Log.e(TAG, "can't write " + file, e);
                } finally {
                    record.stop();
                    record.release();
                }
            }
        };
        recorder.start();
        l.onBeginOfSpeech();
        return 0;
    }

    /**
     * Ends the recording and delivers the last (empty) result.
     */
    public void stopListening() {
        if (end()) {
            listener.onEndOfSpeech();
            // The result is a fixed empty one, delivered on the calling thread; the SDK sends the
            // audio to its recognition service and reports the recognized text later.
            listener.onResult(new RecognizerResult("{\"sn\":1,\"ws\":[]}"), true);
        }
    }

    /**
     * Ends the recording with no result.
     */
    public void cancel() {
        end();
    }

    private boolean end() {
        if (recorder == null) {
            return false;
        }
        Log.d(TAG, "end");
        recording = false;
        try {
            recorder.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        recorder = null;
        return true;
    }
}
