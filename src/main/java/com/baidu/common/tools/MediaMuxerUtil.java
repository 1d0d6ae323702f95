/*
 * Adds a raw PCM audio file to a video by copying the video's first video track into a new MP4
 * file and encoding the PCM to AAC as the audio track. runMuxing opens the extractor, encoder and
 * muxer, then loops feedInput and drainEncoder until the video copy and the encoding both report
 * done. The muxer starts only once the encoder reports its output format, so video samples are
 * read and written only after that point. feedInput reads one video sample into sampleBuffer and
 * bufferInfo, and drainEncoder writes it in the same loop turn. Success and failure both release
 * everything through stopMuxer before the listener is called.
 */
package com.baidu.common.tools;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;

import tasks.ExportCallback;

import app.util5.TaskExecutor2;

/**
 * Each static entry point builds a new instance, because the flags and counters below are never
 * reset after a run.
 */
public class MediaMuxerUtil {
    public MediaExtractor extractor;
    public MediaMuxer muxer;

    public MediaCodec encoder;
    /**
     * bufferInfo and sampleBuffer hold the single video sample that feedInput has read and
     * drainEncoder has not yet written.
     */
    public MediaCodec.BufferInfo bufferInfo;
    public ByteBuffer sampleBuffer;
    public FileInputStream inputStream;
    /**
     * Advanced before each chunk is queued, so the first chunk is stamped with its own duration
     * rather than zero.
     */
    public long audioTimeUs; // 音频进度（微秒）


    /**
     * Both indices come from addTrack and stay -1 until their track is added.
     */
    public int videoTrackIndex = -1;
    public int encoderTrackIndex = -1;

    /**
     * The muxing loop ends once sampleWriteDone and encoderDone are both true.
     */
    public boolean extractorEos = false;
    public boolean inputEos = false;
    public boolean sampleWriteDone = false;
    public boolean encoderDone = false;
    public boolean running;
    /**
     * Set after the audio track is added and the muxer started; it gates reading video samples and
     * every write.
     */
    public boolean muxerStarted;
    public int sampleRate = 44100;

    public interface MediaMuxerListener {
        void onSuccess();
        void onFailure();
    }

    /**
     * Cleared after the first callback in succeed or fail, so a later call reaches no listener.
     */
    public MediaMuxerListener listener;
    /**
     * 合成音频到视频
     * @param videoUrl
     * @param audioUrl
     * @param outputFile
     */
    public static void muxToFile(String videoUrl, String audioUrl, String outputFile, MediaMuxerListener listener) {
        // Runs on the calling thread and blocks until muxing ends.
        MediaMuxerUtil.runMuxSync(videoUrl, audioUrl, outputFile, listener);
    }

    public static void runMuxSync(String videoUrl, String audioUrl, String outputFile, MediaMuxerListener listener) {
        MediaMuxerUtil muxerUtil = new MediaMuxerUtil();
        muxerUtil.runMuxing(videoUrl, audioUrl, outputFile, listener);
    }

    public static void muxInBackground(@NonNull final String videoUrl, @NonNull final String audioUrl, @NonNull final String outputFile, final MediaMuxerListener listener) {
        boolean isMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (isMainThread) {
            // On the main thread the job is handed to TaskExecutor2 wrapped in an ExportCallback;
            // on any other thread it runs inline.
            TaskExecutor2.execute(new ExportCallback(videoUrl, audioUrl, outputFile, listener));
        }else {
            MediaMuxerUtil muxerUtil = new MediaMuxerUtil();
            muxerUtil.runMuxing(videoUrl, audioUrl, outputFile, listener);
        }
    }

