package com.baidu.chengpian.importmodule.ai.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import com.baidu.chengpian.R;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The document picker for conversion, opened with the extras of startConvertActivity. */
@RunWith(RobolectricTestRunner.class)
public class ConvertFileActivityTest {

    private ConvertFileActivity open(boolean forPpt) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConvertFileActivity.startConvertActivity(host, ConvertFileForMultiSelActivity.P_UPLOAD, "f1",
                forPpt, true, "p9", "op");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        ConvertFileActivity activity = Robolectric.buildActivity(ConvertFileActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ConvertDocItem.DocItem doc() {
        ConvertDocItem.DocItem item = new ConvertDocItem.DocItem();
        item.title = "报告";
        item.docId = "d42";
        item.extName = "docx";
        return item;
    }

    @Test
    public void readsItsExtrasAndBackCloses() {
        ConvertFileActivity activity = open(false);
        assertEquals(ConvertFileForMultiSelActivity.P_UPLOAD, activity.pageType);
        assertEquals("f1", activity.folderId);
        assertTrue(activity.isChatFile);
        assertEquals("p9", activity.promptId);
        assertNotNull(activity.adapter);
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingADocumentForSlidesSendsItAndCloses() {
        ConvertFileActivity activity = open(true);
        List<Bundle> sent = new ArrayList<>();
        EventHandler handler = (Event event) -> sent.add((Bundle) event.getData());
        EventDispatcher.getInstance().addEventHandler(246, handler);
        try {
            ClickUtils3.lastClickTimeA = 0;
            activity.onDocClick(doc());
        } finally {
            EventDispatcher.getInstance().removeEventHandler(246, handler);
        }
        assertEquals(1, sent.size());
        Bundle bundle = sent.get(0);
        assertEquals("d42", bundle.getString("docId"));
        assertEquals("报告", bundle.getString("fileName"));
        assertEquals(ConvertFileForMultiSelActivity.P_UPLOAD, bundle.getString("tab"));
        assertEquals("1", bundle.getString("isChatFile"));
        assertEquals("op", bundle.getString("fileOperationType"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickingADocumentOtherwiseKeepsThePageAndMarksItsSource() {
        ConvertFileActivity activity = open(false);
        ConvertDocItem.DocItem item = doc();
        ClickUtils3.lastClickTimeA = 0;
        activity.onDocClick(item);
        assertEquals(ConvertFileForMultiSelActivity.P_UPLOAD, item.mFromPage);
        assertFalse(activity.isFinishing());
    }
}
