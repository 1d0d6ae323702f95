package com.baidu.chengpian.h5module.jalvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.h5module.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The plain video player, opened by CommonPlayActivity.start with the video's address. */
@RunWith(RobolectricTestRunner.class)
public class CommonPlayActivityTest {
    @Test
    public void playerOpensWithTheMakeSameEntryAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonPlayActivity.start(host, "https://example.com/v.mp4", "gallery", false, "2", false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(CommonPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/v.mp4", intent.getStringExtra("playUrl"));

        CommonPlayActivity page = Robolectric.buildActivity(CommonPlayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.videoFragment);
        assertEquals(View.GONE, page.emptyContainer.getVisibility());
        assertEquals(View.VISIBLE, page.makeSameLayout.getVisibility());
        assertEquals(page.getString(R.string.common_play_make_same_neko), page.makeSameTitle.getText().toString());
        page.findViewById(R.id.cp_video_iv_back).performClick();
        assertTrue(page.isFinishing());
    }
}
