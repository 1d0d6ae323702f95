// Stands in for part of the maker's speech SDK, which no registry serves. No speech engine is
// present, so every engine made here ignores its commands and never answers.
package com.baidu.speech;

import android.content.Context;

public final class EventManagerFactory {
    private EventManagerFactory() {
    }

    public static EventManager create(Context context, String name) {
        return new EventManager() {
            @Override
            public void registerListener(IEventListener listener) {
            }

            @Override
            public void unregisterListener(IEventListener listener) {
            }

            @Override
            public void send(String command, String params, byte[] data, int offset, int length) {
            }
        };
    }
}
