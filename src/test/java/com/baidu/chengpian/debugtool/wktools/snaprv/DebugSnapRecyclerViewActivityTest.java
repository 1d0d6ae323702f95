package com.baidu.chengpian.debugtool.wktools.snaprv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The paging video list demo, opened from the quick-access panel. */
@RunWith(RobolectricTestRunner.class)
public class DebugSnapRecyclerViewActivityTest {
    @Test
    public void showsTheSixSampleVideosOnePagePerVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugSnapRecyclerViewActivity.class);
        DebugSnapRecyclerViewActivity activity =
                Robolectric.buildActivity(DebugSnapRecyclerViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, activity.mDataList.size());
        assertEquals(6, activity.mAdapter.getItemCount());
        assertEquals("https://www.w3school.com.cn/example/html5/mov_bbb.mp4", activity.mAdapter.mDataList.get(0).getVideoUrl());
        // The adapter keeps its own copy of the list.
        activity.mDataList.clear();
        assertEquals(6, activity.mAdapter.getItemCount());
        assertNotNull(activity.mRecyclerView.getOnFlingListener());
    }
}
