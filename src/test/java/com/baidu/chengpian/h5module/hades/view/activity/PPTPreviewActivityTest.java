package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PPT preview, opened by PPTPreviewActivity.start from a document list or the doc editor. */
@RunWith(RobolectricTestRunner.class)
public class PPTPreviewActivityTest {
    private static PPTPreviewActivity open(String from, String extraJson) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PPTPreviewActivity.start(host, "doc9", "Quarterly plan", from, extraJson);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PPTPreviewActivity.class.getName(), intent.getComponent().getClassName());
        PPTPreviewActivity page = Robolectric.buildActivity(PPTPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void previewLoadsTheDocumentUnpaidWithTheEncodedExtraJson() {
        PPTPreviewActivity page = open("list", "{\"a\":1}");
        String url = H5Pages.loadedUrl(page);
        assertTrue(url, url.contains("ppteditor?mode=preview&docId=doc9&isVip=0&extraJson=%7B%22a%22%3A1%7D"));
        assertEquals("doc9", page.mDocId);
        assertEquals(View.GONE, page.editorView.getVisibility());
    }

    @Test
    public void docEditorSourceShowsTheGestureEditor() {
        PPTPreviewActivity page = open("WKDocEditActivity", null);
        assertTrue(page.fromDocEdit);
        assertEquals(View.VISIBLE, page.editorView.getVisibility());
        assertTrue(H5Pages.loadedUrl(page).endsWith("&docId=doc9&isVip=0"));
    }
}
