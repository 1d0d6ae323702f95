/*
 * Captures audio from a microphone or a supplied InputStream on one background thread and shares
 * it with any number of reader streams through two static ring buffers. The first instance opens
 * the shared InnerSourceInputStream and submits its own run() to its executor. run() keeps calling
 * ready(), which reads a 1024-byte chunk, optionally runs AEC, and appends the chunk to both rings
 * at the shared write counter sLimit. Each instance keeps its own byte position mPosition, and
 * read() copies from the ASR ring or the wakeup ring depending on mInstanceType. sUsingCount
 * tracks open instances under the class lock; when it falls to zero the reader loop stops and the
 * source is closed.
 */
package com.baidu.speech.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import com.baidu.speech.spil.sdk.aec.AecManager;
import com.baidu.speech.utils.ConfigUtil;
import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.Util;
import com.baidu.speech.utils.audioproc.SigCommManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 录音输入流
 */
public class BaseMicInputStream extends InputStream implements Runnable {


    public static final String TAG = BaseMicInputStream.class.getSimpleName();
    public static Logger logger = Logger.getLogger(TAG);

    /**
     * AudioRecord的缓冲区大小（字节）
     */
    public final static int DEFAULT_BUFFER_SIZE = 163840;
    /**
     * 每次从录音源读取的字节数
     */
    public static final int S_LENGTH = 1024;
    /**
     * Ring capacity is 480 chunks of 1024 bytes, or 491520 bytes per ring.
     */
    public static final int S_DATA_LENGTH = S_LENGTH * 480;

    public static final int S_LENGTH_32MS = 1024;
    public static final int S_LENGTH_8MS = 256;
    /**
     * 一次处理的字节数
     */
    public final static int AUDIO_PACKAGE_SIZE = S_LENGTH_8MS;

    /**
     * Ring read by INSTANCE_ASR streams, filled from mBuffer at offset sLimit modulo its length.
     */
    public static byte[] sDataAsr = new byte[S_DATA_LENGTH];
    /**
     * Ring read by every non-ASR stream type, filled from mWakeupBuffer at the same offset as
     * sDataAsr, so both rings hold the same byte range.
     */
    public static byte[] sDataWakeup = new byte[S_DATA_LENGTH];

    /**
     * 已写入的数据总字节数
     */
    public static volatile long sLimit = 0L;

    /**
     * When non-null, a reader thread has been started, and constructors reuse this source instead
     * of opening another one.
     */
    public static InnerSourceInputStream sInnerSourceInputStream;

    /**
     * Set true when the shared source is created, and false again by
     * InnerSourceInputStream.close().
     */
    public static boolean mIsReadingRun = false;

    public final static int INSTANCE_WAKEUP = 0; // 唤醒case
    public final static int INSTANCE_ASR = 1; // 识别case
    public final static int INSTANCE_MIC = 2; // mic case

    public byte[] mBuffer = new byte[S_LENGTH];

    public byte[] mWakeupBuffer = new byte[S_LENGTH];  // 此数据只用于唤醒。

    /**
     * Set by close(); later read() calls throw, and repeated close() calls do not decrement
     * sUsingCount again.
     */
    public volatile boolean closed;
    /**
     * Number of open instances. run() reads only while it is above zero, and the source is closed
     * when close() brings it to zero.
     */
    public static int sUsingCount = 0;
    /**
     * Absolute byte offset on the same scale as sLimit, so sLimit - mPosition is the unread byte
     * count.
     */
    public long mPosition;

    /**
     * Last failure from the reader thread. Every instance's read() rethrows it until a constructor
     * or the final close clears it.
     */
    public static IOException throwedException;

    /**
     * Watermark cycle index, passed to AEC and advanced by addWatermarkToPcm.
     */
    public int mWmIndex = 0;
    public int mInstanceType = INSTANCE_WAKEUP;

    /**
     * Each instance creates its own executor, but only the instance that opens the shared source
     * submits run() to it.
     */
    public ExecutorService mThreadExecutor;

