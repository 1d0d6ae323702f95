package com.baidu.chengpian.usercenter.setting.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.baidu.chengpian.usercenter.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification settings page: a master switch that mirrors the system permission, and three reminders. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {
    private static void allowNotifications(boolean allowed) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(allowed);
    }

    private NotificationSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationSettingActivity.class);
        NotificationSettingActivity activity =
                Robolectric.buildActivity(NotificationSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent nextSystemScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutThePermissionEverySwitchIsOffAndTurningOnLeadsToTheSystemSettings() {
        allowNotifications(false);
        NotificationSettingActivity activity = open();
        assertEquals("消息管理", activity.titleView.getText().toString());
        assertFalse(activity.totalPushSwitch.isChecked());
        assertFalse(activity.signInPushSwitch.isChecked());
        assertFalse(activity.vipTaskPushSwitch.isChecked());
        assertFalse(activity.contentPushSwitch.isChecked());
        // Each switch sits in its row beside the word that names it.
        String[] words = {"接收消息通知", "每日签到提醒", "会员任务提醒", "内容订阅提醒"};
        View[] switches = {activity.totalPushSwitch, activity.signInPushSwitch, activity.vipTaskPushSwitch, activity.contentPushSwitch};
        for (int i = 0; i < words.length; i++) {
            TextView label = (TextView) ((ViewGroup) switches[i].getParent()).getChildAt(0);
            assertEquals(words[i], label.getText().toString());
            assertTrue(label.isShown() && label.getWidth() > 0);
        }
        nextSystemScreen();

        activity.totalPushSwitch.performClick();

        Intent settings = nextSystemScreen();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertTrue(activity.updatingSwitches);

        // Back from the system settings without allowing: the page reads the permission again.
        activity.refreshPushState();
        assertFalse(activity.totalPushSwitch.isChecked());
        assertFalse(activity.updatingSwitches);
    }

    @Test
    public void aReminderTurnedOnWithoutThePermissionWaitsForIt() {
        allowNotifications(false);
        NotificationSettingActivity activity = open();
        nextSystemScreen();

        activity.signInPushSwitch.performClick();

        assertTrue(activity.signInPending);
        assertNotNull(nextSystemScreen());
    }

    @Test
    public void aReminderTurnedOffAfterItsWaitWasHonouredStaysOff() {
        allowNotifications(false);
        NotificationSettingActivity activity = open();
        activity.signInPushSwitch.performClick();
        allowNotifications(true);
        activity.refreshPushState();
        assertTrue(activity.signInPushSwitch.isChecked());

        activity.signInPushSwitch.performClick();
        activity.refreshPushState();

        assertFalse(activity.signInPushSwitch.isChecked());
    }

    @Test
    public void turningAllOffAsksFirstAndKeepingThemRestoresTheSwitch() {
        allowNotifications(true);
        NotificationSettingActivity activity = open();
        assertTrue(activity.totalPushSwitch.isChecked());
        assertTrue(activity.systemPushEnabled);

        activity.totalPushSwitch.performClick();
        assertTrue(activity.closeConfirmDialog.isShowing());

        activity.closeConfirmDialog.findViewById(com.baidu.chengpian.uniformcomponent.R.id.layout_right_text).performClick();
        assertTrue(activity.totalPushSwitch.isChecked());
        assertFalse(activity.closeConfirmDialog.isShowing());
    }

    @Test
    public void refusingToKeepThemOpensTheSystemSettings() {
        allowNotifications(true);
        NotificationSettingActivity activity = open();
        nextSystemScreen();
        activity.totalPushSwitch.performClick();

        activity.closeConfirmDialog.findViewById(com.baidu.chengpian.uniformcomponent.R.id.layout_left_text).performClick();

        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextSystemScreen().getAction());
        assertTrue(activity.updatingSwitches);
    }

    @Test
    public void backClosesThePage() {
        NotificationSettingActivity activity = open();
        activity.findViewById(R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }
}
