// Stands in for part of the maker's speech SDK, which no registry serves. One recognition engine.
package com.baidu.speech.asr;

public class ASREngine {
    private final int currentId;

    public ASREngine(int currentId) {
        this.currentId = currentId;
    }

    public int getCurrentId() {
        return currentId;
    }
}
