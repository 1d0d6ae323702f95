/*
 * Reads 16-bit audio bytes from a ring buffer, mBeamBufferData, whose fill level is tracked by the
 * ever-growing byte counters mLimit (bytes made available) and mPosition (bytes consumed). init
 * must run before addLimit, getLimit or read, because it sizes the buffer and resets both
 * counters. Callers put data into the buffer and announce it through addLimit, while read copies
 * it out, wrapping at the buffer end. Once stop is called, read returns -1.
 */
package com.baidu.speech.audio;

import com.baidu.speech.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

/**
 * 从Beam中读取数据
 */
public class InputStreamBEAM extends InputStream {

    public static String TAG = "InputStreamBEAM";
    public int mBeadBufferLength;
    public static final int PACKAGE_IN_ENERGY = 4;
    public static final int PACKAGE_OUT_HEAD = 2;
    public static int PACKAGE_IN_BEAM = PACKAGE_IN_ENERGY * 16;
    public static int PACKAGE_IN_PCM_COMPRESS = 14 * 4;
    public double maxLong = (Math.pow(2, 63) - 1);
    public long mLimit = 0;
    public long mPosition = 0;
    public byte[] mBeamBufferData;
    public boolean mLeft;

    public int beamReadTimeOut;
    public boolean isStop;

    public InputStreamBEAM(boolean left_right) {
        mLeft = left_right;
        beamReadTimeOut = 0;
        isStop = false;
    }

    /**
     * 增加可读取的数据长度，接近溢出时按环形缓冲区长度取模
     *
     * @param addLimit byte
     */

    public void addLimit(long addLimit) {
        // The comparison is done in double; near overflow, mLimit is folded to its offset inside
        // the ring before adding.
        if (maxLong - mLimit <= addLimit) {
            mLimit = mLimit % mBeadBufferLength + addLimit;
        } else {
            mLimit += addLimit;
        }
    }

    public int getLimit() {
        return (int) mLimit % mBeadBufferLength;
    }

    public void init() {
        // (64 + 2 + 56) * 64 = 7808 bytes.
        mBeadBufferLength = (PACKAGE_IN_BEAM + PACKAGE_OUT_HEAD + PACKAGE_IN_PCM_COMPRESS) * 64;
        mBeamBufferData = new byte[mBeadBufferLength];

        mLimit = 0;
        mPosition = 0;
    }

    /**
     * 不支持单字节读取
     *
     * @throws java.io.IOException
     */
    @Override
    public int read() throws IOException {
        LogUtil.e(TAG, " InputStreamMine read()");
        throw new IOException("read not support");
    }


    /**
     * 没有足够数据时最多等待约70ms，仍不够则返回0；停止后返回-1
     *
     * @param b
     * @param off
     * @param len
     * @return
     * @throws IOException
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int l = 0;
        synchronized (this) {
            // A wait happens only when every announced byte has been consumed; it lasts at most 70
            // one-millisecond sleeps and ends early once len bytes are available.
            if (mPosition >= mLimit) {
                int i = 0;
                while (i < 70 && mLimit - mPosition < len) {
                    try {
                        Thread.sleep(1);
                        // Counts sleeps across calls until a successful read resets it, and
                        // appears in the interrupt message.
                        beamReadTimeOut++;
                        i++;
                    } catch (InterruptedException e) {
                        throw new InterruptedIOException("beamReadTimeOut" + beamReadTimeOut + "error" + e);
                    }
                }
            }

            // Only whole requests are served, so l is either 0 or len.
            if (mLimit - mPosition >= len) {
                beamReadTimeOut = 0;
                // Example: with a 7808-byte ring, mPosition 7800 and len 20, offset is 7800, len1
                // is 8 and len2 is 12.
                int offset = (int) (mPosition % mBeadBufferLength);
                int len1 = Math.min(len, mBeadBufferLength - offset);
                int len2 = len - len1;
                LogUtil.e(TAG, "Beam, mBeamBufferData: " + mBeamBufferData.length + ",p=" + offset + ",buffer=" + b.length + "off" + off + ":len1:" + len1 + ", len2:" + len2);
                // 环形缓冲区：先读到末尾，剩余部分从头读取
                System.arraycopy(mBeamBufferData, offset, b, off, len1);
                if (len2 > 0)
                    System.arraycopy(mBeamBufferData, 0, b, off + len1, len2);
                l = len1 + len2;
                if (maxLong - mPosition <= l) {
                    mLimit = mLimit % mBeadBufferLength;
                    mPosition += l;
                } else {
                    mPosition += l;
                }
            }
            // The stop flag wins even if bytes were just copied into b.
            if (isStop) {
                l = -1;
                return l;
            } else
                return l;
        }

    }

    public void stop() {
        isStop = true;
    }
}
