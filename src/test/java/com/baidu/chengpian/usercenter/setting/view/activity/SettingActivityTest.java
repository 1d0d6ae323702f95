package com.baidu.chengpian.usercenter.setting.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.util5.PrefsStore;
import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.about.view.AboutActivity;
import com.baidu.chengpian.usercenter.netspeed.view.activity.NetSpeedCheckActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings page, opened from the user centre: signed out, and signed in with its logout row. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @After
    public void signOut() {
        SapiAccountManager.getInstance().logout();
    }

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
    public void signedOutTheAccountRowOpensTheSignInPage() {
        SettingActivity activity = open();
        activity.findViewById(R.id.account_layout).performClick();
        assertEquals(com.baidu.sapi2.activity.NewLoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        com.baidu.sapi2.views.newlogin.NALoginRouter.getInstance().release();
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

    @Test
    public void signedInThePageOffersLogoutBehindAConfirmation() {
        SapiAccount account = new SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        account.displayname = "reader";
        assertTrue(SapiAccountManager.getInstance().validate(account));
        SettingActivity activity = open();
        View logout = activity.findViewById(R.id.layout_login_bottom);
        assertEquals(View.VISIBLE, logout.getVisibility());
        assertTrue(activity.accountHelper.isLoggedIn());

        activity.findViewById(R.id.logout_textview).performClick();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出登录", ((TextView) dialog.findViewById(com.baidu.chengpian.uniformcomponent.R.id.dialog_title)).getText().toString());
        assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(com.baidu.chengpian.uniformcomponent.R.id.message_text)).getText().toString());
        assertFalse(activity.isFinishing());

        dialog.findViewById(com.baidu.chengpian.uniformcomponent.R.id.layout_right_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(activity.accountHelper.isLoggedIn());
        assertEquals(null, SapiAccountManager.getInstance().getSession());
        assertEquals(View.GONE, logout.getVisibility());
    }
}
