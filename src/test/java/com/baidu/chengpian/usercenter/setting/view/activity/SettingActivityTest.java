package com.baidu.chengpian.usercenter.setting.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.util5.PrefsStore;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.about.view.AboutActivity;
import com.baidu.chengpian.usercenter.netspeed.view.activity.NetSpeedCheckActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings page, opened from the user centre while no one is signed in. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String next(SettingActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutThePageHidesLogoutAndTheSpeedCheck() {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).commitBoolean("net_check_show", false);
        SettingActivity activity = open();
        assertEquals("设置", activity.titleView.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_login_bottom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.net_speed_check_layout).getVisibility());
    }

    @Test
    public void theSpeedCheckRowShowsWhenEnabledAndOpensTheCheck() {
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).commitBoolean("net_check_show", true);
        SettingActivity activity = open();
        View row = activity.findViewById(R.id.net_speed_check_layout);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        assertEquals(NetSpeedCheckActivity.class.getName(), next(activity));
    }

    @Test
    public void rowsOpenTheirPages() {
        SettingActivity activity = open();
        activity.findViewById(R.id.about_layout).performClick();
        assertEquals(AboutActivity.class.getName(), next(activity));
        activity.findViewById(R.id.privacy_setting).performClick();
        assertEquals(PrivacySettingActivity.class.getName(), next(activity));
    }

    @Test
    public void scoreOpensTheStorePageOfThisApp() {
        SettingActivity activity = open();
        activity.findViewById(R.id.score_layout).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void backClosesThePage() {
        SettingActivity activity = open();
        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }
}
