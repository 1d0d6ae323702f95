package com.baidu.chengpian.adscomponent.business.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.adscomponent.model.bean.VideoData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The video ad page, opened for a result by VideoAdsActivity.startVideoActivity with a complete ad. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdsActivityTest {
    private static VideoData ad(String templateType) {
        VideoData data = new VideoData();
        data.mData = new VideoData.DataEntity();
        data.mData.mTplData = new VideoData.DataEntity.TplDataEntity();
        VideoData.DataEntity.TplDataEntity.AndroidEntity android = new VideoData.DataEntity.TplDataEntity.AndroidEntity();
        android.title = "Garden tools";
        android.description = "Spring sale";
        android.templateType = templateType;
        android.videoInfo = new VideoData.DataEntity.TplDataEntity.VideoInfo();
        android.videoInfo.videoUrl = "https://example.com/ad.mp4";
        android.videoInfo.minDuration = 5;
        android.videoInfo.encourageInfo = new VideoData.DataEntity.TplDataEntity.Encouragenfo();
        android.videoInfo.encourageInfo.comments = 12;
        data.mData.mTplData.mAndroid = android;
        return data;
    }

    @Test
    public void completeAdOpensWithItsTitleAndTheFirstLetterInPlaceOfTheIcon() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoAdsActivity.startVideoActivity(host, ad("1"), "doc4");
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(222, started.requestCode);
        assertEquals("doc4", started.intent.getStringExtra("doc_id"));

        VideoAdsActivity page = Robolectric.buildActivity(VideoAdsActivity.class, started.intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Garden tools", page.adTitle.getText().toString());
        assertEquals("Spring sale", page.adSubtitle.getText().toString());
        assertEquals(View.VISIBLE, page.adSubtitle.getVisibility());
        assertEquals("G", page.noIcon.getText().toString());
        assertEquals(View.VISIBLE, page.noIcon.getVisibility());
    }

    @Test
    public void downloadTemplateShowsTheCommentsAndAnIncompleteAdStartsNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoAdsActivity.startVideoActivity(host, ad("12"), "doc4");
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        VideoAdsActivity page = Robolectric.buildActivity(VideoAdsActivity.class, intent).create().get();
        assertEquals(View.GONE, page.adSubtitle.getVisibility());
        assertEquals(View.VISIBLE, page.commentsNum.getVisibility());

        VideoData incomplete = ad("1");
        incomplete.mData.mTplData.mAndroid.videoInfo = null;
        VideoAdsActivity.startVideoActivity(host, incomplete, "doc4");
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
