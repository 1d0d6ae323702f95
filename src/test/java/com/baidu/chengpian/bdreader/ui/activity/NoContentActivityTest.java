package com.baidu.chengpian.bdreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.baidu.chengpian.readermodule.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page shown in place of a document that has been taken offline. */
@RunWith(RobolectricTestRunner.class)
public class NoContentActivityTest {
    @Test
    public void startShowsTheOfflineNoticeAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoContentActivity.instance.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(NoContentActivity.class.getName(), started.getComponent().getClassName());

        NoContentActivity activity = Robolectric.buildActivity(NoContentActivity.class, started).setup().get();
        assertEquals("文档资源已下线", ((TextView) activity.findViewById(R.id.centent_title)).getText().toString());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
