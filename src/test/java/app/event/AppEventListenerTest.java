package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.usercenter.setting.view.activity.SettingActivity;

import app.launch2.DailyLaunchTracker;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** The app's page lifecycle listener, reached by every page through ProtocolManager. */
@RunWith(RobolectricTestRunner.class)
public class AppEventListenerTest {
    @After
    public void reset() {
        WKConfig.mainPageEnabled = false;
        DailyLaunchTracker.getInstance().lastLaunchTime = 0;
    }

    @Test
    public void aPageRecordsTheDailyLaunchWhenItResumesNotWhenItCloses() {
        WKConfig.mainPageEnabled = true;
        DailyLaunchTracker.getInstance().lastLaunchTime = 0;
        ActivityController<SettingActivity> page = Robolectric.buildActivity(SettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DailyLaunchTracker.getInstance().lastLaunchTime > 0);

        DailyLaunchTracker.getInstance().lastLaunchTime = 0;
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DailyLaunchTracker.getInstance().lastLaunchTime);
    }
}
