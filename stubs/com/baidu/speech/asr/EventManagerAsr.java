// Stands in for part of the maker's speech SDK, which no registry serves. The recognition engine; it
// ignores its commands and never answers.
package com.baidu.speech.asr;

import com.baidu.speech.EventManager;
import com.baidu.speech.IEventListener;

public class EventManagerAsr implements EventManager {
    @Override
    public void registerListener(IEventListener listener) {
    }

    @Override
    public void unregisterListener(IEventListener listener) {
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {
    }

    public void removeAsrAllListener() {
    }
}
