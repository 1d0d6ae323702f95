// Stands in for part of the maker's speech SDK, which no registry serves. Debug log file; nothing is written.
package com.baidu.speech.utils;

public final class LogFile {
    private static final LogFile INSTANCE = new LogFile();

    public static LogFile getInstall() {
        return INSTANCE;
    }

    public void saveString(String text) {
    }
}
