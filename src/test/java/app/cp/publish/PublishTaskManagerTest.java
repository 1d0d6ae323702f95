package app.cp.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.cpcommunity.publish.entity.PublishEntity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stats2.ResultCallback;

/** How a community post's uploads settle into one result for the page that published it. */
@RunWith(RobolectricTestRunner.class)
public class PublishTaskManagerTest {
    private final List<PublishEntity> published = new ArrayList<>();
    private final EventHandler listener = new EventHandler() {
        @Override
        public void onEvent(Event evt) {
            published.add((PublishEntity) evt.getData());
        }
    };
    private final List<String> results = new ArrayList<>();
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(int code, Object data) {
            results.add("ok");
        }

        @Override
        public void onError(int code, Object data) {
            results.add(code + ":" + data);
        }
    };

    @Before
    public void listen() {
        PublishTaskManager.getInstance().addPublishListener(listener);
    }

    @After
    public void stopListening() {
        PublishTaskManager.getInstance().removePublishListener(listener);
    }

    /** A post whose media items carry no local file: its task starts no upload. */
    private static PublishEntity post(String id, int type, int itemCount) {
        PublishEntity entity = new PublishEntity();
        entity.publishId = id;
        entity.type = type;
        entity.items = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            entity.items.add(new PublishEntity.PublishItemEntity());
        }
        return entity;
    }

    private PublishTask submitted(PublishEntity entity) {
        PublishTaskManager manager = PublishTaskManager.getInstance();
        assertTrue(manager.submit(entity, callback));
        PublishTask task = manager.pendingTasks.get(entity.publishId);
        assertNotNull(task);
        assertFalse(manager.isIdle());
        return task;
    }

    @Test
    public void oneFailedPictureFailsThePostOnceTheLastUploadSettles() {
        PublishEntity entity = post("pic-1", PublishEntity.TYPE_PICTURE_BOOK, 2);
        PublishTask task = submitted(entity);
        published.clear();

        entity.items.get(0).state = 3;
        entity.items.get(1).state = 1;
        task.collectImages();
        assertEquals(0, entity.state);
        assertTrue(results.isEmpty());

        entity.items.get(1).state = 2;
        task.collectImages();
        ShadowLooper.idleMainLooper();
        assertEquals(3, entity.state);
        assertEquals(-10, entity.errorCode);
        assertEquals("图片上传失败", entity.errorMsg);
        assertEquals(1, results.size());
        assertEquals("-10:图片上传失败", results.get(0));
        assertEquals(1, published.size());
        assertEquals(3, published.get(0).state);
        assertTrue(PublishTaskManager.getInstance().isIdle());
    }

    @Test
    public void aVideoPostWithNoUploadedVideoFailsWithTheFirstItemsMessage() {
        PublishEntity entity = post("video-1", PublishEntity.TYPE_NORMAL, 2);
        PublishTask task = submitted(entity);
        entity.items.get(0).state = 3;
        entity.items.get(0).errorMsg = "转码失败";
        entity.items.get(1).state = 3;

        task.collectVideo();
        ShadowLooper.idleMainLooper();
        assertEquals(3, entity.state);
        assertEquals(-10, entity.errorCode);
        assertEquals("转码失败", entity.errorMsg);
        assertEquals("-10:转码失败", results.get(0));
        assertTrue(PublishTaskManager.getInstance().isIdle());
    }

    @Test
    public void aResubmittedPostLeavesTheEarlierEntityWithoutEffect() {
        PublishEntity first = post("same-id", PublishEntity.TYPE_PICTURE_BOOK, 1);
        submitted(first);
        PublishEntity second = post("same-id", PublishEntity.TYPE_PICTURE_BOOK, 1);
        PublishTask current = submitted(second);
        results.clear();

        first.state = 3;
        PublishTaskManager.getInstance().cleanupTask(first);
        ShadowLooper.idleMainLooper();
        assertTrue(results.isEmpty());
        assertFalse(PublishTaskManager.getInstance().isIdle());

        second.items.get(0).state = 3;
        second.items.get(0).errorCode = 12;
        second.items.get(0).errorMsg = "too big";
        current.collectImages();
        ShadowLooper.idleMainLooper();
        assertEquals("12:too big", results.get(0));
        assertTrue(PublishTaskManager.getInstance().isIdle());
    }

    @Test
    public void topicsAreTheNonEmptyTagContents() {
        PublishEntity entity = new PublishEntity();
        PublishTaskManager manager = PublishTaskManager.getInstance();
        assertEquals("", manager.buildTopicJson(entity));
        entity.tags = new ArrayList<>();
        String[] contents = {"a", null, "", "b"};
        for (String content : contents) {
            PublishEntity.Tag tag = new PublishEntity.Tag();
            tag.content = content;
            entity.tags.add(tag);
        }
        assertEquals("[\"a\",\"b\"]", manager.buildTopicJson(entity));
    }
}
