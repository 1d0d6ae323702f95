package com.baidu.speech.speakerrecognition;

public final class BuildConfig {
    public static boolean DEBUG;

    static {
        DEBUG = Boolean.parseBoolean(null);
    }
}
