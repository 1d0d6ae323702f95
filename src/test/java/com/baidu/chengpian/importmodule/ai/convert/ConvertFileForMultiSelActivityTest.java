package com.baidu.chengpian.importmodule.ai.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.util5.PrefsStore;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The multi-select document list of the convert flow, opened by its start(...) helper. */
@RunWith(RobolectricTestRunner.class)
public class ConvertFileForMultiSelActivityTest {

    private ConvertFileForMultiSelActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConvertFileForMultiSelActivity.start(host, ConvertFileForMultiSelActivity.P_MY_COLLECT, "f9");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ConvertFileForMultiSelActivity.P_MY_COLLECT, next.getStringExtra("pageType"));
        assertEquals("f9", next.getStringExtra("folderId"));
        ConvertFileForMultiSelActivity activity =
                Robolectric.buildActivity(ConvertFileForMultiSelActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theTipShowsUntilClosedOnceAndThenStaysHidden() {
        PrefsStore.getInstance().commitBoolean("key_multi_sel_file_tip_click", false);
        ConvertFileForMultiSelActivity first = open();
        assertEquals(View.VISIBLE, first.topTipContainer.getVisibility());
        first.findViewById(R.id.top_tip_close).performClick();
        assertEquals(View.GONE, first.topTipContainer.getVisibility());
        assertTrue(PrefsStore.getInstance().getBoolean("key_multi_sel_file_tip_click", false));

        ConvertFileForMultiSelActivity second = open();
        assertEquals(View.GONE, second.topTipContainer.getVisibility());
    }
}
