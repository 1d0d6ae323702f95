// Stands in for part of the maker's speech SDK, which no registry serves. Told about model updates.
package com.baidu.speech.ota.framework;

public interface OtaEventCallback {
    void onEvent(String eventName, String params);
}
