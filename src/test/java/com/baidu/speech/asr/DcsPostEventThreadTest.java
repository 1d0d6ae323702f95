package com.baidu.speech.asr;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Final results of queued speech events reach the listener of the event they answer. */
@RunWith(RobolectricTestRunner.class)
public class DcsPostEventThreadTest {
    private final List<String> seen = new ArrayList<>();

    private void queue(String messageId) {
        DcsPostEventThread.DCSEvents event = new DcsPostEventThread.DCSEvents();
        event.setParam(messageId, new HashMap(), null,
                (name, params, data, offset, length) -> seen.add(messageId + ":" + params));
        synchronized (DcsPostEventThread.mDCSEvents) {
            DcsPostEventThread.mDCSEvents.add(event);
        }
    }

    @After
    public void clear() {
        synchronized (DcsPostEventThread.mDCSEvents) {
            DcsPostEventThread.mDCSEvents.clear();
            DcsPostEventThread.mDcsInputStream.clear();
        }
    }

    @Test
    public void theResultReachesItsEventAfterAnOlderOneIsDropped() {
        queue("a");
        queue("b");
        String result = "{\"errorCode\":0,\"isEnd\":true,\"dcsMessageid\":\"b\"}";

        DcsPostEventThread.postEventCallBack("b", "dcs.partial", result, null, 0, 0);

        // The older event is told it failed; the answered one gets the real result, and the queue is empty.
        assertEquals(2, seen.size());
        assertEquals("a:{\"errorCode\":-1000,\"errorDesc\":\"Client error: -1000\",\"dcsMessageid\":\"a\",\"errorDomain\":-100}",
                seen.get(0));
        assertEquals("b:" + result, seen.get(1));
        assertEquals(0, DcsPostEventThread.mDCSEvents.size());
    }
}
