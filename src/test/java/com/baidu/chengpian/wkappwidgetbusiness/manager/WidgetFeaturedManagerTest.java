package com.baidu.chengpian.wkappwidgetbusiness.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.baidu.chengpian.wkappwidgetbusiness.manager.WidgetFeaturedManager.WidgetFeaturedItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored list behind the featured widget: its keys, de-duplication, cap and removal. */
@RunWith(RobolectricTestRunner.class)
public class WidgetFeaturedManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> keys(List<WidgetFeaturedItem> items) {
        List<String> keys = new ArrayList<>();
        for (WidgetFeaturedItem item : items) {
            keys.add(item.uniqueKey());
        }
        return keys;
    }

    @Test
    public void taskItemsAreKeyedByTaskAndOthersByDocument() {
        assertEquals("t1", new WidgetFeaturedItem("d1", "u", 32, "t1", 0).uniqueKey());
        assertEquals("d1", new WidgetFeaturedItem("d1", "u", 32, "", 0).uniqueKey());
        assertEquals("d1", new WidgetFeaturedItem("d1", "u", 34, "t1", 0).uniqueKey());
    }

    @Test
    public void savingKeepsTheFirstOfEachKeyAndSkipsKeylessItems() {
        WidgetFeaturedManager.setFeaturedItems(app, Arrays.asList(
                new WidgetFeaturedItem("d1", "a", 34),
                null,
                new WidgetFeaturedItem("", "b", 34),
                new WidgetFeaturedItem("d1", "c", 34),
                new WidgetFeaturedItem("d1", "e", 32, "t9", 0)));
        List<WidgetFeaturedItem> saved = WidgetFeaturedManager.getFeaturedItems(app);
        assertEquals(Arrays.asList("d1", "t9"), keys(saved));
        assertEquals("a", saved.get(0).imageUrl);
    }

    @Test
    public void savingStopsAtTenItems() {
        List<WidgetFeaturedItem> items = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            items.add(new WidgetFeaturedItem("d" + i, "u", 34));
        }
        WidgetFeaturedManager.setFeaturedItems(app, items);
        assertEquals(10, WidgetFeaturedManager.count(app));
        assertEquals("d9", WidgetFeaturedManager.getFeaturedItems(app).get(9).docId);
    }

    @Test
    public void removingAKeyDropsEveryItemWithIt() {
        List<WidgetFeaturedItem> items = Arrays.asList(
                new WidgetFeaturedItem("d1", "a", 34), new WidgetFeaturedItem("d2", "b", 34));
        WidgetFeaturedManager.persistItems(app, new ArrayList<>(Arrays.asList(items.get(0), items.get(1), items.get(0))));
        assertEquals(Arrays.asList("d2"), keys(WidgetFeaturedManager.removeItem(app, "d1")));
        assertEquals(Arrays.asList("d2"), keys(WidgetFeaturedManager.getFeaturedItems(app)));
    }

    @Test
    public void aCorruptStoredListReadsAsEmpty() {
        WidgetFeaturedManager.getPreferences(app).edit().putString("widget_featured_list", "{not a list").commit();
        assertTrue(WidgetFeaturedManager.isEmpty(app));
        assertTrue(WidgetFeaturedManager.getFeaturedItems(app).isEmpty());
    }
}
