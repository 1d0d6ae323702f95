// Stands in for part of the maker's speech SDK, which no registry serves. Debug properties: single ASR
// recordings are never saved.
package com.baidu.speech.utils;

public final class PropUtils {
    private PropUtils() {
    }

    public static boolean needSaveSingleAsrAudio() {
        return false;
    }

    public static String getSaveSingleAsrAudioPath() {
        return "";
    }
}
