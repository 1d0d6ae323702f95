package com.baidu.chengpian.eventcomponent;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app-wide event bus the screens and bridges talk through. */
@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {
    private static final int EVENT = 990001;
    private final List<String> calls = new ArrayList<>();

    private EventHandler recorder(final String name) {
        return new EventHandler() {
            @Override
            public void onEvent(Event event) {
                calls.add(name + ":" + event.getData());
            }
        };
    }

    @After
    public void dropHandlers() {
        EventDispatcher.getInstance().removeViewEventHandler(EVENT);
    }

    @Test
    public void anEventReachesEachHandlerOfItsTypeOnceInTheOrderTheyCame() {
        EventHandler first = recorder("first");
        EventHandler second = recorder("second");
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.addEventHandler(EVENT, first);
        dispatcher.addEventHandler(EVENT, second);
        dispatcher.addEventHandler(EVENT, first);
        dispatcher.addEventHandler(EVENT + 1, recorder("other"));

        dispatcher.sendEvent(new Event(EVENT, "x"));
        assertEquals("[first:x, second:x]", calls.toString());

        calls.clear();
        dispatcher.removeEventHandler(EVENT, first);
        dispatcher.sendEvent(new Event(EVENT, "y"));
        assertEquals("[second:y]", calls.toString());
        dispatcher.removeViewEventHandler(EVENT + 1);
    }

    @Test
    public void aViewHandlerIsKeptOnlyWhenNoneListensToTheEventYet() {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.addViewEventHandler(EVENT, recorder("view1"));
        dispatcher.addViewEventHandler(EVENT, recorder("view2"));
        dispatcher.sendEvent(new Event(EVENT, "z"));
        assertEquals("[view1:z]", calls.toString());

        calls.clear();
        dispatcher.removeViewEventHandler(EVENT);
        dispatcher.sendEvent(new Event(EVENT, "gone"));
        assertEquals("[]", calls.toString());
    }

    @Test
    public void aHandlerThatThrowsStopsTheEventForTheHandlersAfterIt() {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.addEventHandler(EVENT, new EventHandler() {
            @Override
            public void onEvent(Event event) {
                throw new IllegalStateException("broken screen");
            }
        });
        dispatcher.addEventHandler(EVENT, recorder("after"));
        dispatcher.sendEvent(new Event(EVENT, "w"));
        assertEquals("[]", calls.toString());
    }

    @Test
    public void aHandlerThatLeavesWhileHandlingDoesNotStopTheOnesAfterIt() {
        final EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.addEventHandler(EVENT, new EventHandler() {
            @Override
            public void onEvent(Event event) {
                dispatcher.removeEventHandler(EVENT, this);
            }
        });
        dispatcher.addEventHandler(EVENT, recorder("after"));
        dispatcher.sendEvent(new Event(EVENT, "v"));
        assertEquals("[after:v]", calls.toString());
    }
}
