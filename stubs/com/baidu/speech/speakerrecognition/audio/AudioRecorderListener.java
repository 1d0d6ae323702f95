// Stands in for part of the maker's speech SDK, which no registry serves. Receiver of an AudioRecorder's
// audio and state.
package com.baidu.speech.speakerrecognition.audio;

public interface AudioRecorderListener {
    void onAudioData(AudioRecorder recorder, AudioChunk chunk);

    void onError2(int code);

    void onFinished(AudioRecorder recorder, boolean succeeded);

    void onStopped(AudioRecorder recorder);
}
