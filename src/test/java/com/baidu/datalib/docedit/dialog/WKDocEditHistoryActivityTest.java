package com.baidu.datalib.docedit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.database.tables.ViewHistoryBase;
import app.docedit.DocHistoryManager;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.datalib.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor's list of open documents: one row a document, closed when there is none. */
@RunWith(RobolectricTestRunner.class)
public class WKDocEditHistoryActivityTest {

    @Before
    public void noOpenDocuments() {
        DocHistoryManager.getInstance().docs.clear();
    }

    private static ViewHistoryBase record(String title, String extra) {
        ViewHistoryBase record = new ViewHistoryBase();
        record.title = title;
        record.extra = extra;
        return record;
    }

    private static WKDocEditHistoryActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WKDocEditHistoryActivity.start(host, "editor", "1");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WKDocEditHistoryActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WKDocEditHistoryActivity.class, started).setup().get();
    }

    @Test
    public void listsTheOpenDocumentsAndClosesOnATapBeside() {
        DocHistoryManager.getInstance().addRecord(record("周报", "edit-1"), false);
        DocHistoryManager.getInstance().addRecord(record("月报", "edit-2"), false);
        WKDocEditHistoryActivity activity = open();
        assertEquals("editor", activity.getIntent().getStringExtra(WKDocEditHistoryActivity.KEY_FROM));
        assertEquals("当前打开文档（2）", activity.counterText.getText().toString());
        assertEquals(2, activity.historyAdapter.getItemCount());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.v_shadow_cover).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDocumentOpenedMeanwhileIsListedAndAnEmptyHistoryCloses() {
        DocHistoryManager.getInstance().addRecord(record("周报", "edit-1"), false);
        WKDocEditHistoryActivity activity = open();
        DocHistoryManager.getInstance().addRecord(record("季报", "edit-3"), false);
        EventDispatcher.getInstance().sendEvent(new Event(283, record("季报", "edit-3")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前打开文档（2）", activity.counterText.getText().toString());

        DocHistoryManager.getInstance().docs.clear();
        assertTrue(open().isFinishing());
    }

    @Test
    public void backToHomeWithoutASaveToWaitForClosesAtOnce() {
        DocHistoryManager.getInstance().addRecord(record("周报", "edit-1"), false);
        WKDocEditHistoryActivity activity = open();
        activity.findViewById(R.id.tv_back_to_home).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.backToHomePending);
    }
}
