/*
 * Maps voice-activity sequence numbers and package counts onto frame tags stored inside 1024-byte
 * packages of the shared ring buffer BaseMicInputStream.sDataAsr, and copies recognition audio
 * back out of that ring. getFrameNum is the common step: changeVADSeqtoFrame and fetchAsrAudio
 * both use it to read the tag of the package before a given index. fetchAsrAudio also records the
 * frame it started from in seqAsrCurrent, which getSeqAsrCurrentFrame returns.
 */
package com.baidu.speech.utils;

import com.baidu.speech.audio.BaseMicInputStream;
import com.baidu.speech.utils.audioproc.SigCommManager;

public class CommonParam {

    public static final String TAG = CommonParam.class.getSimpleName();
    public static String REQUEST_URL = "";
    public static String AGENT_URL = "";
    public static String TAG_TIME_ASR = "[JAVA_LOG_TIME_ASR]";
    public static int TAG_TIME_TYPE_ASR = 1;
    public static String TAG_TIME_WP = "[JAVA_LOG_TIME_WP]";
    public static int TAG_TIME_TYPE_WP;
    /**
     * Only fetchAsrAudio writes this, so it keeps its value from the last fetch until the next
     * one.
     */
    public static int seqAsrCurrent;  //读取数据的位置，也能得到帧号

    public static long getCurrentAudioFrame() {
        // The limit counts bytes, so integer division gives whole packages, and each package is
        // scaled by 32/10; for example, a limit of 10240 gives 10 packages and 32.
        long packageNum = BaseMicInputStream.getLimit() / 1024;
        long frameNum = (packageNum * 32) / 10;
        return frameNum;
    }

    // 将VAD的seq换算成帧号（水位线）
    public static int changeVADSeqtoFrame(int beamVadSeq) {
        // Scales by 10/8 and wraps at 65536 to match the tag range; for example, seq 800 gives
        // 1000. The value is returned even when the 375-frame drift check below only logs.
        int frame = beamVadSeq * 10 / 8;
        int realWatermark = frame % 65536;
        int latestWm = getFrameNum(BaseMicInputStream.getLimit() / 1024);
        LogUtil.d(TAG, "changeVADSeqtoFrame beamVadSeq=" + beamVadSeq
                + ", frame=" + frame
                + ", realWatermark=" + realWatermark
                + ", latestWm=" + latestWm);

        if (Math.abs(latestWm - realWatermark) > 3000 / 8) {  // 3s
            LogUtil.f(TAG, "latestWm - realWatermark > 3s");
        }

        return realWatermark;
    }

    // 从起始水位线到当前包之间的识别数据从环形缓冲区中取出
    public static byte[] fetchAsrAudio(int beginWm, long curPackageIndex) {
        if (curPackageIndex <= 0) {
            return null;
        }
        int frame = getFrameNum(curPackageIndex);
        LogUtil.d(TAG, "fetchAsrAudio beginWm=" + beginWm
                + ",curPackageIndex=" + curPackageIndex
                + ",curPackage wm=" + frame
                + ", fetch wm num: " + (frame - beginWm));
        if (frame <= 0) {
            return null;
        }
        int size = 0;
        // The watermark wraps at 65536, so a begin value above the current frame means the count
        // crossed zero; for example, begin 65500 and frame 20 give 56 frames.
        if (beginWm >= frame) {
            if (beginWm > frame) {
                size = (65536 + frame) - beginWm;
            } else {
                size = 0;
            }
        } else {
            size = frame - beginWm;
        }

        //限制最长获取3秒识别数据
        if (size * 8 >= 3000) {
            size = 0; //丢弃3秒之前的数据
        } else {
            size *= 256;
        }
        seqAsrCurrent = frame;
        if (size > 0) {
            //得到往回计算的数据的起点
            long startOffset = ((curPackageIndex - 1) * 1024L - size)
                    % 491520L;
            // Java % keeps the sign, so a span longer than the bytes written so far gives a
            // negative offset; the span is shortened and starts at 0.
            if (startOffset < 0) {
                LogUtil.e(TAG, "size=" + size + ",startOffset=" + startOffset);
                size += startOffset;
                startOffset = 0;
            }
            // Overwrites the current frame set above with the tag of the package before the start,
            // which is where the returned audio begins.
            seqAsrCurrent = getFrameNum(startOffset / 1024L);
            int secondSize = 0;
            byte[] buffer = new byte[size];
            String logMsg = "fetchAsrAudio size=" + size + ",startOffset=" + startOffset
                    + ",seqAsrCurrent=" + seqAsrCurrent;
            // 超过buffer环的长度的部分从0位置开始读取
            secondSize = (int) (startOffset % 491520L) + size
                    - 491520;
            logMsg += ", secondSize = " + secondSize;
            LogUtil.d(TAG, logMsg);
            if (secondSize > 0) { //两次读取
                System.arraycopy(BaseMicInputStream.sDataAsr,
                        (int) (startOffset % 491520L),
                        buffer, 0, size - secondSize);
                System.arraycopy(BaseMicInputStream.sDataAsr, 0,
                        buffer, size - secondSize, secondSize);
            } else {  //一次读取
                System.arraycopy(BaseMicInputStream.sDataAsr,
                        (int) (startOffset % 491520L),
                        buffer, 0, size);
            }
            return buffer;
        }
        return null;
    }

    //取出指定包的前一包数据，从中解析帧号
    public static int getFrameNum(long packageNum) {
        if (packageNum < 0) {
            LogUtil.e(TAG, "packageNum is negative:" + packageNum);
            return -1;
        }
        byte[] buf = new byte[1024];
        // Adding 490496 (the ring size minus one package) and taking the modulus again steps back
        // one package. Package 0 wraps to the ring's last package.
        long offset = (packageNum * 1024L % 491520L + 490496L) % 491520L;
        System.arraycopy(BaseMicInputStream.sDataAsr, (int) offset, buf, 0, 1024);
        int frameNum = SigCommManager.getInstance().getTagFromPCM(buf);
        LogUtil.v(TAG, "getFrameNum packageNum=" + packageNum + ",frameNum=" + frameNum);
        return frameNum;
    }

    public static int getSeqAsrCurrentFrame() {
        return seqAsrCurrent;
    }
}
