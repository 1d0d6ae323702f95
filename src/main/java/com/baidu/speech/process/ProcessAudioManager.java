/*
 * Runs two-channel voice-activity processing, and wraps a native audio-processing loader behind a
 * lazily created singleton. For vadType above 1, processData initializes EvadJni and sizes packets
 * in initProcess. It then starts one background thread that reads equal-size packets from a left
 * and a right stream, feeds a value from each to EvadJni.core, and keeps per-channel speech
 * segment counters in static fields. Each packet, shifted by two bytes, is appended to the left or
 * right InputStreamBEAM pool that the static getters expose. setStop(true) ends the loop and the
 * thread's finally block frees the pools, while init, reset, uninit and run share the instance
 * lock around BDSSDKLoader calls.
 */
package com.baidu.speech.process;

import android.text.TextUtils;

import com.baidu.speech.SpeechConstant;
import com.baidu.speech.audio.BeamFileInputStream;
import com.baidu.speech.audio.InputStreamBEAM;
import com.baidu.speech.core.BDSSDKLoader;
import com.baidu.speech.utils.LogFile;
import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ProcessAudioManager {

    public static final String TAG = "ProcessAudioManager";

    /**
     * Each path string is a '#' followed by the fully qualified name of one of this class's static
     * accessors; the getters below return them unchanged.
     */
    public String infilePathBeam = "#com.baidu.speech.process.ProcessAudioManager.getBeamStream()";

    public String infilePathLeft = "#com.baidu.speech.process.ProcessAudioManager.getExtSourceLeft()";

    public String infilePathRight = "#com.baidu.speech.process.ProcessAudioManager.getExtSourceRight()";
    public String infilePathBeamLeft = "#com.baidu.speech.process.ProcessAudioManager.getBeamLeft()";

    public String infilePathBeamRight = "#com.baidu.speech.process.ProcessAudioManager.getBeamRight()";
    public boolean hasInit = false;

    public boolean enableAgc = false;

    /**
     * Starts true. initProcess resets counters and packet sizes only while this is true and then
     * clears it, and the reader thread loops only while it is false.
     */
    public boolean isStop = true;

    public boolean isReadFile = false;

    public long waitTime = 800;

    public long waitStreamTimeout = 2000;

    public float energyLeft = 0f;
    public float energyRight = 0f;
    public int beamEnergyIndex;
    public int beamLength;
    public int arrayLengthin;
    public int arrayLengthout;
    /**
     * Largest long value held as a double; addLimit compares the room left below it with each
     * increment so mLimit does not pass the long range.
     */
    public double maxLong = Math.pow(2, 63) - 1;
    /**
     * Running count of output bytes, advanced by arrayLengthout once per left/right packet pair;
     * the segment begin and end fields below copy its value.
     */
    public long mLimit = 0;
    public int mVadLeft = 0;
    public int mVadRight = 0;
    public boolean policyUploadLeft = true;
    public boolean policyUploadRight = true;
    /**
     * Segment bookkeeping is static, so every instance shares it and it can be read without the
     * singleton; initProcess zeroes it when a session starts.
     */
    public static long mVadBeginPkgIndexLeft = 0;//开始位置左
    public static long mVadEndPkgIndexLeft = 0;//结束位置左
    public static int mVadBeginPkgNumLeft = 0;
    public static long asrIndexLeft = 0;//是第几次出现的

    public static long mVadBeginPkgIndexRight = 0;//开始位置右
    public static long mVadEndPkgIndexRight = 0;//结束位置右
    public static int mVadBeginPkgNumRight = 0;
    public static long asrIndexRight = 0;//是第几次出现的
    public static InputStream inputStreamBeam;
    public static InputStreamBEAM leftBeam;
    public static InputStreamBEAM rightBeam;
    public boolean isBeam = false;
    public String mFileName = "/sdcard/asr/input2";

    /**
     * Filled by EvadJni.getTwsUnpack for each packet; the shown code reads both entries only for
     * logging.
     */
    public float[] leftunpack = new float[2];
    public float[] rightunpack= new float[2];

    /**
     * Dispatches on vadType: 1 goes to the private overload, which only logs; values above 1 start
     * a packet session; 0 and negatives do nothing. An exception during session setup is printed,
     * not rethrown, so callers see no failure from that branch.
     */
    public void processData(InputStream streamLeft, InputStream streamRight, int vadType) throws Exception {
        LogUtil.e(TAG, " processData type " + vadType);
        if (vadType == 1) {
            processData(streamLeft, streamRight);

        } else if (vadType > 1) {
            try {
                //beam初始化
                EvadJni.init();
                // EvadJni.init above runs on every call, even when a session is already active and
                // initProcess leaves its state alone.
                initProcess(vadType);
                LogUtil.e(TAG, "processData version" + EvadJni.getInfoVersion());
                //初始化beam相关数据
                processDataBeam(streamLeft, streamRight);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    private void processData(InputStream streamLeft, InputStream streamRight) {

        LogUtil.e(TAG, "processData start ");
    }

    //beam实时处理
    private void processDataBeam(InputStream leftStream, InputStream rightStream) {
        LogUtil.e(TAG, "processData creat ");
        // The pools are created or reused before the thread check, so they exist even when a
        // reader thread is already running and no new one starts.
        final InputStreamBEAM beamLeft = getExtSourceLeft();
        final InputStreamBEAM beamRight = getExtSourceRight();
        // Only one reader thread runs at a time; setStop(true) clears this field so a later call
        // can start a new one.
        if (threadProcess == null) {
            LogUtil.e(TAG, "processData  start");
            threadProcess = new Thread(new Runnable() {

                @Override
                public void run() {
                    Thread.currentThread().setName("sdk_process_read");
                    byte[] bufferLeft = new byte[arrayLengthin];
                    byte[] bufferRight = new byte[arrayLengthin];

                    //out[0-1]是指数 后面是数据
                    byte[] bufferLeftOut = new byte[arrayLengthout];
                    byte[] bufferRightOut = new byte[arrayLengthout];
                    try {
                        LogUtil.e(TAG, "Beam,processData start  before while");
                        int policyIsUpLeft = 0;
                        int policyIsUpRight = 0;
                        // Each outer pass waits up to about 20 ms, in 1 ms sleeps, for both
                        // streams to hold a full input packet, then drains every complete pair. If
                        // they never fill, the inner loop is skipped and the wait repeats until
                        // isStop becomes true. An interrupt during a sleep throws out of the loop
                        // into the finally block.
                        while (!isStop) {
                            // wait for stream enough
                            for (int index = 0; index < 20; index++) {
                                if (leftStream.available() < arrayLengthin
                                        || rightStream.available() < arrayLengthin) {
                                    Thread.sleep(1);
                                } else {
                                    break;
                                }
                            }

                            LogUtil.e(TAG, "processData  run");
                            // Packets are taken only in pairs, one arrayLengthin-sized packet from
                            // each stream, so left and right stay aligned packet for packet.
                            while (leftStream.available() >= arrayLengthin && rightStream.available() >= arrayLengthin
                                    && !isStop) {
                                // The right packet is read inside the log call that follows, so
                                // bufferRight is filled before values are taken from it.
                                int lengthLeft = leftStream.read(bufferLeft);
                                LogUtil.e(TAG,
                                        "processData  run" + " lengthRight:" + rightStream.read(bufferRight)
                                                + "lengthLeft" + lengthLeft);
                                //左右麦克风能量值
                                energyLeft = Util.byte2float(bufferLeft, beamEnergyIndex);
                                energyRight = Util.byte2float(bufferRight, beamEnergyIndex);
                                // The float and int views both start at beamEnergyIndex, the first
                                // of the four bytes after the package; with type 3 that is offset
                                // 120 in a 124-byte packet. The floats go to core and the ints to
                                // getTwsUnpack.
                                int energyCountLeft = Util.bytesToInt(bufferLeft, beamEnergyIndex);
                                int energyCountRight = Util.bytesToInt(bufferRight, beamEnergyIndex);
                                // core receives the two float values as one pair. Its return value
                                // is only logged, and the per-channel VAD results are read
                                // separately right after.
                                int position = EvadJni.core(new float[]{energyLeft, energyRight}, 1);
                                // The counter advances before the VAD checks, so a segment's begin
                                // index already counts the current packet: with type 3, a start on
                                // the third packet records 3 × 122 = 366.
                                addLimit(arrayLengthout);

                                mVadLeft = EvadJni.podLeftVad();
                                mVadRight = EvadJni.podRightVad();

                                EvadJni.getTwsUnpack(leftunpack,energyCountLeft);
                                EvadJni.getTwsUnpack(rightunpack,energyCountRight);

                                if (SpeechConstant.isDebug) {
                                    String strDebug = "evad_process data =" + leftunpack[0] + " " + leftunpack[1] + " " + rightunpack[0] + " " + rightunpack[1]
                                            + " ｜ process return = " + position+ "\n"
                                            + "evad_vad1 result : " + mVadLeft + "\n"
                                            + "evad_vad2 result : " + mVadRight + "\n";
                                    LogFile.getInstall().saveString(strDebug);
                                }


                                // Per-channel state machine, where policyUploadLeft true means
                                // idle. Silence while idle gives status 0. Voice while idle opens
                                // a segment: it bumps asrIndexLeft, records the begin counter and
                                // VAD value, clears the end and gives 1. Voice while open gives 2,
                                // and silence while open records the end and gives 3. A negative
                                // VAD value matches no branch and keeps the previous status. Only
                                // resetPolicyUploadLeft returns the channel to idle, so a closed
                                // segment stays at status 3 until then.
                                if (mVadLeft == 0 && policyUploadLeft) {
                                    policyIsUpLeft = 0;
                                } else if (mVadLeft > 0
                                        && policyUploadLeft
                                ) {
                                    asrIndexLeft++;
                                    mVadBeginPkgIndexLeft = mLimit;
                                    mVadBeginPkgNumLeft = mVadLeft;
                                    mVadEndPkgIndexLeft = 0;
                                    policyUploadLeft = false;
                                    policyIsUpLeft = 1;
                                } else if (mVadLeft > 0 && !policyUploadLeft) {
                                    policyIsUpLeft = 2;
                                } else if (mVadLeft == 0 && !policyUploadLeft) {
                                    // The end keeps the counter of the first silent packet; later
                                    // silent packets leave it unchanged until a new segment zeroes
                                    // it.
                                    if (mVadEndPkgIndexLeft == 0) {
                                        mVadEndPkgIndexLeft = mLimit;
                                    }
                                    policyIsUpLeft = 3;
                                }
                                LogUtil.d(TAG, "Beam,mic0:mVadLeft=" + mVadLeft + ",statusLeft=" + policyIsUpLeft + ",policyUploadLeft" + policyUploadLeft + ",mVadBeginPkgIndexLeft=" + mVadBeginPkgIndexLeft + ",mLimit=" + mLimit+",postion:"+position+ "leftunpack:"+leftunpack[0]+ ","+leftunpack[1]);
                                // Same state machine for the right channel, which
                                // resetUolicyUploadRight returns to idle.
                                if (mVadRight == 0 && policyUploadRight) {
                                    policyIsUpRight = 0;
                                } else if (mVadRight > 0
                                        && policyUploadRight
                                ) {
                                    asrIndexRight++;
                                    mVadBeginPkgIndexRight = mLimit;
                                    mVadBeginPkgNumRight = mVadRight;
                                    mVadEndPkgIndexRight = 0;
                                    policyUploadRight = false;
                                    policyIsUpRight = 1;
                                } else if (mVadRight > 0 && !policyUploadRight) {
                                    policyIsUpRight = 2;
                                } else if (mVadRight == 0 && !policyUploadRight) {
                                    if (mVadEndPkgIndexRight == 0) {
                                        mVadEndPkgIndexRight = mLimit;
                                    }
                                    policyIsUpRight = 3;
                                }

                                LogUtil.d(TAG, "Beam,mic1:mVadRight=" + mVadRight + ",statusRight=" + policyIsUpRight + ",policyUploadRight" + policyUploadRight + ",mVadBeginPkgIndexRight=" + mVadBeginPkgIndexRight + ",mLimit=" + mLimit+",postion:"+position +"rightunpack:"+rightunpack[0]+ ","+rightunpack[1]);


                                // The packet body (beamLength bytes, without the trailing four)
                                // goes to offset 2 of the output. Bytes 0 and 1 are never written
                                // here, so they keep their zeroed initial value. The output is
                                // then written into the pool buffer at the pool's current limit,
                                // and the limit is advanced by arrayLengthout.
                                if (leftBeam != null) {
                                    //左麦克风
                                    System.arraycopy(bufferLeft, 0, bufferLeftOut, 2, beamLength);
                                    LogUtil.e(TAG, "Beam,mic0:mVadLeft=" + bufferLeftOut.length);
                                    System.arraycopy(bufferLeftOut, 0, beamLeft.mBeamBufferData, beamLeft.getLimit(),
                                            arrayLengthout); //写入数据

                                    //指针移动
                                    beamLeft.addLimit(arrayLengthout);
                                }


                                // Mirrors the left copy into the right pool.
                                if (rightBeam != null) {
                                    //右麦克风
                                    System.arraycopy(bufferRight, 0, bufferRightOut, 2, beamLength);
                                    System.arraycopy(bufferRightOut, 0, beamRight.mBeamBufferData, beamRight.getLimit(),
                                            arrayLengthout); //写入数据

                                    //指针移动
                                    beamRight.addLimit(arrayLengthout);
                                }


                                LogUtil.e(TAG, "startWaitTime" + System.currentTimeMillis());

                            }
                        }

                    } catch (Exception e) {
                        LogUtil.e(TAG, "processData exception");
                        e.printStackTrace();
                    } finally {
                        // Runs on every exit, normal or exceptional. Unless a newer session has
                        // already started, setStop interrupts and forgets this thread and
                        // releases EvadJni (only when isBeam is set).
                        // resetBeam then drops both pools, so the next start creates fresh ones.
                        if (threadProcess == Thread.currentThread()
                                || (threadProcess == null && isStop)) {
                            setStop(true);
                            resetBeam();
                        }
                        // The source streams are closed on every exit, including when a newer
                        // session owns the shared state and the cleanup above is skipped.
                        closeQuietly(leftStream);
                        closeQuietly(rightStream);
                    }
                    LogUtil.e(TAG, "processData end  ");

                }
            });

            threadProcess.setName("threadProcess");
            threadProcess.start();
        }

    }

    /**
     * Adds cawNum to mLimit. If the addition would reach the long range, mLimit is first reduced
     * modulo 491520 and then cawNum is added. An increment of 122 normally just adds, so 244
     * becomes 366.
     */
    final void addLimit(long cawNum) {
        if (maxLong - mLimit <= (double) cawNum) {
            mLimit = mLimit % 491520 + cawNum;
        } else {
            mLimit += cawNum;
        }

    }

    /**
     * Casts mLimit to int, then takes the remainder modulo 491520.
     */
    private int getLimit() {
        return (int) mLimit % 491520;
    }

    public Thread threadProcess;

    public ProcessAudioManager() {
    }

    /**
     * The holder class loads on the first call, so the instance is created lazily and once. The
     * public constructor still allows other instances, and these share the static fields.
     */
    public static ProcessAudioManager getInstance() {

        return ProcessAudioManagerHolder.INSTANCE;

    }


    public static class ProcessAudioManagerHolder {
        public static final ProcessAudioManager INSTANCE = new ProcessAudioManager();

        private ProcessAudioManagerHolder() {
        }
    }

    /**
     * Skips null entries, and prints an IOException from one close without stopping the rest.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public float getQuality(short[] pcmDataIn1, short[] pcmDataOut1) {
        return ProcessAudio.getSnr(pcmDataIn1, pcmDataOut1);
    }

    /**
     * Delegates to EvadJni.clear; the upload flags and segment fields of this class are left as
     * they are.
     */
    public void clearPolicy() {
        EvadJni.clear();
    }

    public long getWaitStreamTimeout() {
        return waitStreamTimeout;
    }

    public void setWaitStreamTimeout(long waitStreamTimeout) {
        this.waitStreamTimeout = waitStreamTimeout;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public String getLeftPath() {
        return infilePathLeft;
    }

    public String getRightPath() {
        return infilePathRight;
    }

    public String getInfilePathBeam() {
        return infilePathBeam;
    }

    public boolean isBeam() {
        return isBeam;
    }

    public void setBeam(boolean beam) {
        isBeam = beam;
    }

    public String getBeamLeftPath() {
        return infilePathBeamLeft;
    }

    public String getBeamRightPath() {
        return infilePathBeamRight;
    }

    public boolean isReadFile() {
        return isReadFile;
    }

    public void setReadFile(boolean readFile) {
        isReadFile = readFile;
    }

    public boolean isStop() {
        return isStop;
    }

    /**
     * Does nothing unless isBeam is set. Otherwise it stores the flag; on true it interrupts the
     * reader thread, which breaks any sleep, and forgets it so processDataBeam can start a new
     * one. EvadJni.release runs for both true and false, and any exception is printed.
     */
    public void setStop(boolean stop) {
        if (isBeam) {
            try {
                isStop = stop;
                LogUtil.e(TAG, "ProcessAudioManager setStop " + isStop);
                if (stop) {
                    if (threadProcess != null) {
                        try {
                            threadProcess.interrupt();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        threadProcess = null;
                        LogUtil.e(TAG, " stop threadProcess");
                    }
                }
                EvadJni.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the left channel to idle, so the next voiced packet opens a new segment and
     * increments asrIndexLeft.
     */
    public void resetPolicyUploadLeft() {
        LogUtil.e(TAG, "Beam,mic0,resetPolicyUploadLeft,policyUploadLeft=" + policyUploadLeft);
        policyUploadLeft = true;
    }

    public void resetUolicyUploadRight() {
        LogUtil.e(TAG, "Beam,mic1,resetPolicyUploadLeft,policyUploadRight=" + policyUploadRight);
        policyUploadRight = true;
    }


    /**
     * Returns whatever initInfileInputStream last stored, which is null until it has stored a
     * stream.
     */
    public static InputStream getBeamStream() throws Exception {
        LogUtil.e(TAG, "InputStream getBeamStream");
        return inputStreamBeam;
    }

    /**
     * 获取左麦克风的beam流
     *
     * @return 左麦克风流
     * @throws Exception 异常
     */
    public static InputStream getBeamLeft() throws Exception {
        // Returns the pool without creating it, so this is null before getExtSourceLeft runs or
        // after resetBeam.
        LogUtil.e(TAG, "InputStream getBeamStream");
        return leftBeam;
    }

    /**
     * 获取右麦克风的beam流
     *
     * @return 右麦克风流
     * @throws Exception 异常
     */
    public static InputStream getBeamRight() throws Exception {
        // Returns the pool without creating it, so this is null before getExtSourceRight runs or
        // after resetBeam.
        LogUtil.e(TAG, "InputStream getBeamStream");
        return rightBeam;
    }


    //左麦克风缓存池
    public static InputStreamBEAM getExtSourceLeft() {
        // Creates and initializes the left pool under the class lock, so concurrent callers get
        // one instance; the constructor argument is true here and false for the right pool.
        synchronized (ProcessAudioManager.class) {
            LogUtil.e(TAG, "InputStream getExtSource");
            if (leftBeam == null) {
                leftBeam = new InputStreamBEAM(true);
                leftBeam.init();
            }
            return leftBeam;
        }

    }

    //右麦克风缓存池
    public static InputStreamBEAM getExtSourceRight() {
        synchronized (ProcessAudioManager.class) {
            LogUtil.e(TAG, "InputStream getExtSource");
            if (rightBeam == null) {
                rightBeam = new InputStreamBEAM(false);
                rightBeam.init();
            }
            return rightBeam;
        }

    }


    /**
     * An empty or null path keeps the given stream. Otherwise a BeamFileInputStream is opened on
     * the path, and if the file is missing inputStreamBeam keeps its previous value.
     */
    public void initInfileInputStream(InputStream stream, String infilePath) {
        if (TextUtils.isEmpty(infilePath)) {
            inputStreamBeam = stream;
        } else {
            try {
                inputStreamBeam = new BeamFileInputStream(infilePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

    }


    public void uninit() {
        synchronized (ProcessAudioManager.this) {
            hasInit = false;
            BDSSDKLoader.uninit();
        }
    }

    /**
     * Loads once per hasInit cycle. A result of -1 triggers one uninit and retry, and hasInit
     * becomes true whatever the retry returns. reset and uninit clear the flag, so the next call
     * loads again.
     */
    public void init() {
        synchronized (ProcessAudioManager.this) {
            LogUtil.e(TAG, "hasInit " + hasInit);
            if (!hasInit) {
                int result = BDSSDKLoader.init();
                LogUtil.e(TAG, " hasInit result" + result);
                if (result == -1) {
                    BDSSDKLoader.uninit();
                    result = BDSSDKLoader.init();
                    LogUtil.e(TAG, "current hasInit result" + result);
                }
                hasInit = true;
            }
        }

    }

    public void reset() {
        synchronized (ProcessAudioManager.this) {
            hasInit = false;
            BDSSDKLoader.reset();
        }
    }

    /**
     * Takes the same lock as init, reset and uninit, so a processing call never overlaps them.
     */
    public int run(short[] inputBuffer, short[] noiseBuffer, short[] outputBuffer) {
        int wordCount;
        synchronized (ProcessAudioManager.this) {
            wordCount = BDSSDKLoader.run(inputBuffer, noiseBuffer, outputBuffer);
        }
        return wordCount;
    }

    public boolean isEnableAgc() {
        return enableAgc;
    }

    public void setEnableAgc(boolean enableAgc) {
        this.enableAgc = enableAgc;
    }

    /**
     * 初始化相关参数
     *
     * @param type
     */
    private void initProcess(int type) {
        LogUtil.e(TAG,"ProcessAudioManager initProcess "+isStop);
        // Runs only when no session is active, so a call during a running session keeps counters
        // and sizes. Clearing isStop here is what lets the reader loop run.
        if (isStop) {
            mLimit = 0;
            mVadLeft = 0;
            mVadRight = 0;
            asrIndexLeft = 0;
            asrIndexRight = 0;
            isStop = false;
            isReadFile = false;
            policyUploadLeft = true;
            policyUploadRight = true;
            mVadBeginPkgIndexLeft = 0;//开始位置左
            mVadBeginPkgNumLeft = 0;
            mVadEndPkgIndexLeft = 0;//结束位置左

            mVadBeginPkgIndexRight = 0;//开始位置右
            mVadBeginPkgNumRight = 0;
            mVadEndPkgIndexRight = 0;//结束位置右

            // Type 3 gives a package of 64 + 56 = 120 bytes, so arrayLengthin is 124,
            // beamEnergyIndex 120, beamLength 120 and arrayLengthout 122. Type 2 gives 64, 68, 64,
            // 64 and 66. Any other type keeps the sizes last set in InputStreamBEAM's static
            // fields.
            if (type == 3) {
                InputStreamBEAM.PACKAGE_IN_BEAM = 64;
                InputStreamBEAM.PACKAGE_IN_PCM_COMPRESS = 56;
            } else if (type == 2) {
                InputStreamBEAM.PACKAGE_IN_BEAM = 64;
                InputStreamBEAM.PACKAGE_IN_PCM_COMPRESS = 0;
            }

            int packageLength = InputStreamBEAM.PACKAGE_IN_BEAM + InputStreamBEAM.PACKAGE_IN_PCM_COMPRESS;

            arrayLengthin = packageLength + 4;
            beamEnergyIndex = packageLength;
            beamLength = InputStreamBEAM.PACKAGE_IN_BEAM + InputStreamBEAM.PACKAGE_IN_PCM_COMPRESS;

            arrayLengthout = beamLength + 2;

        }

    }


    /**
     * 文件读取
     *
     * @param filePath 文件地址
     * @return 数据
     */
    public static byte[] readFileToByteArray(String filePath) {
        // Reads the whole file into memory in 256-byte chunks; any exception is printed and null
        // is returned.
        File file = new File(filePath);
        FileInputStream fin = null;
        ByteArrayOutputStream baos = null;
        byte[] tempBuf = null;
        try {
            fin = new FileInputStream(file);
            baos = new ByteArrayOutputStream();
            byte[] buf = new byte[256];
            int len;
            while (true) {
                len = fin.read(buf);
                if (len == -1) {
                    break;
                }
                baos.write(buf, 0, len);
            }
            tempBuf = baos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null)
                    baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fin != null)
                    try {
                        fin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
        return tempBuf;
    }

    /**
     * Closes, then stops both pools and clears the static references, so getExtSourceLeft and
     * getExtSourceRight build new ones next time.
     */
    final void resetBeam() {
        closeQuietly(leftBeam);
        closeQuietly(rightBeam);
        if (leftBeam != null) {
            leftBeam.stop();
        }
        if (rightBeam != null) {
            rightBeam.stop();
        }
        leftBeam = null;
        rightBeam = null;
    }


    /**
     * Wraps the full file contents from readFileToByteArray in an in-memory stream.
     */
    public static ByteArrayInputStream retrieveByteArrayInputStream(String path) {

        return new ByteArrayInputStream(readFileToByteArray(path));
    }


}
