package galberen.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.baidu.galberen.module.bean.GalbeRenTabBean;
import galberen.TabDataView;
import galberen.TabListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the skill lists and the skill tabs take the server's answers. */
@RunWith(RobolectricTestRunner.class)
public class SkillListCallbackTest {
    /** Records what the callbacks tell a skill list. */
    static class ListRecorder implements TabListView {
        final List<String> calls = new ArrayList<>();
        List<JSONObject> data;

        @Override public String getTabKey() { return "write"; }
        @Override public void showEmptyView(boolean show) { calls.add("empty:" + show); }
        @Override public void showLoadingView(boolean show) { calls.add("loading:" + show); }
        @Override public void hasMoreData(boolean hasMore) { calls.add("more:" + hasMore); }
        @Override public void fetchedData(boolean isRefresh, List<JSONObject> list) {
            calls.add("data:" + isRefresh);
            data = list;
        }
    }

    @Test
    public void aGoodPageIsShownAndTheNextPageIsAskedFor() {
        ListRecorder view = new ListRecorder();
        SkillListPresenter presenter = new SkillListPresenter(view);
        new SkillListCallback(presenter, true).onSuccess(200,
                "{\"status\":{\"code\":0},\"data\":{\"hasMore\":true,\"list\":[{\"id\":\"s1\"},{\"id\":\"s2\"}]}}");

        assertEquals(2, presenter.getPage());
        assertEquals("[loading:false, data:true, more:true]", view.calls.toString());
        assertEquals("s2", view.data.get(1).getString("id"));
    }

    @Test
    public void aRefusedFirstPageShowsTheEmptyStateAndKeepsThePage() {
        ListRecorder view = new ListRecorder();
        SkillListPresenter presenter = new SkillListPresenter(view);
        new SkillListCallback(presenter, true).onSuccess(200,
                "{\"status\":{\"code\":1,\"msg\":\"busy\"},\"data\":{\"list\":[]}}");

        assertEquals(1, presenter.getPage());
        assertEquals("[loading:false, empty:true]", view.calls.toString());
        assertNull(view.data);
    }

    @Test
    public void aBrokenNextPageOnlyMarksTheFooter() {
        ListRecorder view = new ListRecorder();
        SkillListPresenter presenter = new SkillListPresenter(view);
        presenter.setPage(3);
        new SkillListCallback(presenter, false).onSuccess(200, "not json");

        assertEquals(3, presenter.getPage());
        assertEquals("[loading:false, empty:false]", view.calls.toString());
    }

    /** Records what the tab callback tells the tab page. */
    static class TabRecorder implements TabDataView {
        GalbeRenTabBean loaded;
        boolean error;

        @Override public void loadTabSuc(GalbeRenTabBean bean) { loaded = bean; }
        @Override public void showErrorView() { error = true; }
        @Override public void onTabChange() { }
        @Override public void switchSkillTab(String nextTabId) { }
    }

    @Test
    public void tabsWithoutEntriesShowTheErrorAndTheSelectedTabIsFound() {
        TabRecorder empty = new TabRecorder();
        new TabListCallback(new TabListPresenter(empty)).onSuccess(200, "{\"status\":{\"code\":0},\"data\":[]}");
        assertTrue(empty.error);
        assertNull(empty.loaded);

        TabRecorder view = new TabRecorder();
        new TabListCallback(new TabListPresenter(view)).onSuccess(200,
                "{\"status\":{\"code\":0},\"data\":[{\"tabKey\":\"recentlyUsed\",\"title\":\"Recent\"},"
                        + "{\"tabKey\":\"write\",\"title\":\"Write\"},{\"tabKey\":\"draw\",\"title\":\"Draw\",\"selected\":true}]}");
        assertFalse(view.error);
        assertEquals(3, view.loaded.mTabList.size());
        assertEquals("write", view.loaded.mTabList.get(1).tabKey);
        assertEquals(2, view.loaded.getSelectedPosition());
    }
}
