// Stands in for part of the maker's speech SDK, which no registry serves. Settings shared by the SDK parts.
package com.baidu.speech;

public final class SpeechConstant {
    /** Size of one chunk of event data sent to the server. */
    public static int DCS_EVENT_DATA_LEN = 4096;
    public static String FEED_REFLECT_METHOD = "";
    public static boolean isDebug = false;

    private SpeechConstant() {
    }
}
