package com.baidu.datalib.docedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.baidu.chengpian.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The document editor: opens the draft it is given, keeps what the page reports, asks before leaving unsaved text. */
@RunWith(RobolectricTestRunner.class)
public class WKDocEditActivityTest {

    private static WKDocEditActivity open(String title, String draft) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put(WKDocEditActivity.KEY_DOC_ID, "doc-1");
        params.put(WKDocEditActivity.KEY_FROM, "datalib");
        params.put(WKDocEditActivity.KEY_TITLE, title);
        params.put(WKDocEditActivity.KEY_DRAFT, draft);
        WKDocEditActivity.start(host, params);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WKDocEditActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WKDocEditActivity.class, started).setup().get();
    }

    @Test
    public void opensTheDraftUnderItsTitleAndLeavesWhenNothingChanged() {
        WKDocEditActivity activity = open("周报", "第一行\n<b>第二行</b>");
        assertEquals("doc-1", activity.mDocId);
        assertEquals("datalib", activity.getmExtraFrom());
        assertEquals("周报", activity.titleView.getText().toString());
        String page = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<title>周报</title>"));
        assertTrue(page, page.contains("<body contenteditable=\"true\">第一行<br/>&lt;b&gt;第二行&lt;/b&gt;</body>"));

        activity.findViewById(R.id.wk_doc_edit_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changedTextAsksBeforeLeavingAndASaveKeepsIt() {
        WKDocEditActivity activity = open("周报", "旧");
        // The page's text comes back as a JSON string.
        WKDocEditActivity.onTextValue(activity, "\"新的\\n内容\"");
        assertTrue(activity.changed);
        assertEquals("新的\n内容", activity.mText);

        activity.findViewById(R.id.wk_doc_edit_back).performClick();
        assertFalse(activity.isFinishing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());

        WKDocEditActivity.onTextValueB(activity, "\"保存的\"");
        assertFalse(activity.changed);
        assertEquals("保存的", activity.params.get(WKDocEditActivity.KEY_DRAFT));
    }

    @Test
    public void textThePageCouldNotInsertIsAddedAtTheEnd() {
        WKDocEditActivity activity = open("t", "开头");
        WKDocEditActivity.onTextValueC(activity, "+补充", "false");
        assertEquals("开头+补充", activity.mText);
        assertTrue(activity.changed);

        WKDocEditActivity inserted = open("t", "开头");
        WKDocEditActivity.onTextValueC(inserted, "+补充", "true");
        assertEquals("开头", inserted.mText);
        // A page that answers nothing leaves the title as it was.
        WKDocEditActivity.onTitleValue(inserted, "null");
        assertEquals("t", inserted.titleView.getText().toString());
        WKDocEditActivity.onTitleValue(inserted, "\"新标题\"");
        assertEquals("新标题", inserted.titleView.getText().toString());
    }
}
