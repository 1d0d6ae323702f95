// Stand-in for the maker's speech synthesis SDK, which no registry serves: the statistics
// uploader. Nothing is sent; the flags are only kept.
package com.baidu.tts.emstatistics;

public final class TtsStatsUpload {
    private static final TtsStatsUpload INSTANCE = new TtsStatsUpload();
    private volatile boolean onlineDone;

    private TtsStatsUpload() {
    }

    public static TtsStatsUpload getInstance() {
        return INSTANCE;
    }

    public void setOnlineDoneFlag(boolean done) {
        this.onlineDone = done;
    }

    public boolean isOnlineDone() {
        return onlineDone;
    }
}
