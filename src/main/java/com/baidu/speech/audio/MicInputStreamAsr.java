package com.baidu.speech.audio;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.audioproc.SigCommManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

/**
 * 音频input流，专用于语音识别
 */
public final class MicInputStreamAsr extends InputStream {

    public static final String TAG = "MicInputStreamAsr";
    public static Logger logger = Logger.getLogger(MicInputStreamAsr.class.getSimpleName());

    public boolean mAudioFirst = true;
    public InputStream in;
    public BaseMicInputStream micIn;
    public int sample;
    public long mCurrentSystemTime;

    public MicInputStreamAsr(int sample, long max_mills) throws IOException {
        this(MediaRecorder.AudioSource.MIC, sample, max_mills);
    }

    /**
     * 输入流
     * @param audioSource the audio source to use, MediaRecorder.AudioSource.MIC or MediaRecorder.AudioSource.VOICE_RECOGNITION
     * @param sample only support 16000
     * @param max_mills the max duration of the stream
     * @throws IOException occur error
     */
    public MicInputStreamAsr(int audioSource, int sample, long max_mills) throws IOException {
        this(audioSource, sample, null, max_mills, false);
    }

    /**
     * 输入流
     * @param sample
     * @param in
     * @param max_mills
     * @throws IOException
     */
    public MicInputStreamAsr(int sample, InputStream in, long max_mills) throws IOException {
        this(MediaRecorder.AudioSource.MIC, sample, in, max_mills, false);
    }

    public MicInputStreamAsr(int audioSource, int sample, InputStream in, long max_mills, boolean sendFirst) throws IOException {
        this(audioSource, sample, in, null, max_mills, sendFirst);
    }

    /**
     * Uses the MIC source at 16000 Hz with no input stream, a max_mills of 0 and sendFirst false.
     */
    public MicInputStreamAsr(AudioRecord audioRecord) throws IOException {
        this(MediaRecorder.AudioSource.MIC, 16000, null, audioRecord);
    }

    public MicInputStreamAsr(int audioSource, int sample, InputStream in, AudioRecord audioRecord) throws IOException {
        this(audioSource, sample, in, audioRecord, 0, false);
    }

    /**
     *
     * @param audioSource
     * @param sample
     * @param in
     * @param audioRecord
     * @param max_mills
     * @param sendFirst
     * @throws IOException
     */
    public MicInputStreamAsr(int audioSource, int sample, InputStream in, AudioRecord audioRecord, long max_mills, boolean sendFirst) throws IOException {
        this.sample = sample;
        mCurrentSystemTime = System.currentTimeMillis();
        // The underlying stream is always created at 16000 Hz, before the sample check below, so
        // an unsupported rate throws only after it exists.
        micIn = new BaseMicInputStream(audioSource,
                16000, in, audioRecord, 1, max_mills, 1, sendFirst);
        // 只支持16000采样率
        if (sample == 16000) {
            this.in = micIn;
        } else {
            throw new UnsupportedOperationException("bad sample, " + sample);
        }
    }


    /**
     *获取流从开始到现在持续时间
     * @return
     */
    public long mills() {
        // At 16000 Hz this is 16000 * 2 / 1000 = 32 bytes per ms, so position 32000 gives 1000 ms.
        return position() / (sample * 2 / 1000);// 其中2表示2byte=16bit，单声道
    }


    /**
     * 按时间设定读取流位置
     * @param p
     */
    public void mills(long p) {
        // Converts at 16000 * 2 / 1000 = 32 bytes per ms, so 100 ms gives position 3200.
        this.position(p * (sample * 2 / 1000));
    }

    /**
     * 读取流位置
     * @return
     */
    public long position() {
        long ret = micIn.position();
        if (8000 == sample) {
            // 8k时流位置减半
            ret /= 2;
        }
        return ret;
    }


    /**
     * 设定读取流位置
     * @param p
     */
    public void position(long p) {
        micIn.position(p, 0);
    }


    /**
     * 直接返回输入一帧的原始音频数据
     * @return
     * @throws IOException
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int result = in.read(b, off, len);
        LogUtil.v(TAG, "Start asr. len=" + result);
        // Only the first read that returns data passes the buffer to SigCommManager. The whole
        // array b is passed, not just the off..len slice.
        if (result > 0 && mAudioFirst) {
            SigCommManager.getInstance().getTagFromPCM(b);
            mAudioFirst = false;
        }
        return result;
    }

    /**
     * 读取整个数组长度的数据
     * @param b
     * @return
     * @throws IOException
     */
    @Override
    public int read(byte[] b) throws IOException {
        // This path calls the stream directly and never triggers the first-read tag step.
        return in.read(b, 0, b.length);
    }

    /**
     * 不支持
     * @return
     * @throws IOException
     */
    @Override
    public int read() throws IOException {
        // Single-byte reads throw an unchecked exception rather than an IOException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() throws IOException {
        // InputStream.close() does nothing, so closing the wrapped mic stream is what releases the
        // audio input.
        super.close();
        in.close();
    }

}
