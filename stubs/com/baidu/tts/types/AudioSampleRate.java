// Stand-in for the maker's speech synthesis SDK, which no registry serves: audio sample rates.
package com.baidu.tts.types;

public enum AudioSampleRate {
    HZ8K(8000),
    HZ16K(16000),
    HZ24K(24000);

    private final int hz;

    AudioSampleRate(int hz) {
        this.hz = hz;
    }

    public int getHz() {
        return hz;
    }
}
