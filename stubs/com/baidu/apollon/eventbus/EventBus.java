// Stand-in for the maker's wallet SDK base library (apollon) class com.baidu.apollon.eventbus.EventBus (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.apollon.eventbus;

public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(EventBus.Event event0) {
    }

    public class Event {
        public Event() {
        }

        public Event(String text0, Boolean flag1) {
        }
    }
}
