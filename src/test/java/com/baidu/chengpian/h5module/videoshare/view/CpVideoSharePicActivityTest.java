package com.baidu.chengpian.h5module.videoshare.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The story picture share card, opened by CpVideoSharePicActivity.start with the share data. */
@RunWith(RobolectricTestRunner.class)
public class CpVideoSharePicActivityTest {
    @Test
    public void cardShowsTheShareTextAndHidesAZeroPageCount() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StoryMediaShareEntity.DataBean data = new StoryMediaShareEntity.DataBean();
        data.cardContent = "A story about the sea";
        data.shareUname = "reader01";
        data.pageCount = "0";
        data.shareLink = "https://example.com/story/1";
        CpVideoSharePicActivity.start(from, data);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CpVideoSharePicActivity.class.getName(), intent.getComponent().getClassName());
        CpVideoSharePicActivity page = Robolectric.buildActivity(CpVideoSharePicActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("A story about the sea", page.titleText.getText().toString());
        assertEquals("reader01", page.userNameText.getText().toString());
        assertEquals(android.view.View.GONE, page.pageCountText.getVisibility());

    }
}
