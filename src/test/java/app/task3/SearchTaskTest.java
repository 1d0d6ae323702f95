package app.task3;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a search task gives back its running slot. */
@RunWith(RobolectricTestRunner.class)
public class SearchTaskTest {

    @Test
    public void aTaskThatFailsStillFreesItsSlot() {
        DequeTaskDispatcher dispatcher = new DequeTaskDispatcher();
        SearchTask task = new SearchTask() {
            @Override
            public String getTaskKey() {
                return "suggest";
            }

            @Override
            public void doWork() {
                throw new IllegalStateException("no answer");
            }
        };
        task.dispatcher = dispatcher;
        dispatcher.runningTasks.add(task);
        try {
            task.run();
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(dispatcher.runningTasks.isEmpty());
        }
    }
}
