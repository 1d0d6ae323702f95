package com.baidu.wkcircle.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A circle post's detail page, opened through WkCircleDetailActivity.start. */
@RunWith(RobolectricTestRunner.class)
public class WkCircleDetailActivityTest {
    private static WkCircleDetailActivity open(String replyId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WkCircleDetailActivity.start(caller, "dyn-7", replyId, "0", "1");
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WkCircleDetailActivity.class.getName(), next.getComponent().getClassName());
        WkCircleDetailActivity page = Robolectric.buildActivity(WkCircleDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aReplyIdOpensItsRepliesAndBackClosesThemBeforeThePage() {
        WkCircleDetailActivity page = open("reply-3");
        assertTrue(page.getFragment().isAdded());
        Bundle args = page.getFragment().getArguments();
        assertEquals("dyn-7", args.getString("DynamicId"));
        assertEquals("reply-3", args.getString("ReplyId"));
        assertEquals("1", args.getString("ShowCircle"));
        View root = page.getFragment().getView();
        View replies = root.findViewById(R.id.wk_circle_secondary_layout);
        assertEquals(View.VISIBLE, replies.getVisibility());

        root.findViewById(R.id.backbutton).performClick();
        assertEquals(View.GONE, replies.getVisibility());
        assertFalse(page.isFinishing());

        root.findViewById(R.id.backbutton).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void backFirstDismissesTheLoadingLayer() {
        WkCircleDetailActivity page = open("");
        assertEquals(View.GONE, page.getFragment().getView().findViewById(R.id.wk_circle_secondary_layout).getVisibility());
        page.showLoading();
        page.onBackPressed();
        assertEquals(View.GONE, page.loadingContainer.getVisibility());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
