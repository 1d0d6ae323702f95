/*
 * Wraps a BaseMicInputStream at 16 kHz for wake-up audio, like MicInputStreamMic but with no
 * shared static instance or listener. Bulk reads pass straight to that stream. On the first read
 * that returns data, the buffer goes to SigCommManager's getTagFromPCM and the tag is logged as a
 * watermark.
 */
package com.baidu.speech.audio;

import android.media.AudioRecord;

import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.audioproc.SigCommManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class MicInputStreamWakeUp extends InputStream {
    public static final String TAG = "MicInputStreamWakeUp";
    public static Logger logger = Logger.getLogger(MicInputStreamWakeUp.class.getSimpleName());

    public BaseMicInputStream micIn;
    public int sample;
    public long mCurrentSystemTime;
    /**
     * Set to false after the first read that returns data, so the tag is extracted once per
     * instance.
     */
    public boolean mAudioFirst = true;

    public MicInputStreamWakeUp(int sou, long sampleMin) throws IOException {
        this(1, sou, sampleMin);
    }

    public MicInputStreamWakeUp(int id, int sou, long sampleMin)
            throws IOException {
        this(id, sou, null, sampleMin, false);
    }

    public MicInputStreamWakeUp(int id, InputStream from, long sampleMin)
            throws IOException {
        this(1, id, from, sampleMin, false);
    }

    public MicInputStreamWakeUp(int id, int sou, InputStream from, long sampleMin,
                         boolean expectStreamIsVoice) throws IOException {
        this(id, sou, from, null, sampleMin,
                expectStreamIsVoice);
    }

    public MicInputStreamWakeUp(AudioRecord audioRecord)
            throws IOException {
        this(1, 16000, null, audioRecord);
    }

    public MicInputStreamWakeUp(int id, int sou, InputStream from,
                         AudioRecord audioRecord) throws IOException {
        this(id, sou, from, audioRecord, 0L, false);
    }

    public MicInputStreamWakeUp(int id, int sou, InputStream from,
                         AudioRecord audioRecord, long sampleMin, boolean expectStreamIsVoice)
            throws IOException {
        this.sample = sou;
        mCurrentSystemTime = System.currentTimeMillis();
        // The seventh argument is 0 here, against 2 in MicInputStreamMic.
        micIn = new BaseMicInputStream(id, 16000, from, audioRecord, 1, sampleMin, 0, expectStreamIsVoice);
        // Only 16000 passes; any other value throws after micIn has already been built.
        if (sou != 16000) {
            throw new UnsupportedOperationException("bad sample, " + sou);
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        micIn.close();
    }

    @Override
    public int read() throws IOException {
        throw new UnsupportedOperationException();
    }


    @Override
    public int read(byte[] b, int off, int len) throws IOException {

        // Returns micIn's count unchanged, including zero or negative values.
        int mCount = micIn.read(b, off, len);
        // A zero or negative count skips tag extraction and leaves mAudioFirst true, so the next
        // read tries again.
        if (mCount > 0) {
            if (mAudioFirst) {
                // Passes the whole array b, not just the off to off + mCount range.
                int wmark = SigCommManager.getInstance().getTagFromPCM(b);
                LogUtil.v(TAG, "Start Wakeup. Watermark=" + wmark);
                mAudioFirst = false;
            }
        }
        return mCount;
    }
}
