package com.baidu.chengpian.h5module.vedio.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The story share card, opened by StoryMediaSharePicActivity.start with the story's share data. */
@RunWith(RobolectricTestRunner.class)
public class StoryMediaSharePicActivityTest {
    private static StoryMediaSharePicActivity open(String pageCount) {
        StoryMediaShareEntity.DataBean data = new StoryMediaShareEntity.DataBean();
        data.cardContent = "A story about rivers";
        data.shareUname = "reader7";
        data.shareLink = "https://example.com/s/7";
        data.pageCount = pageCount;
        data.cover = Arrays.asList("https://example.com/c1.png", "https://example.com/c2.png");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StoryMediaSharePicActivity.start(from, data);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(StoryMediaSharePicActivity.class.getName(), intent.getComponent().getClassName());
        StoryMediaSharePicActivity page = Robolectric.buildActivity(StoryMediaSharePicActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void cardShowsTheStoryInPlaceOfThePlaceholdersAndBackCloses() {
        StoryMediaSharePicActivity page = open("12");
        assertEquals("A story about rivers", page.titleText.getText().toString());
        assertEquals("reader7", page.userNameText.getText().toString());
        assertEquals(View.GONE, page.userNamePlaceholder.getVisibility());
        assertEquals(View.VISIBLE, page.sharePicCount.getVisibility());
        page.backBtn.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void zeroPagesHidesTheCounter() {
        StoryMediaSharePicActivity page = open("0");
        assertEquals(View.GONE, page.sharePicCount.getVisibility());
    }
}
