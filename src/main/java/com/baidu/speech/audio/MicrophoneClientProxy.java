/*
 * Pumps audio from an input stream into a socket wrapper on a dedicated audio-priority thread.
 * setSource must supply the stream and socket before executeThread submits run to the
 * single-thread executor. Each loop hands a ReadCallable to a second executor, waits up to two
 * seconds for it to fill a buffer chosen by mInfile, then writes that many bytes. An exception
 * thrown inside the loop, including a timeout or end of stream, sends a six-byte end frame, and
 * the socket, stream and executor are then released.
 */
package com.baidu.speech.audio;

import android.os.Process;
import android.text.TextUtils;

import com.baidu.speech.process.ProcessAudioManager;
import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.audioproc.HPFManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class MicrophoneClientProxy implements Runnable {
    public static final String TAG = "MicrophoneClientProxy";
    /**
     * Selects the buffer and read mode: "micDouble", "2", "1", or any other value for the feed
     * path. It is also appended to thread names and checked for emptiness when the end frame is
     * built.
     */
    public String mInfile;
    public int mAudioSource;
    public long mStartAudioPkgIndex;
    public boolean mIsMulti;

    public InputStream mSource;
    public MicrophoneServer.SocketWrap mSocketWrap; // 服务端套接字
    public DataInputStream mIn; // 数据流

    /**
     * A 1024-byte buffer shared by the "1" and "2" modes; ReadCallable fills it and run writes it.
     */
    public byte[] mBuffer;
    public byte[] bufferLeft;
    /**
     * A 2048-byte buffer for the "micDouble" mode, created at the start of run.
     */
    public byte[] bufferDouble;

    /**
     * Runs this proxy's run loop; releaseClientProxy shuts it down.
     */
    public ExecutorService mThreadExecutor = Executors.newSingleThreadExecutor();

    /**
     * Loop stop flag, set on end of data or on any exception.
     */
    public boolean runError = false;

    /**
     * A separate executor for the blocking reads, so that run can bound each read with a timeout
     * instead of blocking on the stream itself.
     */
    public ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();

    public Future<Integer> future;


    public MicrophoneClientProxy(String infile, int audioSource, long startAudioPkgIndex, boolean isMulti) {
        this.mInfile = infile;
        this.mAudioSource = audioSource;
        this.mStartAudioPkgIndex = startAudioPkgIndex;
        this.mIsMulti = isMulti;
    }

    /**
     * The from label only appears in the log.
     */
    private void initArrayAndStatus(String from) {
        mBuffer = new byte[1024];
        LogUtil.i(TAG, "MicrophoneServer initArrayAndStatus，from: " + from + ",runError=" + runError);
    }

    private void sendDataToNative(OutputStream outputStream, MicrophoneServer.SocketWrap socketWrap) throws IOException {
    }

    /**
     * Call setSource first, since run dereferences mSocketWrap and mIn without null checks.
     */
    public void executeThread() {
        mThreadExecutor.execute(this);
    }

    public int getAudioSource() {
        return mAudioSource;
    }

    public DataInputStream getIn() {
        return mIn;
    }

    public String getInfile() {
        return mInfile;
    }

    public MicrophoneServer.SocketWrap getSocketWrap() {
        return mSocketWrap;
    }

    public long getStartAudioPkgIndex() {
        return mStartAudioPkgIndex;
    }

    public boolean isMulti() {
        return mIsMulti;
    }

    /**
     * Closes the output stream before the socket, each in its own try so that one failure does not
     * skip the rest. Then it closes and clears mIn and stops the run executor. It is called from
     * run's finally block, so it runs however the loop ends.
     */
    public void releaseClientProxy() {
        try {
            mSocketWrap.getOutputStream().close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "mSocketWrap.getOutputStream close exception. msg: " + e.getMessage());
        }
        try {
            mSocketWrap.close();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, "mSocketWrap close exception msg. " + e.getMessage());
        }
        LogUtil.i(TAG, "mRemoteOutputStreams.clear proxy: " + this);
        if (mIn != null) {
            try {
                LogUtil.i(TAG, "mIn.close().....");
                mIn.close();
                mIn = null;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i(TAG, "mIn.close().....exception");
            }
        }
        if (mThreadExecutor != null && !mThreadExecutor.isShutdown()) {
            mThreadExecutor.shutdownNow();
        }
    }

    @Override
    public void run() {
        // 从输入流中读取数据并写入套接字，runError == true时结束循环
        Thread.currentThread().setName("sdk_rd_rw" + mInfile);
        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
        try {
            LogUtil.i(TAG, "MicrophoneServer run ......");
            // A one-element array lets ReadCallable on the reader thread report the byte count
            // back. It starts at -1, and future.get returning makes the reader's write visible
            // here.
            final int[] lenPointer = new int[]{-1};
            // 建立缓冲区
            if ("micDouble".equals(mInfile)) {
                bufferDouble = new byte[1024 * 2];
            } else if ("2".equals(mInfile)) {
                initArrayAndStatus("MIC_WAKEUP");
            } else if ("1".equals(mInfile)) {
                initArrayAndStatus("MIC_ASR");
            } else {
                bufferLeft = new byte[1024];
                initArrayAndStatus("feed");
            }
            while (!runError) {
                LogUtil.e(TAG, "runError=" + runError);
                future = newSingleThreadExecutor.submit(new ReadCallable(this, lenPointer));
                // Waits at most 2000 ms. A TimeoutException, or an ExecutionException wrapping the
                // reader's exception, jumps to the catch block that sends the end frame. The
                // returned value is ignored in favour of lenPointer.
                future.get(2000L, TimeUnit.MILLISECONDS);
                int readLen = lenPointer[0];
                // A zero count skips the write and starts another read.
                if (readLen == 0) {
                    LogUtil.e(TAG, "mic read readLen: " + readLen);
                    continue;
                }

                LogUtil.e(TAG, "mic writeLen: " + readLen);
                OutputStream outputStream = mSocketWrap.getOutputStream();
                // A negative count is turned into an exception so that the catch block sends the
                // end frame.
                if (lenPointer[0] < 0) {
                    LogUtil.e(TAG, "out Exception end of data mInfile : " + mInfile);
                    runError = true;
                    throw new Exception("end of data");
                }
                // The written buffer matches the one ReadCallable filled for the same mInfile; for
                // example, micDouble writes 2048 bytes from bufferDouble.
                if ("micDouble".equals(mInfile)) {
                    outputStream.write(bufferDouble, 0, lenPointer[0]);
                } else if ("2".equals(mInfile)) {
                    outputStream.write(mBuffer, 0, lenPointer[0]);
                } else if ("1".equals(mInfile)) {
                    outputStream.write(mBuffer, 0, lenPointer[0]);
                } else {
                    // On the feed path, high-pass filtering takes precedence over AGC. processDrc
                    // gets the offset and length, while process gets the whole bufferLeft. In both
                    // cases only the first lenPointer[0] bytes of the result are written.
                    if (((HPFManager.getInstance().getEnableHpf()) ? 1 : 0) > 0) {
                        outputStream.write(HPFManager.getInstance().process(bufferLeft), 0, lenPointer[0]);
                    } else if (ProcessAudioManager.getInstance().isEnableAgc()) {
                        LogUtil.e(TAG, "isEnableAgc len[0] : " + lenPointer[0]);
                        byte[] enableAudioProcess = HPFManager.getInstance().processDrc(bufferLeft, 0, lenPointer[0]);
                        outputStream.write(enableAudioProcess, 0, lenPointer[0]);
                    } else {
                        outputStream.write(bufferLeft, 0, lenPointer[0]);
                    }
                }
            }

        } catch (Exception e) {
            LogUtil.e(TAG, "MicrophoneServer mSocketWrap close Exception: " + e.getMessage());
            e.printStackTrace();
            // 此处需要加置位符
            runError = true;
            // 发送结束帧
            try {
                OutputStream outputStream = mSocketWrap.getOutputStream();
                byte[] endBuffer;
                // The end frame has six bytes: the first is 0 when mInfile is null or empty and 1
                // otherwise. A failure while writing it is only printed.
                if (TextUtils.isEmpty(mInfile)) {
                    endBuffer = new byte[]{0, 0, 0, 0, 0, 0,};
                } else {
                    endBuffer = new byte[]{1, 0, 0, 0, 0, 0,};
                }
                outputStream.write(endBuffer, 0, endBuffer.length);
            } catch (Exception outEx) {
                outEx.printStackTrace();
            }
        } finally {
            releaseClientProxy();
        }
    }

    public void setIn(DataInputStream in) {
        this.mIn = in;
    }

    /**
     * Wraps source in a new DataInputStream for ReadCallable's readFully calls.
     */
    public void setSource(InputStream source, MicrophoneServer.SocketWrap socketWrap) {
        mSource = source;
        mIn = new DataInputStream(source);
        this.mSocketWrap = socketWrap;
    }
}
