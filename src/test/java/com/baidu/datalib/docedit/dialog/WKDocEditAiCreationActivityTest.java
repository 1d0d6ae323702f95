package com.baidu.datalib.docedit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The editor's AI writing sheet, opened for a result over the document being edited. */
@RunWith(RobolectricTestRunner.class)
public class WKDocEditAiCreationActivityTest {

    @Test
    public void opensTheWritingPageForTheDocumentAndTellsThePageWhenLeft() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WKDocEditAiCreationActivity.start(host, "周报", "doc-1", "continueWrite", "接着写", "请", 2, "{}", 0,
                "edit", "", "word");
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(WKDocEditAiCreationActivity.REQUEST_CODE, started.requestCode);
        assertTrue((started.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        WKDocEditAiCreationActivity activity =
                Robolectric.buildActivity(WKDocEditAiCreationActivity.class, started.intent).setup().get();
        assertEquals("周报", activity.docTitle);
        assertEquals("continueWrite", activity.actionType);
        assertEquals(2, activity.cateIndex);
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("naflowerv2/browse/wkeditorhelper8250"));

        activity.onBackPressed();
        // The page hears of the back press, then that it is closed.
        assertEquals("javascript:window.clickAiAction8220({\"actions\":[\"closePage\"]});",
                shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.isFinishing());
    }
}
