/*
 * Checks whether the microphone can record by opening a 44.1 kHz mono 16-bit PCM recorder,
 * starting it, checking its state and reading one buffer. It returns 1 when data arrives, -1 when
 * recording never starts, and -2 when start throws or the read yields nothing. Every return path
 * releases the recorder first, so each call uses the native recorder only briefly.
 */
package device;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 基于 AudioRecord 尝试录音，判断麦克风是否可用。
 */
public class AudioRecordProbe {
    /**
     * 使用 {@link android.media.AudioRecord} 一次性尝试录音，
     * 若 startRecording 后状态不进入 RECORDSTATE_RECORDING，视为被占用。
     *
     * @return 1 可用；-1 未进入录音状态；-2 启动录音失败或读取不到数据
     */
    public static int probeRecording() {
        // A fixed format is used: mono 16-bit means one short per sample, which matches the short
        // buffer below.
        int sampleRate = 44100;
        int channelConfig = AudioFormat.CHANNEL_IN_MONO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

        // getMinBufferSize gives the smallest internal buffer size in bytes for this format; the
        // recorder gets 100 times that size.
        int minBuffer = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        //1. 创建录音器
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                sampleRate, channelConfig, audioFormat, minBuffer * 100);
        // The buffer holds minBuffer shorts, and the read below asks for that many samples.
        short[] buffer = new short[minBuffer];

        // 2. 尝试录音
        try {
            // If startRecording throws, the recorder never started, so it is only released and not
            // stopped.
            recorder.startRecording();
        } catch (Exception e) {
            recorder.release();
            return -2;
        }

        // 3. 检测录音是否被占用
        if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // 录音器被占用
            stopAndRelease(recorder);
            // The recorder started without error but did not reach RECORDSTATE_RECORDING, which
            // counts as the microphone being held elsewhere.
            return -1;
        }

        // 录音状态正常，尝试读取数据判断是否可用
        int readSize = recorder.read(buffer, 0, minBuffer);
        // read returns the count of shorts read or a negative error code, so both no data and an
        // error lead to -2.
        if (readSize <= 0) {
            // 录音路线被占用
            stopAndRelease(recorder);
            return -2;
        }

        //一切正常
        // 4. 释放录音器
        stopAndRelease(recorder);
        return 1;
    }

    /**
     * stop comes before release; calling stop after release would use a freed recorder.
     */
    private static void stopAndRelease(AudioRecord recorder) {
        recorder.stop();
        recorder.release();
    }
}
