package com.baidu.chengpian.main.floatingdoc.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.pair.TaggedValue;
import com.baidu.chengpian.uniformcomponent.database.FloatingDocHistoryDBModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The floating-doc page's list: one row per history entry, a closing row for a full page of ten. */
@RunWith(RobolectricTestRunner.class)
public class WKFloatingDocPresenterTest {
    private static List<FloatingDocHistoryDBModel> history(int count) {
        List<FloatingDocHistoryDBModel> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            FloatingDocHistoryDBModel model = new FloatingDocHistoryDBModel();
            model.docId = "doc" + i;
            list.add(model);
        }
        return list;
    }

    @Test
    public void onlyAFullPageOfTenGetsTheClosingRow() {
        WKFloatingDocPresenter presenter = new WKFloatingDocPresenter();
        List<FloatingDocHistoryDBModel> ten = history(10);

        List<TaggedValue> rows = presenter.buildListItems(ten);
        assertEquals(11, rows.size());
        assertEquals(1, rows.get(0).tag);
        assertSame(ten.get(9), rows.get(9).payload);
        assertEquals(2, rows.get(10).tag);
        assertNull(rows.get(10).payload);

        assertEquals(9, presenter.buildListItems(history(9)).size());
        assertEquals(11, presenter.buildListItems(history(11)).size());
        assertTrue(presenter.buildListItems(null).isEmpty());
    }

    @Test
    public void removingAnEntryMatchesItsDocIdOnce() {
        WKFloatingDocPresenter presenter = new WKFloatingDocPresenter();
        presenter.history.addAll(history(3));
        presenter.history.addAll(history(1));

        FloatingDocHistoryDBModel copy = new FloatingDocHistoryDBModel();
        copy.docId = "doc0";
        assertTrue(presenter.removeHistory(copy));
        assertEquals(3, presenter.getHistoryCount());
        assertEquals("doc1", presenter.history.get(0).docId);
        assertEquals("doc0", presenter.history.get(2).docId);

        FloatingDocHistoryDBModel unknown = new FloatingDocHistoryDBModel();
        unknown.docId = "other";
        assertFalse(presenter.removeHistory(unknown));
        assertFalse(presenter.removeHistory(new FloatingDocHistoryDBModel()));
        assertEquals(3, presenter.getListItems().size());
    }
}
