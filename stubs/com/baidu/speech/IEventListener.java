// Stands in for the speech SDK's event listener (com.baidu.speech.IEventListener), which no registry serves.
package com.baidu.speech;

public interface IEventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
