// Stand-in for part of the maker's statistics SDK (com.baidu.mobstat), which no registry serves: sends custom events.
// Statistics are not sent: events are dropped.
package com.baidu.mobstat;

public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String event) {
    }
}
