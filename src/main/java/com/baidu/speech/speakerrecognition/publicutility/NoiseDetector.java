/*
 * Records audio until at least 32000 bytes arrive, then judges whether background noise is loud by
 * comparing a decibel RMS of part of the recording against a threshold. performNoiseDetection
 * creates a fresh recorder whose inner callback appends each chunk to audioData. Once enough bytes
 * have built up, it stops the recorder and hands the detector to a NoiseDetectionThread, which
 * reads the shared audioData and stopped flag. The listener receives 0, 1, -1 for too few samples,
 * or a negative error code. Set a listener before performNoiseDetection, since the error paths
 * call it directly.
 */
package com.baidu.speech.speakerrecognition.publicutility;

import android.content.Context;

import com.baidu.speech.speakerrecognition.audio.AudioChunk;
import com.baidu.speech.speakerrecognition.audio.AudioRecorder;
import com.baidu.speech.speakerrecognition.audio.AudioRecorderListener;
import com.baidu.speech.speakerrecognition.utility.SpeechHelper;

public class NoiseDetector {
    public static final int ERROR_DETECTOR_OUT_OF_DATE = -101;
    public static final int ERROR_RECORDER_INIT_FAILED = -100;
    public NoiseDetectorListener listener;
    /**
     * Read by the recorder callback and the detection thread and written by cancel, hence
     * volatile. After construction, nothing here sets it back to false, so a detector runs once.
     */
    public volatile boolean stopped;
    public AudioRecorder recorder;
    public Context context;

    public byte[] audioData;
    public int dataLength;
    /**
     * Decibel threshold compared with 10*log10 of the mean squared sample; the default is 65.
     */
    public int noiseThreshold;

    boolean isStopped() {
        return stopped;
    }

    NoiseDetector.NoiseDetectorListener getListener() {
        return listener;
    }

    private int getDataLength() {
        return dataLength;
    }

    byte[] getAudioData() {
        return audioData;
    }

    private AudioRecorder getRecorder() {
        return recorder;
    }

    private void setDataLength(int length) {
        this.dataLength = length;
    }

    private void setAudioData(byte[] audioData) {
        this.audioData = audioData;
    }

    void setStopped(boolean isStopped) {
        this.stopped = isStopped;
    }

    public NoiseDetector(Context context) {
        dataLength = 0;
        stopped = false;
        noiseThreshold = 65;

        this.context = context;
    }

    public void performNoiseDetection() {
        if (stopped) {
            listener.onComplete(NoiseDetector.ERROR_DETECTOR_OUT_OF_DATE);
            return;
        }
        // Each run builds a new recorder and clears buffered audio, so no data carries over.
        initRecorder();
        recorder.start3();
    }

    private void initRecorder() {
        recorder = new AudioRecorder(this.context);
        NoiseDetectorCallback callback = new NoiseDetectorCallback();
        recorder.setListener(callback);
        dataLength = 0;
        audioData = null;
    }

    /**
     * 设置噪声门限
     */
    public void setNoiseThreshold(int threshold) {
        noiseThreshold = threshold;
    }

    /**
     * 计算RMS
     *
     * @return 0 小噪声；1 大噪声；-1 数据不足
     */
    int computeNoiseLevel(short[] data) {
        // At least 16000 samples are required, but only indices 8000 to 15999 are measured, so the
        // first 8000 are skipped.
        if (data != null && data.length >= 16000) {
            float temp = 0;
            for (int i = 8000; i < 16000; i++) {
                temp += data[i] * data[i];
            }
            double average = temp / 8000;

            // For example, if every sample is 1000, the average is 1000000 and the rms is 60,
            // below 65, giving 0. All-zero samples give negative infinity, which also returns 0.
            float rms = (float) (10 * Math.log10(average));

            if (rms < noiseThreshold) {
                return 0;
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }

    public void cancel() {
        stopped = true;
        // Requires performNoiseDetection to have run first, because recorder is only created
        // there.
        recorder.stop2(true, true);
    }

    public void setNoiseDetectorListener(NoiseDetectorListener l) {
        listener = l;
    }

    public interface NoiseDetectorListener {
        void onComplete(int errorCode);
    }

    public class NoiseDetectorCallback implements AudioRecorderListener {

        private NoiseDetectorCallback() {
        }

        @Override
        public void onAudioData(AudioRecorder recorder, AudioChunk chunk) {
            // Chunks arriving after cancel or after the result was delivered are dropped.
            if (isStopped()) {
                return;
            }

            SpeechLogger.logV("call back size: " + chunk.data.length);
            setDataLength(getDataLength() + chunk.data.length);
            setAudioData(SpeechHelper.concatBytes(getAudioData(), chunk.data));

            // With 3200-byte chunks, for example, this triggers on the tenth chunk.
            if (getDataLength() >= 32000) {
                //数据达到32000字节后停止录音并进行噪音检测
                getRecorder().stop2(true, false);
                new NoiseDetectionThread(NoiseDetector.this).start();
            }
        }

        @Override
        public void onFinished(AudioRecorder recorder, boolean initialized) {
            // Only an initialization failure is reported here; a successful result comes from the
            // detection thread instead.
            if (!initialized) {
                getListener().onComplete(ERROR_RECORDER_INIT_FAILED);
            }
        }

        @Override
        public void onError2(int code) {
            // Recorder error codes reach the listener unchanged, on the same channel as 0, 1 and
            // -1.
            getListener().onComplete(code);
        }

        @Override
        public void onStopped(AudioRecorder recorder) {

        }
    }
}
