// Stands in for part of the maker's speech SDK, which no registry serves. High-pass audio filter; audio
// passes through unchanged and the filter is off.
package com.baidu.speech.utils.audioproc;

public class HPFManager {
    private static final HPFManager INSTANCE = new HPFManager();
    private boolean enableHpf;

    public static HPFManager getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void free() {
    }

    public boolean getEnableHpf() {
        return false;
    }

    public void setEnableHpf(boolean enable) {
        this.enableHpf = enable;
    }

    public byte[] process(byte[] data) {
        return data;
    }

    public byte[] processDrc(byte[] data, int offset, int length) {
        return data;
    }
}
