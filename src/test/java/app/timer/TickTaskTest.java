package app.timer;

import static org.junit.Assert.assertEquals;

import audio.player.PlayerApi;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's countdown: each tick takes a second off until the time is up. */
@RunWith(RobolectricTestRunner.class)
public class TickTaskTest {

    @Test
    public void eachSecondTellsTheListenerWhatIsLeftThenStopsThePlayer() {
        CountdownTimer timer = CountdownTimer.getDefault();
        List<Long> told = new ArrayList<>();
        List<String> calls = new ArrayList<>();
        timer.listener = told::add;
        timer.session = (PlayerApi) Proxy.newProxyInstance(PlayerApi.class.getClassLoader(),
                new Class<?>[] {PlayerApi.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        timer.remainingMillis = 2000L;
        try {
            for (int second = 0; second < 3; second++) {
                timer.tick.run();
            }
        } finally {
            timer.listener = null;
            timer.session = null;
        }
        assertEquals(Arrays.asList(1000L, 0L, 0L), told);
        assertEquals(Arrays.asList("stop"), calls);
        assertEquals(0L, timer.remainingMillis);
    }
}
