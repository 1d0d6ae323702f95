package com.baidu.datalib.search.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.search.entity.WKSearchItemEntity;
import com.baidu.datalib.search.entity.WKSearchResultEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The data-library search: result pages, their end footer, and the recent sections of the empty query. */
@RunWith(RobolectricTestRunner.class)
public class WKSearchPresenterTest {

    private WKSearchPresenter presenter;
    private final List<Object[]> outcomes = new ArrayList<>();

    private final WKSearchPresenter.IFetchResultListener recorder = new WKSearchPresenter.IFetchResultListener() {
        @Override
        public void onSuccess(boolean refresh, int tab, WKSearchResultEntity entity) {
            outcomes.add(new Object[]{"ok", refresh, entity});
        }

        @Override
        public void onFailure(boolean refresh, int tab) {
            outcomes.add(new Object[]{"fail", refresh});
        }
    };

    @Before
    public void setUp() {
        presenter = new WKSearchPresenter(RuntimeEnvironment.getApplication());
        presenter.setFooterProvider(() -> "footer");
    }

    private static String page(int count) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) list.append(',');
            list.append("{\"docId\":\"d").append(i).append("\",\"title\":\"t").append(i).append("\"}");
        }
        return "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"list\":[" + list + "]}}";
    }

    @Test
    public void aFullPageKeepsPagingAndAShortPageEndsTheList() {
        new SearchPageCallback(presenter, 0, true, recorder).onSuccess(200, page(10));
        assertEquals(10, presenter.resultItems.size());
        assertEquals(11, presenter.resultItems.get(0).getItemType());
        assertTrue(presenter.hasMorePages());

        new SearchPageCallback(presenter, 1, false, recorder).onSuccess(200, page(4));
        assertEquals(1, presenter.page);
        assertEquals(15, presenter.resultItems.size());
        WKSearchItemEntity last = presenter.resultItems.get(14);
        assertEquals(6, last.getItemType());
        assertEquals("footer", last.getData());
        assertFalse(presenter.hasMorePages());
        assertEquals(2, outcomes.size());
        assertEquals("ok", outcomes.get(1)[0]);
    }

    @Test
    public void aRefreshReplacesTheResultsAndAnEmptyOneShowsNoFooter() {
        new SearchPageCallback(presenter, 0, true, recorder).onSuccess(200, page(3));
        assertEquals(4, presenter.resultItems.size());

        new SearchPageCallback(presenter, 0, true, recorder).onSuccess(200, page(0));
        assertTrue(presenter.resultItems.isEmpty());
        assertTrue(presenter.hasMorePages());
    }

    @Test
    public void aFailedOrUnreadableAnswerKeepsThePageAndAFailedRefreshEmptiesTheList() {
        new SearchPageCallback(presenter, 0, true, recorder).onSuccess(200, page(10));
        presenter.page = 2;

        new SearchPageCallback(presenter, 3, false, recorder)
                .onSuccess(200, "{\"status\":{\"code\":1,\"msg\":\"busy\"}}");
        new SearchPageCallback(presenter, 3, false, recorder).onSuccess(200, "not json");
        new SearchPageCallback(presenter, 3, false, recorder).onFailure(-1, "offline");
        assertEquals(2, presenter.page);
        assertEquals(10, presenter.resultItems.size());
        assertEquals("fail", outcomes.get(1)[0]);
        assertEquals("fail", outcomes.get(2)[0]);
        assertEquals("fail", outcomes.get(3)[0]);

        List<List<WKSearchItemEntity>> delivered = new ArrayList<>();
        SearchResultListener listener = new SearchResultListener(presenter, (from, list) -> delivered.add(list));
        listener.onFailure(false, 2);
        assertEquals(10, delivered.get(0).size());
        listener.onFailure(true, 2);
        assertTrue(delivered.get(1).isEmpty());
    }

    @Test
    public void recentSectionsShowAtMostThreeOfEachAndOnlyBrowsedDocuments() {
        List<CollectDataEntity.DataEntity.ListEntity> collects = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            collects.add(new CollectDataEntity.DataEntity.ListEntity());
        }
        presenter.collectList = collects;
        presenter.editDocs = Collections.emptyList();
        List<DocItemEntity> browsed = new ArrayList<>();
        for (String type : Arrays.asList("doc", "folder", "doc", "doc", "doc", "doc")) {
            DocItemEntity item = new DocItemEntity();
            item.contentType = type;
            browsed.add(item);
        }
        presenter.browseDocs = browsed;

        presenter.buildRecentSections();

        List<WKSearchItemEntity> items = presenter.displayItems;
        // collect: header + 3, browse: header + 3 docs (the folder is skipped), then the footer
        assertEquals(9, items.size());
        assertEquals(2, items.get(0).getItemType());
        assertEquals(8, items.get(1).getItemType());
        assertEquals(8, items.get(3).getItemType());
        assertEquals(2, items.get(4).getItemType());
        for (int i = 5; i < 8; i++) {
            assertEquals(1, items.get(i).getItemType());
            assertEquals("doc", ((DocItemEntity) items.get(i).getData()).contentType);
        }
        assertSame(browsed.get(3), items.get(7).getData());
        assertEquals(9, items.get(8).getItemType());

        presenter.collectList = null;
        presenter.browseDocs = null;
        presenter.buildRecentSections();
        assertTrue(presenter.displayItems.isEmpty());
    }

    @Test
    public void placeholdersAreSevenRowsSpacedAtTheEnds() {
        List<WKSearchItemEntity> rows = presenter.getPlaceholderItems();
        assertEquals(7, rows.size());
        assertTrue(rows.get(0).showTopSpace);
        assertFalse(rows.get(0).showBottomSpace);
        assertTrue(rows.get(6).showBottomSpace);
        assertFalse(rows.get(3).showTopSpace || rows.get(3).showBottomSpace);
        assertSame(rows, presenter.getPlaceholderItems());
        assertNull(presenter.searchLatch);
    }
}
