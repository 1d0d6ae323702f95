package download;

import static org.junit.Assert.assertEquals;

import com.baidu.searchbox.bddownload.DownloadTask;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Looking up one task's progress while other tasks start and end. */
@RunWith(RobolectricTestRunner.class)
public class BlockInfoStoreTest {

    @Test
    public void getKeepsFindingItsTaskWhileOtherTasksStartAndEnd() throws Exception {
        final BlockInfoStore<DownloadDispatcher.TaskSnapshot> store =
                new BlockInfoStore<>(DownloadDispatcher.TaskSnapshot::new);
        store.create(new DownloadTask(1, null), null);
        final DownloadTask watched = new DownloadTask(5000, null);
        store.create(watched, null);

        final AtomicBoolean done = new AtomicBoolean();
        Thread others = new Thread(() -> {
            for (int round = 0; !done.get(); round++) {
                int first = 2 + (round % 40) * 100;
                for (int id = first; id < first + 100; id++) {
                    store.create(new DownloadTask(id, null), null);
                }
                for (int id = first; id < first + 100; id++) {
                    store.remove(new DownloadTask(id, null), null);
                }
            }
        });
        others.start();
        try {
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end) {
                DownloadDispatcher.TaskSnapshot found = store.get(watched, null);
                assertEquals(5000, found == null ? -1 : found.getId());
            }
        } finally {
            done.set(true);
            others.join();
        }
    }
}
