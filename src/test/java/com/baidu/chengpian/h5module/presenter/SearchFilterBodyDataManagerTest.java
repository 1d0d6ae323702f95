package com.baidu.chengpian.h5module.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.chengpian.h5module.model.bean.SearchFilterItemEntity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search filter lists: the built-in choices and the sort choices the server sends. */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterBodyDataManagerTest {
    @Test
    public void eachListStartsWithItsFirstChoiceSelected() {
        SearchFilterBodyDataManager manager = new SearchFilterBodyDataManager();
        int[] sizes = {4, 5, 4};
        String[] keys = {"sortType", "docType", "docPageNum"};
        for (int type = 1; type <= 3; type++) {
            List<SearchFilterItemEntity.SearchFilterItem> items = manager.buildFilterList(type);
            assertEquals(sizes[type - 1], items.size());
            for (int i = 0; i < items.size(); i++) {
                assertEquals(keys[type - 1], items.get(i).key);
                assertEquals(String.valueOf(i), items.get(i).value);
                assertEquals(i == 0, items.get(i).isSelected);
            }
        }
        assertTrue(manager.buildFilterList(4).isEmpty());
    }

    @Test
    public void serverSortChoicesReplaceTheBuiltInOnesOnlyOnSuccess() {
        SearchFilterBodyDataManager manager = new SearchFilterBodyDataManager();
        List<String> loaded = new ArrayList<>();
        SortStyleListCallback callback = new SortStyleListCallback(manager, () -> loaded.add("loaded"));

        callback.onSuccess(200, "{\"status\":{\"code\":1},\"data\":{\"list\":[{\"key\":\"sortType\",\"title\":\"New\",\"value\":\"9\"}]}}");
        assertTrue(loaded.isEmpty());
        assertEquals(4, manager.buildFilterList(1).size());

        callback.onSuccess(200, "{\"status\":{\"code\":0},\"data\":{\"list\":[{\"key\":\"sortType\",\"title\":\"New\",\"value\":\"9\"}]}}");
        assertEquals(1, loaded.size());
        List<SearchFilterItemEntity.SearchFilterItem> sort = manager.buildFilterList(1);
        assertEquals(1, sort.size());
        assertEquals("New", sort.get(0).title);
        assertFalse(sort.get(0).isSelected);
        assertSame(sort, manager.buildFilterList(1));

        // A repeated answer replaces the cache rather than growing it; a broken one is ignored.
        callback.onSuccess(200, "{\"status\":{\"code\":0},\"data\":{\"list\":[{\"key\":\"sortType\",\"title\":\"Top\",\"value\":\"8\"}]}}");
        callback.onSuccess(200, "not json");
        assertEquals(1, manager.buildFilterList(1).size());
        assertEquals("Top", manager.buildFilterList(1).get(0).title);
        assertEquals(2, loaded.size());
    }
}
