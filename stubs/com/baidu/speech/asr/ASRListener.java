// Stands in for part of the maker's speech SDK, which no registry serves. Receiver of recognition
// callbacks; isFromOffline marks results of the on-device engine.
package com.baidu.speech.asr;

public interface ASRListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);

    void onEvent(String name, String params, byte[] data, int offset, int length, boolean isFromOffline);
}
