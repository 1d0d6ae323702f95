// Stands in for part of the maker's speech SDK, which no registry serves. The SDK's microphone
// recorder; this stand-in opens no microphone: starting it reports at once that recording could not
// begin (onFinished with false).
package com.baidu.speech.speakerrecognition.audio;

import android.content.Context;

public class AudioRecorder {
    /** Index used for a verification recording; it lies outside the sign-up indexes. */
    public static int defaultSize = 99;

    public int index;
    private AudioRecorderListener listener;
    private boolean recording;

    public AudioRecorder(Context context) {
    }

    public void setListener(AudioRecorderListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return recording;
    }

    public void reset() {
        recording = false;
    }

    public void start() {
        recording = false;
        if (listener != null) {
            listener.onFinished(this, false);
        }
    }

    public void start3() {
        start();
    }

    public void stop2(boolean notify, boolean cancel) {
        boolean wasRecording = recording;
        recording = false;
        if (wasRecording && notify && listener != null) {
            listener.onStopped(this);
        }
    }
}
