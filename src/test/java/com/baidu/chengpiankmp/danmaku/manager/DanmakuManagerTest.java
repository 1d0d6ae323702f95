package com.baidu.chengpiankmp.danmaku.manager;

import static org.junit.Assert.assertEquals;

import danmaku.DanmakuConfig;
import danmaku2.DanmakuData;
import danmaku3.DanmakuState;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;

/** The danmaku manager's queue and play-state rules, with the animation loop never started. */
public class DanmakuManagerTest {
    private static DanmakuData data(String id) {
        return new DanmakuData(id, "text " + id, false, null, null, 0, null, false, null, null);
    }

    /** DanmakuConfig() as Kotlin calls it: the default-arguments constructor with every bit of the mask set. */
    private static DanmakuConfig defaults() throws Exception {
        for (Constructor<?> c : DanmakuConfig.class.getConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types.length > 0 && types[types.length - 1] == DefaultConstructorMarker.class) {
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length - 2; i++) {
                    args[i] = types[i] == float.class ? (Object) 0f : types[i] == long.class ? (Object) 0L : (Object) 0;
                }
                args[types.length - 2] = -1;
                return (DanmakuConfig) c.newInstance(args);
            }
        }
        throw new AssertionError("no default-arguments constructor");
    }

    private static DanmakuManager manager() throws Exception {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        DanmakuConfig defaults = defaults();
        return new DanmakuManager(defaults, scope, cont -> Collections.<DanmakuData>emptyList());
    }

    private static void add(DanmakuManager manager, List<DanmakuData> list) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> manager.addDanmakuData(list, cont));
    }

    private static int pending(DanmakuManager manager) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> manager.getPendingCount(cont));
    }

    @Test
    public void anIdAlreadyQueuedIsNotQueuedAgain() throws Exception {
        DanmakuManager manager = manager();
        add(manager, Arrays.asList(data("a"), data("b")));
        add(manager, Arrays.asList(data("b"), data("c")));
        assertEquals(3, pending(manager));
    }

    @Test
    public void withoutAutoPlayAResetWaitsPausedAndKeepsTheQueueUntilStopped() throws Exception {
        DanmakuManager manager = manager();
        add(manager, Arrays.asList(data("a"), data("b")));
        manager.pause();
        assertEquals("only a running manager pauses", DanmakuState.Stopped.INSTANCE, manager.getPlayStateFlow().getValue());

        manager.setAutoPlay(false);
        manager.reset();
        assertEquals(DanmakuState.Paused.INSTANCE, manager.getPlayStateFlow().getValue());
        assertEquals(true, manager.getPausedFlow().getValue());
        manager.resume();
        assertEquals("resume does nothing while auto play is off", DanmakuState.Paused.INSTANCE, manager.getPlayStateFlow().getValue());
        assertEquals("a reset keeps the queue", 2, pending(manager));

        manager.stop();
        assertEquals(DanmakuState.Stopped.INSTANCE, manager.getPlayStateFlow().getValue());
        assertEquals(false, manager.getPausedFlow().getValue());
        assertEquals("a stop empties the queue", 0, pending(manager));
    }
}
