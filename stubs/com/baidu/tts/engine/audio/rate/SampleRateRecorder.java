// Stand-in for the maker's speech synthesis SDK, which no registry serves: records the sample
// rates the server answers with while recording is switched on.
package com.baidu.tts.engine.audio.rate;

import java.util.ArrayList;
import java.util.List;

public final class SampleRateRecorder {
    private static volatile boolean recording;
    private static final List<Integer> RATES = new ArrayList<>();

    private SampleRateRecorder() {
    }

    public static boolean isRecording() {
        return recording;
    }

    public static void setRecording(boolean on) {
        recording = on;
    }

    public static synchronized void record(int sampleRate) {
        RATES.add(sampleRate);
    }

    public static synchronized List<Integer> getRecorded() {
        return new ArrayList<>(RATES);
    }
}