    /**
     * @param audioSource 音频来源标志。如果用{@link InputStream}代替
     * {@link AudioRecord},可以随便传。
     * @param source 输入流。如果为空，就是用{@link AudioRecord}。
     * @param position 输入数据的起始包序号
     * @throws IOException
     */
    public BaseMicInputStream(int audioSource, int sampleRateInHz, InputStream source,
        AudioRecord sharedAudioRecord, int singleInstanceSize, long position,
        int instanceType, boolean bEnableVAD) throws IOException {
        mThreadExecutor = Executors.newSingleThreadExecutor();
        mInstanceType = instanceType;
        // 录音发生在一个线程中

        long tmpLimit = 0L;
        boolean startReader = false;

        // The class lock makes creating the shared source and incrementing sUsingCount one step,
        // so two constructors cannot both open a recorder.
        synchronized (BaseMicInputStream.class) {
            if (sInnerSourceInputStream == null) {
                LogUtil.d(TAG, "sInnerSourceInputStream create, sLimit = "
                    + sLimit + ", source = " + source);
                // With no InputStream, audio comes from an AudioRecord: either the caller's shared
                // one, or a new 16-bit mono recorder with a 163840-byte buffer that is started
                // here.
                if (source == null) {

                    if (sharedAudioRecord == null) { // 录音
                        LogUtil.d(TAG, "AudioRecord create, audioSource = "
                            + audioSource
                            + ", AudioFormat = " + AudioFormat.CHANNEL_IN_MONO);
                        AudioRecord audioRecord =
                            new AudioRecord(audioSource,
                                sampleRateInHz,
                                AudioFormat.CHANNEL_IN_MONO,
                                AudioFormat.ENCODING_PCM_16BIT,
                                DEFAULT_BUFFER_SIZE);

                        int state = audioRecord.getState();

                        LogUtil.d(TAG, "AudioRecord status = " + state);
                        if (state != AudioRecord.STATE_INITIALIZED) {
                            throw new IOException(
                                "bad recorder,start Recorder failed...");
                        } else {
                            audioRecord.startRecording();
                        }
                        sharedAudioRecord = audioRecord;
                    }

                    // A recorder that is not recording is released and construction fails.
                    // sInnerSourceInputStream stays null and sUsingCount is unchanged, so a later
                    // constructor retries.
                    int recordState = sharedAudioRecord.getRecordingState();
                    if (recordState != AudioRecord.RECORDSTATE_RECORDING) {
                        LogUtil.d(TAG, "recorder start failed and release");
                        sharedAudioRecord.release();
                        throw new IOException(
                            "recorder start failed, RecordingState="
                                + sharedAudioRecord.getRecordingState());
                    }

                    sInnerSourceInputStream = new InnerSourceInputStream(
                        sharedAudioRecord);
                } else {
                    sInnerSourceInputStream = new InnerSourceInputStream(
                        source);
                }

                // AEC is initialised once per shared source and freed by
                // InnerSourceInputStream.close().
                if (ConfigUtil.isEnableAEC()) {
                    AecManager.getInstance()
                        .init(ConfigUtil.getAecModelFile(), bEnableVAD);
                }

                mIsReadingRun = true;
                startReader = true;
            }
            // 多个BaseMicInputStream用同一个sInnerSourceInputStream, 为了避免混乱，最终只在全部放弃时关闭
            sUsingCount++;
            // The reader is submitted only after sUsingCount is at least one, because run() exits
            // at once when the count is zero.
            if (startReader) {
                mThreadExecutor.execute(this);
            }
            // Snapshot of the write counter taken under the lock, used as the newest-data
            // position. Clearing throwedException keeps an old reader failure from reaching the
            // new stream.
            tmpLimit = sLimit;  // 保存一个临时变量
            throwedException = null;
        }

        position(tmpLimit, position);
        LogUtil.d(TAG,
            "constructor sLimit: " + sLimit + ", tmpLimit: " + tmpLimit
                + ", startPkgIndex: " + position
                + ", sUsingCount: " + sUsingCount
                + ", sInnerSourceInputStream: " + sInnerSourceInputStream);
    }


    /**
     * Closes the shared source without changing sUsingCount or clearing sInnerSourceInputStream,
     * and returns -1 when there is no source or closing throws, else 0. For a recorder source, the
     * static audioRecorder is then null, so later InnerSourceInputStream reads end in an
     * IOException.
     */
    public static int stopRecorder() {
        InnerSourceInputStream inputStream = sInnerSourceInputStream;
        if (null == inputStream) {
            return -1;
        } else {
            try {
                LogUtil.i(TAG, "[stopRecorder] close");
                inputStream.close();
                return 0;
            } catch (IOException e) {
                e.printStackTrace();
                return -1;
            }
        }
    }


