package thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.task4.Processor;
import app.threadpool.ThreadPoolManager;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A chain of the thread centre, built the way the storage bridge builds its read-then-answer chains. */
@RunWith(RobolectricTestRunner.class)
public class TaskBuilderTest {

    @Test
    public void eachStepGetsThePreviousOutputAndAMainThreadStepRunsOnTheMainLooper() throws Exception {
        ThreadPoolManager.initIfAbsent(RuntimeEnvironment.getApplication());
        final CountDownLatch ioDone = new CountDownLatch(1);
        final AtomicReference<Thread> ioThread = new AtomicReference<>();
        final AtomicReference<Thread> answerThread = new AtomicReference<>();
        final AtomicReference<Object> answer = new AtomicReference<>();

        ThreadPoolManager.getInstance().submitCallable(new Processor<Object, String>() {
            @Override
            public String run(Object input) {
                ioThread.set(Thread.currentThread());
                ioDone.countDown();
                return "read:" + input;
            }
        }).ioThread().submitCallback(new Processor<String, Integer>() {
            @Override
            public Integer run(String input) {
                answerThread.set(Thread.currentThread());
                answer.set(input);
                return input.length();
            }
        }).mainThread().build();

        assertTrue(ioDone.await(5, TimeUnit.SECONDS));
        long end = System.currentTimeMillis() + 5000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("read:null", answer.get());
        assertSame(Looper.getMainLooper().getThread(), answerThread.get());
        assertNotSame(Looper.getMainLooper().getThread(), ioThread.get());
    }
}