    /**
     * The encoder expects 44100 Hz mono 16-bit PCM, the same layout feedInput assumes when it
     * turns byte counts into timestamps.
     */
    public final MediaFormat createAacFormat() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, 44100); // 采样率
        format.setInteger(MediaFormat.KEY_BIT_RATE, 96000); // 码率

        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1); // 通道数
        format.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO); // 通道布局
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT); // PCM16LE
        return format;
    }

    /**
     * Resources are released before the callback, so the listener sees a closed output file.
     */
    public final void fail() {
        stopMuxer();
        if (listener != null) {
            listener.onFailure();
            listener = null;
        }
    }

    public final void succeed() {
        stopMuxer();
        if (listener != null) {
            listener.onSuccess();
            listener = null;
        }
    }

    /**
     * Returns the first track whose MIME starts with "video/", or -1; only this track is copied,
     * so the source's other tracks are dropped.
     */
    public final int findVideoTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("video/")) {
                return i;
            }
        }
        return -1;
    }

    public final void runMuxing(@NonNull String videoUrl, @NonNull String audioUrl, @NonNull String outputFile, MediaMuxerListener listener) {
        this.listener = listener;
        try {
            File file = new File(audioUrl);
            // A missing audio file is reported directly, without fail(), since nothing has been
            // opened yet.
            if (!file.exists()) {
                if (this.listener != null) {
                    this.listener.onFailure();
                }
                return;
            }
            // 初始化视频解析器
            extractor = new MediaExtractor();
            extractor.setDataSource(videoUrl); // 视频文件
            // 选择视频轨道
            int videoTrack = findVideoTrack(extractor);
            if (videoTrack < 0) {
                fail();
                return;
            }
            extractor.selectTrack(videoTrack); // 选择视频轨道

            //初始化编码器
            try {
                File outFile = new File(outputFile);
                // Any old output is removed before MediaMuxer creates the file; a failed delete is
                // only logged.
                if (outFile.exists()) {
                    outFile.delete();
                }
            }catch (Exception e) {
                LogUtils2.d("MediaMuxerUtil", "outFile.delete e:" + e);
            }

            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            MediaFormat format = createAacFormat();
            // Null surface and crypto mean the encoder takes PCM through its input buffers.
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();

            //初始化录制器
            muxer= new MediaMuxer(outputFile, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            MediaFormat videoFormat = extractor.getTrackFormat(videoTrack);
            // The video track is added now, but the muxer cannot start until drainEncoder adds the
            // audio track from the encoder's output format.
            videoTrackIndex = muxer.addTrack(videoFormat);

            int maxSampleSize = videoFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? videoFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 0;
            // Sized from the track's max input size with a 256 KiB floor; with no such key, 0
            // gives a 262144-byte buffer.
            sampleBuffer = ByteBuffer.allocate(Math.max(maxSampleSize, 256 * 1024)); // 采样缓冲
            bufferInfo = new MediaCodec.BufferInfo();
            inputStream = new FileInputStream(file);
            running = true;
            // Each turn queues at most one PCM chunk and reads one video sample, then takes at
            // most one encoder output and writes the pending video sample; swapping the two calls
            // would write samples before they are read.
            while (running) {
                feedInput(); // 喂入音频
                drainEncoder(); // 取出音频

                if (sampleWriteDone && encoderDone) {
                    running = false;
                }
            }
            succeed();
        } catch (Exception e) {
            LogUtils2.error("MediaMuxerUtil", "startMuxer error: " + e.getMessage());
            // Any exception during setup or the loop ends the job through fail, which releases
            // whatever was opened.
            fail();
        }
    }


    // 停止录制器&编码器
    public final void stopMuxer() {
        // An exception in any step is logged, and the releases after it in this block do not run.
        try {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
            if (encoder != null) {
                encoder.stop();
                encoder.release();
                encoder = null;
            }
            if (extractor != null) {
                extractor.release();
                extractor = null;
            }
            if (muxer != null) {
                muxer.stop();
                muxer.release();
                muxer = null;
            }
        }catch (Exception e) {
            LogUtils2.error("MediaMuxerUtil", "stopMuxer error: " + e.getMessage());
        }
    }

    // 喂给编码器
    public final void feedInput() {
        // With no encoder, input counts as ended at once.
        if (!inputEos && encoder != null) {//PCM输入给MediaCodec 的操作
            // Waits up to 10 ms; if no buffer is free, no audio is fed this turn.
            int bufferIndex = encoder.dequeueInputBuffer(10_000);
            if (bufferIndex >= 0) {
                ByteBuffer buffer = encoder.getInputBuffer(bufferIndex);
                if (buffer != null) {
                    // Reads up to 1024 bytes per chunk, and a shorter read is queued as-is.
                    int bytesToRead = 1024;
                    byte[] tempBuffer = new byte[bytesToRead];
                    int bytesRead = 0;
                    try {
                        bytesRead = inputStream.read(tempBuffer);
                        if (bytesRead == -1) {
                            // End of file queues an empty buffer flagged end-of-stream so the
                            // encoder flushes and later emits an end-of-stream output.
                            encoder.queueInputBuffer(bufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputEos = true;
                        } else {
                            buffer.clear();
                            buffer.put(tempBuffer, 0, bytesRead);
                            // 88200 bytes per second is 44100 samples times 2 bytes times 1
                            // channel; a 1024-byte chunk gives 11609 µs.
                            long durationUs = (long) (bytesRead * 1.0 / 88200.0 * 1_000_000); // 计算PCM16单声道时长
                            audioTimeUs += durationUs;
                            encoder.queueInputBuffer(bufferIndex, 0, bytesRead, audioTimeUs, 1);
                        }
                    }catch (Exception e) {
                        // A failed read or queue is only logged, and the loop goes on.
                        LogUtils2.d("MediaMuxerUtil", "编码器输入e:" + e);
                    }
                }
            }
        }else {
            inputEos = true;
        }

        // 从外部视频文件selectTrack的轨道采样视频数据
        if (!extractorEos && muxerStarted) {
            if (sampleBuffer != null && bufferInfo != null && extractor != null) {
                sampleBuffer.clear();
                int sampleSize = extractor.readSampleData(sampleBuffer, 0);
                bufferInfo.size = sampleSize;
                bufferInfo.offset = 0;
                bufferInfo.presentationTimeUs = extractor.getSampleTime();
                // readSampleData returns a negative size once the track has no more samples.
                if (sampleSize < 0) {
                    bufferInfo.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                    extractorEos = true;
                } else {
                    // The extractor's sync flag becomes the muxer's key-frame flag.
                    bufferInfo.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    // The extractor advances only after this sample's time and flags have been
                    // recorded.
                    extractor.advance();
                }
            }else {
                // Missing buffers or extractor count as the end of the video.
                extractorEos = true;
            }
        }
    }

    // 取出音频并写入MediaMuxer
    public final void drainEncoder() {
        if (encoder != null && muxer != null) {
            MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
            int outputIndex = encoder.dequeueOutputBuffer(audioInfo, 10_000);
            // The format change comes before the first encoded buffer; the audio track is added
            // and the muxer started here, and no track can be added after this.
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat newFormat = encoder.getOutputFormat();
                encoderTrackIndex = muxer.addTrack(newFormat);
                muxer.start();
                muxerStarted = true;
            } else if (muxerStarted && outputIndex >= 0) {
                // Zero-size outputs are not written, but the buffer is still released back to the
                // codec.
                if (encoderTrackIndex >= 0 && audioInfo.size > 0) {
                    ByteBuffer outputBuffer = encoder.getOutputBuffer(outputIndex);
                    if (outputBuffer != null) {
                        muxer.writeSampleData(encoderTrackIndex, outputBuffer, audioInfo);
                    }
                }
                encoder.releaseOutputBuffer(outputIndex, false);
                if ((audioInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    encoderDone = true;
                }
            } else if (inputEos) {
                encoderDone = true;
            }
        }else {
            // With no encoder or muxer, encoding counts as done so the loop can end.
            encoderDone = true;
        }

        if (bufferInfo != null && sampleBuffer != null && muxer != null) {
            // Before the muxer starts there is no video sample to write.
            if (!muxerStarted) return;

            // MuxerStart会在AudioCodec编码器out->gotFormat后触发
            if (bufferInfo.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {//视频帧写结束
                sampleWriteDone = true;
                return;
            }

            // The initial bufferInfo has size 0, so nothing is written until feedInput has read a
            // real sample.
            if (videoTrackIndex >= 0 && bufferInfo.size > 0) {
                muxer.writeSampleData(videoTrackIndex, sampleBuffer, bufferInfo);
            }
        }else {
            // Missing buffers or muxer count as the video being fully written.
            sampleWriteDone = true;
        }
    }
}
