package com.baidu.chengpian.main.model.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The foreground/background switch the app's start registers: it counts started screens. */
@RunWith(RobolectricTestRunner.class)
public class BaseTaskSwitchTest {
    private final List<Integer> events = new ArrayList<>();
    private final EventHandler recorder = new EventHandler() {
        @Override
        public void onEvent(Event event) {
            events.add(event.getType());
        }
    };

    @Before
    public void listen() {
        EventDispatcher.getInstance().addEventHandler(92, recorder);
        EventDispatcher.getInstance().addEventHandler(284, recorder);
    }

    @After
    public void stopListening() {
        EventDispatcher.getInstance().removeEventHandler(92, recorder);
        EventDispatcher.getInstance().removeEventHandler(284, recorder);
    }

    @Test
    public void theAppStartRegistersIt() {
        assertNotNull(BaseTaskSwitch.getInstance());
    }

    @Test
    public void onlyTheFirstStartAndTheLastStopSwitchTheApp() {
        BaseTaskSwitch taskSwitch = new BaseTaskSwitch();
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();

        taskSwitch.onActivityStarted(first);
        taskSwitch.onActivityStarted(second);
        assertEquals(2, taskSwitch.startedCount);
        assertEquals(List.of(92), events);

        taskSwitch.onActivityStopped(second);
        // Another screen is still started, so the app stays in front.
        assertEquals(List.of(92), events);
        assertEquals(0, WKApplication.sAppState);

        taskSwitch.onActivityStopped(first);
        assertEquals(List.of(92, 284), events);
        assertEquals(2, WKApplication.sAppState);
        assertTrue(WKApplication.flag);

        // The first resume after coming back counts as a return to the front.
        taskSwitch.onActivityStarted(first);
        taskSwitch.onActivityResumed(first);
        assertEquals(List.of(92, 284, 92), events);
        assertEquals(1, WKApplication.sAppState);
        assertFalse(WKApplication.flag);
        assertTrue(taskSwitch.resumed);
    }

    @Test
    public void aScreenComingBackFromTheBackgroundPutsTheAppInFront() {
        // Through the callbacks the app's start registers, in its order. The switch is one per
        // process, so it is registered again with this test's Application, with no screen started.
        Application app = RuntimeEnvironment.getApplication();
        BaseTaskSwitch.unregisterFrom(app);
        BaseTaskSwitch.getInstance().startedCount = 0;
        app.registerActivityLifecycleCallbacks(BaseTaskSwitch.getInstance());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        assertEquals(2, WKApplication.sAppState);
        assertTrue(WKApplication.background);
        long before = WKApplication.backToFrontTime;

        screen.start().resume();
        assertEquals(1, WKApplication.sAppState);
        assertFalse(WKApplication.background);
        assertFalse(WKApplication.flag);
        assertTrue(WKApplication.backToFrontTime >= before);
        assertTrue(WKApplication.backToFrontTime > 0);
    }
}
