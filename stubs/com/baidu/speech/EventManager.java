// Stands in for part of the maker's speech SDK, which no registry serves. An engine of the SDK,
// addressed by named commands; its answers come back through the registered listeners.
package com.baidu.speech;

public interface EventManager {
    void registerListener(IEventListener listener);

    void unregisterListener(IEventListener listener);

    void send(String name, String params, byte[] data, int offset, int length);
}
