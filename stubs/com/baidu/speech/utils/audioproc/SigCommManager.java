// Stands in for part of the maker's speech SDK, which no registry serves. Audio watermarking; no tags are
// written into or read from the audio.
package com.baidu.speech.utils.audioproc;

public class SigCommManager {
    private static final SigCommManager INSTANCE = new SigCommManager();

    public static SigCommManager getInstance() {
        return INSTANCE;
    }

    public int addTagToPcmCycle(byte[] data, int index) {
        return index;
    }

    public int getTagFromPCM(byte[] data) {
        return -1;
    }
}
