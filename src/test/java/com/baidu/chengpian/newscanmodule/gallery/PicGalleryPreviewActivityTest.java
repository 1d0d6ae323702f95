package com.baidu.chengpian.newscanmodule.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.gallery.selection.SelectedItems;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The selected-pictures preview, opened by start(...) with the items it should page through. */
@RunWith(RobolectricTestRunner.class)
public class PicGalleryPreviewActivityTest {

    @Test
    public void pagesThroughTheGivenPicturesFromTheChosenOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<CpLocalMedia> items = Arrays.asList(new CpLocalMedia(), new CpLocalMedia(), new CpLocalMedia());
        PicGalleryPreviewActivity.start(host, items, 2, "s1");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        PicGalleryPreviewActivity activity = Robolectric.buildActivity(PicGalleryPreviewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("s1", activity.sessionId);
        assertEquals(3, activity.pagerAdapter.getCount());
        assertEquals(2, activity.viewPager.getCurrentItem());
    }

    @Test
    public void nothingToPreviewStartsNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PicGalleryPreviewActivity.start(host, new ArrayList<CpLocalMedia>(), 0, "s1");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void withNoPicturesThePageSaysSoAndCloses() {
        SelectedItems.replaceItems(new ArrayList<CpLocalMedia>());
        PicGalleryPreviewActivity activity = Robolectric.buildActivity(PicGalleryPreviewActivity.class,
                new Intent().putExtra(PicGalleryPreviewActivity.SESSION_ID, "s0")).setup().get();
        assertTrue(activity.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message_toast);
        assertEquals("获取图片地址失败，请稍后再试！", toast.getText().toString());
    }
}
