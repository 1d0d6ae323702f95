// Stands in for the model-update (OTA) component of the maker's speech SDK, which no registry serves.
package com.baidu.algota;

public interface IOTAEventListener {
    void onEvent(String eventName, String params);
}
