package webhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The page stack of a single-web-view H5 screen: pushes, pops, jumps to a sub-page and resets. */
@RunWith(RobolectricTestRunner.class)
public class PageNavigatorTest {

    private PageNavigator navigator;
    private final List<String> events = new ArrayList<>();
    private final List<PageEntry> popped = new ArrayList<>();

    @Before
    public void setUp() {
        navigator = new PageNavigator(new WebView(RuntimeEnvironment.getApplication()));
        navigator.setListener(new PageListener() {
            @Override
            public void onHistoryChanged(int historyCount, int currentIndex) {
                events.add("changed " + historyCount + "/" + currentIndex);
            }

            @Override
            public void onPagePop(PageEntry entry) {
                popped.add(entry);
                events.add("pop " + entry.path);
            }

            @Override
            public void onPagePush(PageEntry entry) {
                events.add("push " + entry.path);
            }
        });
    }

    private void pushAll(String... paths) {
        for (String path : paths) {
            navigator.pushPage(path, new PageParams());
            navigator.history.getCurrentPage().subPageId = "id-" + path;
        }
    }

    @Test
    public void pushesStackUpAndPopsStepBackToTheRoot() {
        pushAll("a", "b", "c");
        assertEquals(3, navigator.history.getPageCount());
        assertEquals("id-c", navigator.getCurrentSubPageId());
        assertEquals(2, navigator.history.getCurrentPage().index);
        assertEquals("push c", events.get(4));
        assertEquals("changed 3/2", events.get(5));

        assertTrue(navigator.popPage());
        assertEquals("b", popped.get(0).path);
        assertEquals("changed 3/1", events.get(events.size() - 1));
        assertTrue(navigator.popPage());
        assertFalse(navigator.canGoBack());
        assertFalse(navigator.popPage());
        assertEquals("id-a", navigator.getCurrentSubPageId());
    }

    @Test
    public void aPushAfterGoingBackDropsTheForwardPages() {
        pushAll("a", "b", "c");
        navigator.popPage();
        navigator.popPage();
        pushAll("d");
        assertEquals(2, navigator.history.getPageCount());
        assertEquals("d", navigator.history.getPages().get(1).path);
        assertEquals(1, navigator.history.getCurrentIndex());
        JSONArray pages = JSON.parseArray(navigator.getPagesJson());
        assertEquals(2, pages.size());
        assertEquals("a", pages.getJSONObject(0).getString("path"));
        assertEquals("id-d", pages.getJSONObject(1).getString("subPageId"));
    }

    @Test
    public void popToSubPageJumpsToThatPageAndUnknownIdsStay() {
        pushAll("a", "b", "c", "d");
        assertFalse(navigator.popToSubPage("id-x"));
        assertFalse(navigator.popToSubPage(""));
        assertEquals(3, navigator.history.getCurrentIndex());

        assertTrue(navigator.popToSubPage("id-b"));
        assertEquals(1, navigator.history.getCurrentIndex());
        assertEquals("pop b", events.get(events.size() - 2));
        assertEquals("changed 4/1", events.get(events.size() - 1));
    }

    @Test
    public void resetKeepsOnlyTheNewRootAndReportsNoPush() {
        pushAll("a", "b");
        events.clear();
        navigator.resetToPage("home", new PageParams());
        assertEquals(1, navigator.history.getPageCount());
        assertEquals("home", navigator.history.getCurrentPage().path);
        assertEquals(1, events.size());
        assertEquals("changed 1/0", events.get(0));
        assertFalse(navigator.canGoBack());

        navigator.clear();
        assertNull(navigator.history.getCurrentPage());
        assertEquals("", navigator.getCurrentSubPageId());
        navigator.pushPage(null, new PageParams());
        assertEquals(0, navigator.history.getPageCount());
    }
}