    // 添加水印
    private void addWatermarkToPcm(byte[] outData, byte[] audioData, int offset, int len) {
        // Only logs when len is not a multiple of the 256-byte package size; the tagging still
        // runs.
        if (len % AUDIO_PACKAGE_SIZE > 0) {
            LogUtil.e(TAG, "addWatermarkToPcm error, audioData len: " + len);
        }

        // The returned index is kept so the next call continues the watermark cycle where this one
        // ended.
        mWmIndex = SigCommManager.getInstance().addTagToPcmCycle(outData, mWmIndex);
    }

    /**
     * Releases this stream's share of the source. The instance lock and the closed flag make
     * repeat calls harmless: only the first call decrements sUsingCount, and the source is closed
     * once the count reaches zero.
     */
    @Override
    public void close() {
        try {
            super.close();

            synchronized (this) {
                if (!closed) {
                    synchronized (BaseMicInputStream.class) {
                        sUsingCount--;

                        closeInnerInputStream();
                    }

                    logger.info(
                        "close(), sUsingCount=" + sUsingCount + ", sInnerSourceInputStream="
                            + sInnerSourceInputStream);
                }

                closed = true;
            }
        } catch (IOException e) {
            // impossible
            e.printStackTrace();

            // If super.close() throws, the count is forced to zero so the shared source is closed
            // anyway.
            synchronized (this) {
                synchronized (BaseMicInputStream.class) {
                    sUsingCount = 0;

                    closeInnerInputStream();
                }

                logger.info(
                    "close(), sUsingCount=" + sUsingCount + ", sInnerSourceInputStream="
                        + sInnerSourceInputStream);

                closed = true;
            }
        }
    }

    // 在调用时，已经上了锁
    private void closeInnerInputStream() {
        // The caller must hold the class lock. Resetting sLimit and throwedException means the
        // next constructor starts a fresh source from byte zero.
        if (sUsingCount == 0) {
            if (sInnerSourceInputStream != null) {
                logger.info("synchronized close(), sUsingCount=" + sUsingCount
                    + ", sInnerSourceInputStream=" + sInnerSourceInputStream);

                try {
                    sInnerSourceInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                sInnerSourceInputStream = null;
                sLimit = 0L;
                throwedException = null;
            }
        }
    }

    /**
     * Returns the read position floored to a multiple of 4 bytes; for example, 4099 becomes 4096.
     */
    public long position() {
        long position = mPosition;

        // 向下取整到4字节的倍数
        position = position - position % 4;

        return position;
    }

    @Override
    public int read() throws IOException {
        // not support
        throw new UnsupportedOperationException();
    }

    /**
     * Copies exactly length bytes from this instance's ring at mPosition. If fewer unread bytes
     * appear within about 30 ms, it returns 0 without moving, so it never returns a partial count.
     * Example: with mPosition 2048, sLimit 2560 and length 1024, only 512 bytes are ready, so it
     * returns 0 unless 512 more arrive during the three 10 ms sleeps.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int len = 0;
        int sLength = 0;

        if (mInstanceType == INSTANCE_ASR) {
            sLength = sDataAsr.length;
        } else {
            sLength = sDataWakeup.length;
        }
        // A request larger than the 491520-byte ring could never be satisfied.
        if (length > sLength) {
            throw new IOException("buffer too long");
        }

        // A reader-thread failure reaches every consumer, and is checked before the closed flag.
        if (throwedException != null) {
            throw throwedException;
        }

        if (closed) {
            // 当关闭时，抛出异常
            throw new IOException("mic stream closed");
        }

        // 数据不够时最多等待3次，每次10ms
        try {
            for (int time = 0; time < 3 && (sLimit - mPosition < length); time++) {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            throw new InterruptedIOException("" + e);
        }

        /**
         * 数据不够时返回0
         */
        if (sLimit - mPosition < length) {
            return 0;
        }

        // Example of a wrapped copy: mPosition 491008 with length 1024 gives ringOffset 491008, so
        // len1 is 512 bytes from the ring's end and len2 is 512 from its start.
        int ringOffset = (int) (mPosition % sLength);

        int len1 = Math.min(length, sLength - ringOffset);
        int len2 = length - len1;

        if (mInstanceType == INSTANCE_ASR) {
            memCopy(sDataAsr, ringOffset, buffer, offset, len1);

            // 2次copy
            if (len2 > 0) {
                memCopy(sDataAsr, 0, buffer, offset + len1, len2);
            }
        } else {
            memCopy(sDataWakeup, ringOffset, buffer, offset, len1);

            // 2次copy
            if (len2 > 0) {
                memCopy(sDataWakeup, 0, buffer, offset + len1, len2);
            }

        }

        len = len1 + len2;
        // Advancing in absolute bytes rather than ring offsets keeps sLimit - mPosition correct
        // across wrap-arounds.
        mPosition += (long) len;

        return len;
    }

