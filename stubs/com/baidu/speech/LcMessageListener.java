// Stands in for part of the maker's speech SDK, which no registry serves. Told about messages of the long connection.
package com.baidu.speech;

public interface LcMessageListener {
    void onMessage(String message);
}
