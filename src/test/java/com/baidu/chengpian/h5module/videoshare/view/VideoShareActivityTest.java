package com.baidu.chengpian.h5module.videoshare.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.h5module.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video share page, opened by VideoShareActivity.start with the share code of the story panel. */
@RunWith(RobolectricTestRunner.class)
public class VideoShareActivityTest {
    @Test
    public void videoOnlyShareHidesTheTextStepsAndOffersTheAlbum() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        VideoShareActivity.start(from, "2", "doc2", "https://example.com/cover.png", "https://example.com/v.mp4", false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoShareActivity.class.getName(), intent.getComponent().getClassName());
        VideoShareActivity page = Robolectric.buildActivity(VideoShareActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u53bb\u76f8\u518c\u67e5\u770b", page.shareButton.getText().toString());
        assertEquals(android.view.View.GONE, page.findViewById(R.id.video_share_bottom_container).getVisibility());

        VideoShareActivity.start(from, "9", "doc2", "https://example.com/cover.png", "https://example.com/v.mp4", false);
        assertEquals(null, shadowOf(from).getNextStartedActivity());

    }
}