    // sLimit 为最新数据的长度， mPosition为客户端读取的位置
    public BaseMicInputStream position(long position, long startPkgIndex) {
        // Sets mPosition from the newest-data byte count and a requested start package counted in
        // 1024-byte chunks. The package is used only if it is non-negative and before the newest
        // data, and the result is floored to 1024 bytes. With position 5000, package 3 gives 3072,
        // package 10 gives 4096, and package -1 is ignored.
        long rawPosition = position;
        // 负值不抛出异常，置为0
        if (position < 0) {
            logger.warning("error position: " + position);

            position = 0;
        }

        startPkgIndex = startPkgIndex * S_LENGTH; // bytes

        if (startPkgIndex >= 0 && startPkgIndex < position) {
            position = startPkgIndex;
        }

        // 向下取整到S_LENGTH的倍数
        position = position - position % S_LENGTH;

        mPosition = position >= 0 ? position : 0;

        LogUtil.d(TAG, "audio mills: position: " + position);

        logger.info("position to: " + position + ", by raw postion: " + rawPosition);
        if (Log.isLoggable(TAG, Log.DEBUG) || logger.isLoggable(
            Level.ALL)) {
            logger.info("position to: " + position + ", by raw postion: " + rawPosition);
        }

        return this;
    }

    // 参数不合法或越界时不复制
    private void memCopy(byte[] in, int inOffset, byte[] out, int outOffest, int len) {
        // Does nothing on null or empty arrays, a non-positive len, or a range past either array,
        // so callers get no copy rather than an exception.
        if (in == null || out == null || len <= 0 || in.length == 0 || out.length == 0) {
            return;
        }

        // 目标空间不够
        if (inOffset + len > in.length || outOffest + len > out.length) {
            return;
        }

        for (int i = 0; i < len; i++) {
            out[outOffest + i] = in[inOffset + i];
        }
    }


    // 空间复杂度为S_LENGTH
    private void ready(long st) throws IOException {
        // Reads the static once into a local so a concurrent close that nulls it cannot break this
        // call midway; with no source, it returns without reading.
        InnerSourceInputStream inputStream = sInnerSourceInputStream;
        if (inputStream == null) {
            return;
        }

        int len = 0;
        try {
            // 从输入中获取数据
            len = inputStream.read(mBuffer, false);
        } catch (IOException e) {
            LogUtil.e(TAG, "AudioRecorder ready IOException: " + e.getMessage());

            e.printStackTrace();
            // -1000 marks a caught read failure, so it takes the same error path as a zero or
            // negative count.
            len = -1000;
        }

        // 还是出异常了
        if (len <= 0) {
            // Zero bytes also count as an error. run() stores the exception in throwedException
            // and keeps looping.
            LogUtil.e(TAG, "AudioRecorder read buffer error  x: " + len);
            throw new IOException("AudioRecorder No Data Error, len: " + len);
        }

        // The wakeup copy starts as the same bytes as the ASR copy; AEC may then change them.
        memCopy(mBuffer, 0, mWakeupBuffer, 0, S_LENGTH);

        // The last argument is the chunk index of this data; for example, sLimit 10240 gives 10.
        if (ConfigUtil.isEnableAEC()) {
            AecManager.getInstance().process(mBuffer, mWakeupBuffer, 0, len, mWmIndex,
                sLimit / S_LENGTH);
        }

        if (ConfigUtil.getDebugPath().length() > 0) {
            Util.saveDebugAudio(mBuffer, ConfigUtil.getDebugPath(), "mic_out_asr_wm.pcm");

            Util.saveDebugAudio(mWakeupBuffer, ConfigUtil.getDebugPath(),
                "mic_out_wakeup_wm.pcm");
        }

        long limit = sLimit;
        // Write offset for both rings; they have equal lengths, so one offset serves both.
        int offset = (int) (limit % sDataAsr.length);

        // The 1024-byte mBuffer is split at the ring's end. While every read returns 1024 bytes,
        // offsets stay on 1024 boundaries and the ring holds exactly 480 chunks, so len2 is 0. A
        // split happens only after a shorter read.
        int len1 = Math.min(sDataAsr.length - offset, mBuffer.length);
        int len2 = mBuffer.length - len1;

        // memCopy
        if (len1 > 0 && offset >= 0) {
            memCopy(mBuffer, 0, sDataAsr, offset, len1);
            memCopy(mWakeupBuffer, 0, sDataWakeup, offset,
                len1);
        }

        // 2次copy
        if (len2 > 0) {
            memCopy(mBuffer, len1, sDataAsr, 0, len2);
            memCopy(mWakeupBuffer, len1, sDataWakeup, 0, len2);
        }

        // Readers see the new bytes only once the counter advances here, by the count actually
        // read.
        sLimit += (long) len;
    }

