package com.baidu.chengpian.bdreader.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A table of a document opened full screen: its page is loaded with the table the reader passed. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTableActivityTest {
    @Test
    public void opensTheTablePageWithTheReadersDataAndClosesOnTap() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReaderTableActivity.startReaderTableActivity(host, "{\"rows\":[]}", "md5v", "signv", 3, 7);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ReaderTableActivity.class.getName(), started.getComponent().getClassName());

        ReaderTableActivity activity = Robolectric.buildActivity(ReaderTableActivity.class, started).setup().get();
        assertEquals("{\"rows\":[]}", activity.tableData);
        assertEquals("md5v", activity.tableMd5);
        assertEquals("signv", activity.tableSign);
        assertEquals(3, activity.bucketNumber);
        assertEquals(7, activity.fileIndex);
        assertEquals("file:///android_asset/table_button/tableButton.html", shadowOf(activity.webView).getLastLoadedUrl());

        activity.onTableTap();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingBucketAndFileIndexDefaultToOne() {
        ReaderTableActivity activity = Robolectric.buildActivity(ReaderTableActivity.class,
                new Intent().putExtra("table_data", "[]")).setup().get();
        assertEquals(1, activity.bucketNumber);
        assertEquals(1, activity.fileIndex);
    }
}
