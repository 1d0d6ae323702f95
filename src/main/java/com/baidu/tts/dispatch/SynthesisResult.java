/*
 * Holds one piece of synthesis output, with its audio bytes, text, offsets and timing, and with
 * the request it came from, the voice, sample rate, listener and any error. Static factories build
 * results that carry an error, a request, or a request with text and an error. Consumers check
 * isFailed before using the audio. computeSpeed derives a rate from the audio length, the duration
 * and the sample rate.
 */
package com.baidu.tts.dispatch;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.base.ParamBase;
import com.baidu.tts.types.AudioSampleRate;
import com.baidu.tts.types.SynthesisListener;
import com.baidu.tts.types.Voice;

public class SynthesisResult extends ParamBase {
    public int sampleSize = 0;
    public SynthesisListener listener;
    public SynthesisRequest request;
    public TtsError error;
    public Voice voice;
    /**
     * Defaults to HZ16K until setSampleRate is called; none of the factories set it.
     */
    public AudioSampleRate sampleRate = AudioSampleRate.HZ16K;
    public String text;
    public byte[] audio;
    public byte[] encodedAudio;
    public int length;
    public int offset;
    public int sequence;
    public int chunkSize;
    public double duration;

    public int getSampleSize() {
        return this.sampleSize;
    }

    public void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAudio(byte[] audio) {
        this.audio = audio;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setListener(SynthesisListener listener) {
        this.listener = listener;
    }

    public double computeSpeed(int frames) {
        // A zero rate and missing audio both return 0 before any division is done. For real audio,
        // frames must be non-zero or the integer division throws ArithmeticException.
        if (this.sampleRate.getHz() == 0) {
            return 0.0D;
        } else if (this.audio == null) {
            return 0.0D;
        } else {
            // Integer division, as the rate and frame count are both ints
            double scale = this.sampleRate.getHz() * 2 / frames;
            // This is double arithmetic, so a zero duration gives Infinity for non-empty audio or
            // NaN for empty audio instead of throwing.
            double speed = (double)this.audio.length / this.duration * scale * 1000.0D;
            return speed;
        }
    }

    public void setError(TtsError error) {
        this.error = error;
    }

    public void setRequest(SynthesisRequest request) {
        this.request = request;
    }

    public void setVoice(Voice voice) {
        this.voice = voice;
    }

    public void setSampleRate(AudioSampleRate sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * Only the error is set, so isFailed returns true and the request, text and audio stay null.
     */
    public static SynthesisResult ofError(TtsError error) {
        SynthesisResult result = new SynthesisResult();
        result.setError(error);
        return result;
    }

    public static SynthesisResult ofRequestText(SynthesisRequest request, String text) {
        SynthesisResult result = new SynthesisResult();
        result.setRequest(request);
        result.setText(text);
        return result;
    }

    public static SynthesisResult ofRequest(SynthesisRequest request) {
        SynthesisResult result = new SynthesisResult();
        result.setRequest(request);
        return result;
    }

    /**
     * Builds on ofRequestText and adds the error, giving a failed result that still names its
     * request and text.
     */
    public static SynthesisResult ofErrorRequest(SynthesisRequest request, TtsError error, String text) {
        SynthesisResult result = ofRequestText(request, text);
        result.setError(error);
        return result;
    }

    public int getSequence() {
        return this.sequence;
    }

    public String getText() {
        return this.text;
    }

    public int getLength() {
        return this.length;
    }

    public int getChunkSize() {
        return this.chunkSize;
    }

    public SynthesisListener getListener() {
        return this.listener;
    }

    public SynthesisRequest getRequest() {
        return this.request;
    }

    public TtsError getError() {
        return this.error;
    }

    public Voice getVoice() {
        return this.voice;
    }

    public AudioSampleRate getSampleRate() {
        return this.sampleRate;
    }

    public byte[] getAudio() {
        return this.audio;
    }

    public byte[] getEncodedAudio() {
        return this.encodedAudio;
    }

    // Failed when an error is set or the sample size is non-zero
    public boolean isFailed() {
        if (this.getError() != null) {
            return true;
        } else {
            return this.getSampleSize() != 0;
        }
    }

    public double getDuration() {
        return this.duration;
    }
}
