// Stands in for part of the maker's speech SDK, which no registry serves. Echo cancellation; audio is left as it is.
package com.baidu.speech.spil.sdk.aec;

public class AecManager {
    private static final AecManager INSTANCE = new AecManager();

    public static AecManager getInstance() {
        return INSTANCE;
    }

    public void init(String modelFile, boolean enableVad) {
    }

    public void process(byte[] input, byte[] output, int offset, int length, int index, long frame) {
    }

    public void free() {
    }
}
