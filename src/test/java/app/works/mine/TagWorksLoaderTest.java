package app.works.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.cpnewworks.OnFetchDataListener;
import com.baidu.cpnewworks.entity.WorksListEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The my-works tab's paging over the works list answer, and the rule for rebuilding its tags. */
@RunWith(RobolectricTestRunner.class)
public class TagWorksLoaderTest {
    static class Recorder implements OnFetchDataListener {
        final List<Object> results = new ArrayList<>();
        final List<String> failures = new ArrayList<>();
        final List<Boolean> loading = new ArrayList<>();

        @Override
        public void onSuccess(int code, Object result) {
            results.add(result);
        }

        @Override
        public void onFailure(int errorNo, String error) {
            failures.add(errorNo + ":" + error);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            loading.add(isLoading);
        }
    }

    private static String page(int total, int... ctimes) {
        StringBuilder list = new StringBuilder();
        for (int ctime : ctimes) {
            if (list.length() > 0) {
                list.append(',');
            }
            list.append("{\"title\":\"t").append(ctime).append("\",\"ctime\":").append(ctime).append(",\"type\":1}");
        }
        return "{\"status\":{\"code\":0},\"data\":{\"total\":" + total + ",\"list\":[" + list + "]}}";
    }

    private static void answer(TagWorksLoader loader, boolean refresh, Recorder recorder, String body) {
        new RefreshCallback(loader, new ForwardingListener(loader, refresh, recorder)).onSuccess(200, body);
    }

    @Test
    public void pagesGoOnFromTheLastItemUntilTheTotalIsLoaded() {
        TagWorksLoader loader = new TagWorksLoader(null);
        Recorder recorder = new Recorder();
        answer(loader, true, recorder, page(3, 50, 40));
        assertEquals(1, recorder.results.size());
        assertTrue(loader.hasMore());
        assertEquals(40, loader.lastCtime);
        assertEquals(Arrays.asList(false), recorder.loading);
        assertEquals(2, loader.toEntities(recorder.results.get(0)).size());
        assertEquals(3, loader.totalCount);

        answer(loader, false, recorder, page(3, 30));
        assertFalse(loader.hasMore());
        assertEquals(30, loader.lastCtime);
        assertEquals(3, loader.loadedCount);

        // A refresh counts again from its own first page.
        answer(loader, true, recorder, page(5, 90));
        assertTrue(loader.hasMore());
        assertEquals(1, loader.loadedCount);
        answer(loader, false, recorder, page(5));
        assertFalse(loader.hasMore());
    }

    @Test
    public void answerWithAnErrorStatusIsAFailureAndLeavesPagingAlone() {
        TagWorksLoader loader = new TagWorksLoader(null);
        Recorder recorder = new Recorder();
        String body = "{\"status\":{\"code\":2},\"data\":{\"total\":1,\"list\":[]}}";
        answer(loader, true, recorder, body);
        assertTrue(recorder.results.isEmpty());
        assertEquals(Arrays.asList("-1:" + body), recorder.failures);
        assertFalse(loader.loading);
        assertFalse(loader.hasMore());
        assertNull(loader.parseResponse("not json"));
        assertTrue(loader.buildEntities("other", true).isEmpty());
    }

    private static NewMyWorksTagEntity tag(String key, String name, int... docTypes) {
        NewMyWorksTagEntity tag = new NewMyWorksTagEntity();
        tag.tabKey = key;
        tag.tabName = name;
        NewMyWorksTagEntity.TagChildEntity child = new NewMyWorksTagEntity.TagChildEntity();
        child.tabKey = key + "_all";
        child.subName = "all";
        child.docTypes = docTypes;
        tag.subTabs = new ArrayList<>(Arrays.asList(child));
        return tag;
    }

    @Test
    public void tagsAreRebuiltOnlyWhenANewNonEmptyListDiffers() {
        MyWorksTagManager manager = new MyWorksTagManager();
        assertTrue(manager.hasNoTags());
        assertTrue(manager.hasTagsChanged(Arrays.asList(tag("role", "Roles", 1))));
        manager.setTags(Arrays.asList(tag("role", "Roles", 1), tag("post", "Posts", 2)));

        assertFalse(manager.hasTagsChanged(Arrays.asList(tag("role", "Roles", 1), tag("post", "Posts", 2))));
        assertFalse(manager.hasTagsChanged(new ArrayList<>()));
        assertTrue(manager.hasTagsChanged(Arrays.asList(tag("post", "Posts", 2), tag("role", "Roles", 1))));
        assertTrue(manager.hasTagsChanged(Arrays.asList(tag("role", "Roles", 1), tag("post", "Posts", 2, 3))));
        assertTrue(manager.hasTagsChanged(Arrays.asList(tag("role", "Roles", 1))));

        manager.setTags(new ArrayList<>());
        assertEquals(2, manager.getTags().size());
    }
}
