package app.util4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.videoshare.bean.GetVideoEntity;
import com.baidu.chengpian.h5module.videoshare.bean.GetVideoStatus;

import java.util.List;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video-generation poll that the video service starts and the share pages listen to (event 325). */
@RunWith(RobolectricTestRunner.class)
public class VideoPollManagerTest {
    private final List<GetVideoStatus> received = new CopyOnWriteArrayList<>();
    private final CountDownLatch first = new CountDownLatch(1);
    private final EventHandler handler = new EventHandler() {
        @Override
        public void onEvent(Event evt) {
            received.add((GetVideoStatus) evt.getData());
            first.countDown();
        }
    };

    @Before
    public void setUp() {
        VideoPollManager.tasks.clear();
        EventDispatcher.getInstance().addEventHandler(325, handler);
    }

    @After
    public void tearDown() {
        EventDispatcher.getInstance().removeEventHandler(325, handler);
        for (String docId : VideoPollManager.tasks.keySet().toArray(new String[0])) {
            VideoPollManager.stopPolling(docId);
        }
    }

    private static void track(String docId) {
        VideoPollManager.tasks.put(docId, new VideoPollManager.PollState(new Timer()));
    }

    private static GetVideoEntity.DataBean data(int status, String url) {
        GetVideoEntity.DataBean data = new GetVideoEntity.DataBean();
        data.status = status;
        if (url != null) {
            data.videoData = new GetVideoEntity.CpVideoData();
            data.videoData.videoWithBgmUrl = url;
        }
        return data;
    }

    @Test
    public void pollWithoutSignInStopsAndTellsTheSharePage() throws Exception {
        VideoPollManager.startPolling("doc-1");
        assertTrue(first.await(5, TimeUnit.SECONDS));
        assertEquals("doc-1", received.get(0).docId);
        assertEquals(GetVideoStatus.STATUS_FAIL_NOT_LOGIN, received.get(0).status);
        for (int i = 0; i < 50 && VideoPollManager.tasks.containsKey("doc-1"); i++) {
            Thread.sleep(10);
        }
        assertFalse(VideoPollManager.tasks.containsKey("doc-1"));
    }

    @Test
    public void finishedVideoEndsThePollWithItsAddressAndRejectedOnesWithAFailure() {
        track("done");
        PollTask.dispatchStatus("done", true, data(5, "https://v.example/done.mp4"), 3);
        assertFalse(VideoPollManager.tasks.containsKey("done"));
        assertEquals(1, received.size());
        assertEquals(GetVideoStatus.STATUS_SUCCESS, received.get(0).status);
        assertEquals("https://v.example/done.mp4", received.get(0).videoUrl);

        track("rejected");
        PollTask.dispatchStatus("rejected", true, data(6, null), 4);
        assertFalse(VideoPollManager.tasks.containsKey("rejected"));
        assertEquals(GetVideoStatus.STATUS_FAIL_REJECT, received.get(1).status);
    }

    @Test
    public void unfinishedOrFailedAnswersKeepPolling() {
        track("busy");
        PollTask.dispatchStatus("busy", true, data(3, null), 1);
        PollTask.dispatchStatus("busy", false, data(5, "https://v.example/x.mp4"), 2);
        PollTask.dispatchStatus("busy", true, null, 3);
        assertTrue(VideoPollManager.tasks.containsKey("busy"));
        assertTrue(received.isEmpty());

        // A second start for a document already polled adds no second poll.
        VideoPollManager.PollState state = VideoPollManager.tasks.get("busy");
        VideoPollManager.startPolling("busy");
        assertSame(state, VideoPollManager.tasks.get("busy"));
        VideoPollManager.stopPolling("unknown");
        assertEquals(1, VideoPollManager.tasks.size());
    }
}
