package app.docedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import app.database.tables.ViewHistoryBase;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The list of open edited documents: which records count as the same document, and when the list changes. */
@RunWith(RobolectricTestRunner.class)
public class DocHistoryManagerTest {
    private int changes;
    private final EventHandler counter = new EventHandler() {
        @Override
        public void onEvent(Event evt) {
            changes++;
        }
    };

    private static ViewHistoryBase record(String title, String extra) {
        ViewHistoryBase record = new ViewHistoryBase();
        record.title = title;
        record.extra = extra;
        return record;
    }

    private static DocHistoryManager manager() {
        return DocHistoryManager.getInstance();
    }

    @Before
    public void startEmpty() {
        manager().docs.clear();
        EventDispatcher.getInstance().addEventHandler(285, counter);
    }

    @After
    public void stopListening() {
        EventDispatcher.getInstance().removeEventHandler(285, counter);
        manager().docs.clear();
    }

    @Test
    public void aCappedAddMovesTheSameDocumentUpAndDropsTheOldest() {
        manager().addRecordCapped(record("a", "e1"), false, 2);
        manager().addRecordCapped(record("b", "e2"), false, 2);
        ViewHistoryBase sameById = record("", "e1");
        manager().addRecordCapped(sameById, false, 2);
        assertEquals(2, manager().getRecords().size());
        assertSame(sameById, manager().getRecords().get(0));
        assertEquals("b", manager().getRecords().get(1).title);

        manager().addRecordCapped(record("c", "e3"), false, 2);
        assertEquals(2, manager().getRecords().size());
        assertEquals("c", manager().getRecords().get(0).title);
        assertEquals("e1", manager().getRecords().get(1).extra);
        assertEquals(4, changes);
    }

    @Test
    public void onlyAnUntitledRecordIsRemovedAsUnsaved() {
        manager().addRecord(record("saved", "e1"), false);
        changes = 0;
        manager().removeUnsavedRecord(record("", "e1"));
        assertEquals(1, manager().getRecords().size());
        assertEquals(0, changes);

        manager().addRecord(record("", "e2"), false);
        manager().removeUnsavedRecord(record("whatever", "e2"));
        assertEquals(1, manager().getRecords().size());
        assertEquals("saved", manager().getRecords().get(0).title);
        assertEquals(2, changes);
    }

    @Test
    public void anUpdateFillsOnlyTheGivenFieldsOfTheSameDocument() {
        ViewHistoryBase open = record("", "e1");
        open.url = "old-url";
        open.selected = true;
        manager().addRecord(open, false);
        manager().addRecord(record("other", "e2"), false);

        ViewHistoryBase saved = record("报告", "e1");
        saved.docId = "doc-9";
        manager().updateRecord(saved);
        assertEquals("报告", open.title);
        assertEquals("doc-9", open.docId);
        assertEquals("old-url", open.url);
        assertFalse(open.selected);
        assertEquals("other", manager().getRecords().get(0).title);

        manager().removeRecordByUniqueId(record(null, "e1"));
        assertEquals(1, manager().getRecords().size());
        assertEquals("other", manager().getRecords().get(0).title);
    }
}
