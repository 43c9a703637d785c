// Stand-in for opuslib's OpusRecorder (top.oply.opuslib is not served here; see README
// "Stand-ins"). The one shared recorder: it reads 16 kHz mono 16-bit PCM from the microphone
// (android.media.AudioRecord) on a thread of its own and writes it to the file set with
// setRecordFilePath as a WAV file (the JVM has no Opus encoder), whose header it completes when
// recording stops.
package top.oply.opuslib;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * startRecording does nothing while recording or before setRecordFilePath; otherwise it writes a
 * zero-length header and starts the microphone, and on failure it only logs and releases. A
 * background thread then copies reads until stopRecording clears the state, pausing when it runs
 * ahead of real time, and rewrites the header with the final size. stopRecording waits up to two
 * seconds for that thread, then stops and frees the AudioRecord; release() does the same.
 */
public class OpusRecorder {
    public static final int STATE_NONE = 0;
    public static final int STATE_STARTED = 1;

    private static final String TAG = "OpusRecorder";
    private static final int SAMPLE_RATE = 16000;
    private static final int WAV_HEADER_SIZE = 44;

    private static volatile OpusRecorder instance;

    private volatile int state = STATE_NONE;
    private String filePath;
    private AudioRecord audioRecord;
    private Thread recordingThread;

    private OpusRecorder() {
    }

    public static OpusRecorder getInstance() {
        if (instance == null) {
            synchronized (OpusRecorder.class) {
                if (instance == null) {
                    instance = new OpusRecorder();
                }
            }
        }
        return instance;
    }

    public int getState() {
        return state;
    }

    public void setRecordFilePath(String filePath) {
        this.filePath = filePath;
    }

    public synchronized void startRecording() {
        if (state == STATE_STARTED || filePath == null) {
            return;
        }
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int bufferSize = Math.max(minBuffer, SAMPLE_RATE / 5 * 2);
        final RandomAccessFile out;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            out = new RandomAccessFile(filePath, "rw");
            out.setLength(0);
            out.write(wavHeader(0));
            audioRecord.startRecording();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot start recording", e);
            releaseRecord();
            return;
        }
        state = STATE_STARTED;
        final AudioRecord record = audioRecord;
        final byte[] buffer = new byte[bufferSize];
        recordingThread = new Thread(() -> {
            int dataSize = 0;
            long startedAt = System.nanoTime();
            try {
                while (state == STATE_STARTED) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read < 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                    dataSize += read;
                    // A microphone gives no more than real time: wait when a source answers faster.
                    long aheadMillis = dataSize * 1000L / (SAMPLE_RATE * 2) - (System.nanoTime() - startedAt) / 1_000_000L;
                    if (aheadMillis > 0) {
                        Thread.sleep(aheadMillis);
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Cannot write the recording", e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                // The header, written last, gives the length of what was recorded.
                try {
                    out.seek(0);
                    out.write(wavHeader(dataSize));
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, "Cannot finish the recording", e);
                }
            }
        }, "OpusRecorder");
        recordingThread.start();
    }

    public synchronized void stopRecording() {
        if (state != STATE_STARTED) {
            return;
        }
        state = STATE_NONE;
        Thread thread = recordingThread;
        recordingThread = null;
        if (thread != null) {
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        releaseRecord();
    }

    public void release() {
        stopRecording();
    }

    private void releaseRecord() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    /** The 44-byte RIFF/WAVE header of a 16 kHz mono 16-bit PCM file holding dataSize bytes. */
    private static byte[] wavHeader(int dataSize) {
        int byteRate = SAMPLE_RATE * 2;
        byte[] h = new byte[WAV_HEADER_SIZE];
        putAscii(h, 0, "RIFF");
        putInt(h, 4, 36 + dataSize);
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, 1);
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        putShort(h, 32, 2);
        putShort(h, 34, 16);
        putAscii(h, 36, "data");
        putInt(h, 40, dataSize);
        return h;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
