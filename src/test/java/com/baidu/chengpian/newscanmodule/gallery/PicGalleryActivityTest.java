package com.baidu.chengpian.newscanmodule.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import java.time.Duration;
import app.account.ServiceRegistry;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The picture gallery, opened for a result through the scan module's picker bridge. */
@RunWith(RobolectricTestRunner.class)
public class PicGalleryActivityTest {

    @Test
    public void opensOnTheAskedTabInDarkModeForHalfScreenAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectorConfig config = new SelectorConfig();
        config.isSupportHalfPresent = true;
        ServiceRegistry.getInstance().getNetworkManager().openPickerWithConfig(host, 5, 1, config);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(5, started.requestCode);
        assertEquals(1, started.intent.getIntExtra(PicGalleryActivity.TAB_INDEX, -1));
        SelectorConfig sent = (SelectorConfig) started.intent.getSerializableExtra(PicGalleryActivity.SELECTOR_CONFIG);
        assertTrue(sent.isSupportDarkMode);

        PicGalleryActivity activity = Robolectric.buildActivity(PicGalleryActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // Clicks within 500 ms of the previous one are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.backIconView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFinishingCallerOpensNothing() {
        org.robolectric.android.controller.ActivityController<Activity> controller =
                Robolectric.buildActivity(Activity.class).setup();
        Activity host = controller.get();
        host.finish();
        PicGalleryActivity.start(host, 5, 0, new SelectorConfig());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
