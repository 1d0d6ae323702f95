package com.baidu.datalib.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.baidu.chengpian.R;
import com.baidu.datalib.search.entity.WKSearchItemEntity;
import com.baidu.datalib.search.entity.WKSearchResultEntity;
import com.baidu.datalib.search.presenter.WKSearchFilterPresenter;
import filter.FilterItem;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.LocalApiServer;

/** The data-library search page, opened from the library with a hint, with or without a query. */
@RunWith(RobolectricTestRunner.class)
public class WKDataLibSearchActivityTest {
    private static WKDataLibSearchActivity open(String query, String hint) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WKDataLibSearchActivity.startActivity(caller, query, hint);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(WKDataLibSearchActivity.class.getName(), intent.getComponent().getClassName());
        WKDataLibSearchActivity page = Robolectric.buildActivity(WKDataLibSearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void withoutAQueryItShowsTheHintStartsEditingAfterAPauseAndBackCloses() {
        WKDataLibSearchActivity page = open("", "搜索我的资料");
        EditText edit = page.findViewById(R.id.wet_search_edit);
        assertEquals("搜索我的资料", edit.getHint().toString());
        assertFalse(edit.hasFocus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(edit.hasFocus());

        page.findViewById(R.id.wiv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void oneChoicePerFilterGroupStaysSelectedAndResetGoesBackToTheDefaults() {
        WKDataLibSearchActivity page = open("", "");
        WKSearchFilterPresenter filters = page.filterPresenter;
        FilterItem anyTime = filters.getSelectedTime();
        FilterItem anyFormat = filters.getSelectedFormat();
        assertSame(filters.getFilterList(0).get(0), anyTime);
        assertTrue(anyTime.isSelected);
        assertEquals("0", filters.getSelectedPosition().value);
        assertNull(filters.getFilterList(3));

        FilterItem pdf = new FilterItem("PDF", "3", false, 1);
        filters.selectFilter(pdf);
        assertSame(pdf, filters.getSelectedFormat());
        assertTrue(pdf.isSelected);
        assertFalse(anyFormat.isSelected);
        // Another group's choice is untouched, and an unknown group changes nothing.
        assertSame(anyTime, filters.getSelectedTime());
        filters.selectFilter(new FilterItem("?", "9", false, 7));
        assertSame(pdf, filters.getSelectedFormat());

        filters.resetSelection();
        assertSame(anyFormat, filters.getSelectedFormat());
        assertTrue(anyFormat.isSelected);
        assertFalse(pdf.isSelected);
    }

    @Test
    public void aFoundDocumentWithoutASourceOpensLikeAnyOther() {
        WKDataLibSearchActivity page = open("", "");
        // A result whose answer carries no "source" field.
        WKSearchResultEntity.SearchResultItemBean doc = new WKSearchResultEntity.SearchResultItemBean();
        doc.docId = "d1";
        doc.docType = 1;
        doc.title = "年度报告";
        WKSearchItemEntity row = new WKSearchItemEntity(11, doc);
        page.adapter.dispatchEntity(row);
        assertFalse(page.isFinishing());
    }

    @Test
    public void anInitialQueryShowsTheDocumentsTheServerFound() throws Exception {
        try (LocalApiServer server = new LocalApiServer(path -> "/appapi/search/zlksearch".equals(path)
                ? "{\"status\":{\"code\":0},\"data\":{\"list\":[{\"docId\":\"d1\",\"doctype\":1,\"title\":\"年度报告\","
                        + "\"content\":\"全年工作总结\",\"updatetime\":1700000000,\"thumbURLList\":[]}]}}"
                : "{\"status\":{\"code\":1}}")) {
            WKDataLibSearchActivity page = open("报告", "");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            for (int i = 0; i < 500 && (page.loadingMore || page.adapter.items.isEmpty()); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(server.asked().toString(), server.asked().get(0).contains("query=%E6%8A%A5%E5%91%8A"));
            WKSearchItemEntity first = page.adapter.items.get(0);
            assertEquals(11, first.getItemType());
            assertEquals("年度报告", ((WKSearchResultEntity.SearchResultItemBean) first.getData()).title);
            EditText edit = page.findViewById(R.id.wet_search_edit);
            assertEquals("报告", edit.getText().toString());
        }
    }
}
