package com.baidu.datalib.syvirio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import app.clipboard.SchemeRouter;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import syvirio.SyviRioListenerHolder;

/** The PPT editor, opened by the document route through the data library's action handler. */
@RunWith(RobolectricTestRunner.class)
public class WKPPTEditActivityTest {
    @Test
    public void theDocumentRouteOpensTheEditorOnTheDocumentAndItsBottomBarOpensPanels() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> route = new HashMap<>();
        route.put("doc_id", "ppt-42");
        route.put("title", "Roadmap");
        route.put("from", "datalib");
        SchemeRouter.openDocDetail(route, host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WKPPTEditActivity.class.getName(), intent.getComponent().getClassName());

        WKPPTEditActivity page = Robolectric.buildActivity(WKPPTEditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ppt-42", page.docId);
        assertEquals("Roadmap", page.docTitle);
        assertEquals("datalib", page.from);
        WebView web = (WebView) page.contentLayout.getChildAt(0);
        assertEquals(WKPPTEditActivity.LOAD_URL + "&docId=ppt-42", shadowOf(web).getLastLoadedUrl());
        assertNotNull(page.bottomBar);
        assertEquals(View.GONE, page.bottomPanelLayout.getVisibility());

        // The bottom bar's "add page" button reaches the page through the listener holder.
        SyviRioListenerHolder.getInstance().getBottomBarClickListener().onAddTemplateClick();
        assertEquals(View.VISIBLE, page.bottomPanelLayout.getVisibility());
        assertEquals("panel_type_add_template", page.bottomPanelLayout.getTag());
        assertTrue(WKPPTEditActivity.invokeIsPanelVisible(page));

        // Leaving with no change reported by the editor closes the page without asking.
        WKPPTEditActivity.forwardSaveConfirm(page, "\"false\"");
        assertTrue(page.isFinishing());
        assertFalse(WKPPTEditActivity.readExporting(page));
    }
}
