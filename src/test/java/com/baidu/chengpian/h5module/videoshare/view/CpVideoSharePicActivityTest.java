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
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void qrCodeIsShownOnTheMainThread() throws Exception {
        StoryMediaShareEntity.DataBean data = new StoryMediaShareEntity.DataBean();
        data.shareLink = "https://example.com/story/1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShownOnPage.class);
        intent.putExtra(CpVideoSharePicActivity.EXTRA_SHARE_ENTITY, (java.io.Serializable) data);
        ShownOnPage page = Robolectric.buildActivity(ShownOnPage.class, intent).setup().get();
        for (int i = 0; i < 300 && page.shownOn == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Looper.getMainLooper().getThread(), page.shownOn);
        assertTrue(page.qrCodeImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** The page as it is, noting the thread that shows the code. */
    public static class ShownOnPage extends CpVideoSharePicActivity {
        volatile Thread shownOn;

        @Override
        public void showQrCode(android.graphics.Bitmap bitmap) {
            shownOn = Thread.currentThread();
            super.showQrCode(bitmap);
        }
    }
}