    @Override
    public void run() {
        // 录音的优先级
        Thread.currentThread().setName("sdk_rd_is_read");
        android.os.Process.setThreadPriority(
            android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        LogUtil.d(TAG, "record run");

        long st = System.currentTimeMillis();

        // sUsingCount is read without the lock; the loop ends once close() drops it to zero.
        while (sUsingCount > 0) { // 有使用者时才读
            try {
                ready(st);

            } catch (IOException e) {
                throwedException = e;
                e.printStackTrace();
                LogUtil.e(TAG, "run IOException");
            }
        }

        // Clears the counter and both rings so stale audio is not seen by a later session.
        sLimit = 0L;
        Arrays.fill(sDataAsr, (byte) 0);
        Arrays.fill(sDataWakeup, (byte) 0);
    }

    public static long getLimit() {
        return sLimit;
    }

    public static boolean isRecordRun() {
        return mIsReadingRun;
    }

    // 整个输入类只有这一个地方使用inputStream读数据
    public static class InnerSourceInputStream {
        public static final String TAG = InnerSourceInputStream.class
            .getSimpleName();

        /**
         * Static, so one recorder is shared by all InnerSourceInputStream objects; close() sets it
         * to null.
         */
        public static AudioRecord audioRecorder;
        /**
         * When non-null, this stream takes precedence over the recorder in read and close.
         */
        public InputStream source;

        public InnerSourceInputStream(AudioRecord audioRecorder) {
            InnerSourceInputStream.audioRecorder = audioRecorder;
        }

        public InnerSourceInputStream(InputStream source) {
            this.source = source;
        }

        /**
         * Returns the stream's byte count unchanged, which may be -1 at end of stream. A recorder
         * read that throws or returns a negative code becomes an IOException.
         */
        public int read(byte[] buffer, boolean loop) throws IOException {
            int len = 0;

            if (source != null) {
                len = source.read(buffer);
            } else {
                try {
                    len = audioRecorder.read(buffer, 0, buffer.length);
                } catch (Exception e) {
                    throw new IOException("recorder error #" + e.getMessage());
                }

                if (len < 0) {
                    throw new IOException("recorder error #" + len);
                }
            }

            return len;
        }

        /**
         * Closes whichever source is in use, marks reading as stopped, and frees AEC when enabled.
         * Exceptions from stopping the recorder are only logged, while ones from source.close()
         * propagate.
         */
        public void close() throws IOException {
            if (source != null) {
                source.close();
            } else {
                if (audioRecorder != null) {
                    try {
                        audioRecorder.stop();
                        audioRecorder.release();
                        audioRecorder = null;
                    } catch (Exception e) {
                        LogUtil.e(TAG, "AudioRecord closing Exception");
                        e.printStackTrace();
                    }
                }
            }
            mIsReadingRun = false;

            if (ConfigUtil.isEnableAEC()) {
                AecManager.getInstance().free();
            }
        }
    }
}
