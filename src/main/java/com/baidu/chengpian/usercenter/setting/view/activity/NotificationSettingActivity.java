/*
 * Runs a notification settings screen with a master switch that mirrors the system notification
 * permission and three reminder switches, each tied to a notification channel id and a stored
 * preference. initViews sets the reminder switches from stored state before binding listeners, and
 * onResume calls refreshPushState, which re-reads the permission, starts or stops the push service
 * and recomputes every reminder switch. When the user turns a reminder on without permission, its
 * listener records a pending request and opens system or channel settings, and the next refresh
 * stores that request if notifications are now allowed. Shared flags tell the checked listeners
 * whether a change came from the user or from a refresh, so refresh-driven changes are only stored
 * and never send the user back to settings.
 */
package com.baidu.chengpian.usercenter.setting.view.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.SignInTaskManager;
import com.baidu.chengpian.usercenter.R;

import app.clipboard.NotificationChannels;

import stats2.ProtocolManager;

import signin.SignInSettings;

import app.push.NotificationUtils;

import app.push.PushManager2;

import app.stat2.StatisticsApi;

public class NotificationSettingActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public ToggleButton contentPushSwitch;
    public MessageDialog closeConfirmDialog;
    /**
     * System notification permission as last read by refreshPushState; the master switch's
     * listener compares against it to ignore programmatic updates.
     */
    public boolean systemPushEnabled;
    public boolean totalPushChecked = false;
    /**
     * True from the moment the master switch sends the user to system settings until the end of
     * the next refreshPushState; while it is set, the reminder listeners drop changes instead of
     * storing them or opening settings.
     */
    public boolean updatingSwitches = false;
    public WKTextView titleView;
    public ToggleButton totalPushSwitch;
    public ToggleButton signInPushSwitch;
    public ToggleButton vipTaskPushSwitch;
    /**
     * Pending flags are set when the user turned a reminder on but was first sent to system or
     * channel settings; the matching update method stores the request on return if notifications
     * are then on, and clicks on other switches clear them.
     */
    public boolean signInPending = false;
    public boolean vipTaskPending = false;
    public boolean contentPending = false;
    /**
     * Sync flags are set by the update methods just before they change a switch programmatically,
     * so the switch's checked listener only stores the new value and then clears the flag.
     */
    public boolean signInSyncPending = false;
    public boolean vipTaskSyncPending = false;
    public boolean contentSyncPending = false;

    public static class BackButtonListener implements View.OnClickListener {
        private final NotificationSettingActivity activity;

        public BackButtonListener(NotificationSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /**
     * Each reminder starts on only when isSwitchOn passes for its channel id and the stored
     * preference is on. This runs before any listener is bound, so these setChecked calls store
     * nothing; a switch that was not found is skipped.
     */
    public final void initSwitchStates() {
        if (signInPushSwitch != null) {
            boolean enabled = isSwitchOn("\u6bcf\u65e5\u7b7e\u5230\u63d0\u9192");
            boolean model = SignInTaskManager.getInstance().signInRemindOn;
            signInPushSwitch.setChecked(enabled && model);
        }
        if (vipTaskPushSwitch != null) {
            boolean enabled = isSwitchOn("\u4f1a\u5458\u4efb\u52a1\u63d0\u9192");
            boolean model = SignInSettings.getInstance().enabled;
            vipTaskPushSwitch.setChecked(enabled && model);
        }
        if (contentPushSwitch != null) {
            boolean enabled = isSwitchOn("\u5185\u5bb9\u8ba2\u9605\u63d0\u9192");
            boolean model = SignInSettings.getInstance().notifyEnabled;
            contentPushSwitch.setChecked(enabled && model);
        }
    }

    /**
     * Result is true only when system notifications are on, the channel is enabled where channels
     * are supported, and either the stored reminder is on or a request is pending from this
     * screen; a pending request is stored here and its flag cleared. Example: permission on,
     * channel on, stored off, signInPending true gives updateRemindSetting(1, false) and a checked
     * switch.
     */
    public final void updateSignInSwitch(boolean systemOn) {
        boolean value = false;
        if (systemOn) {
            if (NotificationChannels.isReminderSupported()) {
                boolean enabled = NotificationChannels.isChannelEnabled("\u6bcf\u65e5\u7b7e\u5230\u63d0\u9192");
                if (enabled) {
                    boolean model = SignInTaskManager.getInstance().signInRemindOn;
                    if (!model) {
                        if (signInPending) {
                            SignInSettings.getInstance().updateRemindSetting(1, false);
                            signInPending = false;
                            value = true;
                        }
                    } else {
                        value = true;
                    }
                }
            } else {
                // Without channel support only the permission and the stored preference decide.
                boolean model = SignInTaskManager.getInstance().signInRemindOn;
                if (!model) {
                    if (signInPending) {
                        SignInSettings.getInstance().updateRemindSetting(1, false);
                        signInPending = false;
                        value = true;
                    }
                } else {
                    value = true;
                }
            }
        }
        // The sync flag is raised only when the state really changes, because setChecked with an
        // equal state fires no listener, and a flag left behind would make the next user toggle be
        // treated as a refresh.
        boolean last = signInPushSwitch.isChecked();
        if (last != value) {
            signInSyncPending = true;
        }
        signInPushSwitch.setChecked(value);
    }

    /**
     * Same derivation as updateSignInSwitch for the vip-task channel, reading
     * SignInSettings.enabled and storing a pending request with key "1".
     */
    public final void updateVipTaskSwitch(boolean systemOn) {
        boolean value = false;
        if (systemOn) {
            if (NotificationChannels.isReminderSupported()) {
                boolean enabled = NotificationChannels.isChannelEnabled("\u4f1a\u5458\u4efb\u52a1\u63d0\u9192");
                if (enabled) {
                    boolean model = SignInSettings.getInstance().enabled;
                    if (!model) {
                        if (vipTaskPending) {
                            SignInSettings.getInstance().updateSignInSetting("1", true, false);
                            vipTaskPending = false;
                            value = true;
                        }
                    } else {
                        value = true;
                    }
                }
            } else {
                boolean model = SignInSettings.getInstance().enabled;
                if (!model) {
                    if (vipTaskPending) {
                        SignInSettings.getInstance().updateSignInSetting("1", true, false);
                        vipTaskPending = false;
                        value = true;
                    }
                } else {
                    value = true;
                }
            }
        }
        boolean last = vipTaskPushSwitch.isChecked();
        if (last != value) {
            vipTaskSyncPending = true;
        }
        vipTaskPushSwitch.setChecked(value);
    }

    /**
     * Same derivation as updateSignInSwitch for the content channel, reading
     * SignInSettings.notifyEnabled and storing a pending request with key "3".
     */
    public final void updateContentSwitch(boolean systemOn) {
        boolean value = false;
        if (systemOn) {
            if (NotificationChannels.isReminderSupported()) {
                boolean enabled = NotificationChannels.isChannelEnabled("\u5185\u5bb9\u8ba2\u9605\u63d0\u9192");
                if (enabled) {
                    boolean model = SignInSettings.getInstance().notifyEnabled;
                    if (!model) {
                        if (contentPending) {
                            SignInSettings.getInstance().updateSignInSetting("3", true, false);
                            contentPending = false;
                            value = true;
                        }
                    } else {
                        value = true;
                    }
                }
            } else {
                boolean model = SignInSettings.getInstance().notifyEnabled;
                if (!model) {
                    if (contentPending) {
                        SignInSettings.getInstance().updateSignInSetting("3", true, false);
                        contentPending = false;
                        value = true;
                    }
                } else {
                    value = true;
                }
            }
        }
        boolean last = contentPushSwitch.isChecked();
        if (last != value) {
            contentSyncPending = true;
        }
        contentPushSwitch.setChecked(value);
    }

    /**
     * Mirrors the sign-in listener but stores through updateSignInSetting with key "3".
     */
    public static class ContentPushCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private final NotificationSettingActivity activity;

        public ContentPushCheckedListener(NotificationSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // During a refresh that follows a trip to settings from the master switch, the change
            // is dropped and the sync flag consumed, so nothing is stored.
            if (activity.updatingSwitches) {
                activity.contentSyncPending = false;
                return;
            }
            boolean systemNotificationEnabled = NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext());
            // A change made by updateContentSwitch is only stored, with false as the third
            // argument, as on switch-off.
            if (activity.contentSyncPending) {
                activity.contentSyncPending = false;
                SignInSettings.getInstance().updateSignInSetting("3", isChecked, false);
                return;
            }
            if (isChecked) {
                // The switch stays checked while the user is in system settings; if permission is
                // still off on return, updateContentSwitch unchecks it and the sync path stores
                // false.
                if (!systemNotificationEnabled) {
                    activity.contentPending = true;
                    NotificationUtils.openNotificationSettings(activity.getApplicationContext());
                    return;
                }
                // Where channels are supported the channel must be enabled too; otherwise its
                // settings page opens with the request left pending.
                if (NotificationChannels.isReminderSupported()) {
                    boolean enabled = NotificationChannels.isChannelEnabled("\u5185\u5bb9\u8ba2\u9605\u63d0\u9192");
                    if (enabled) {
                        SignInSettings.getInstance().updateSignInSetting("3", true, true);
                    } else {
                        activity.contentPending = true;
                        NotificationChannels.openChannelSettings(activity, "\u5185\u5bb9\u8ba2\u9605\u63d0\u9192");
                    }
                } else {
                    SignInSettings.getInstance().updateSignInSetting("3", true, true);
                }
            } else {
                SignInSettings.getInstance().updateSignInSetting("3", false, false);
            }
        }
    }

    /**
     * CompoundButton toggles, firing the checked listener, before it runs the click listener, so a
     * vip-task request just marked pending survives while the other two pending requests are
     * cleared; only the switch touched last keeps a pending request.
     */
    public static class VipTaskPushOffClickListener implements View.OnClickListener {
        private final NotificationSettingActivity activity;

        public VipTaskPushOffClickListener(NotificationSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.signInPending = false;
            activity.contentPending = false;
        }
    }

    /**
     * Click on the content switch: clears the sign-in and vip-task pending requests and keeps the
     * content one.
     */
    public static class ContentPushOffClickListener implements View.OnClickListener {
        private final NotificationSettingActivity activity;

        public ContentPushOffClickListener(NotificationSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.signInPending = false;
            activity.vipTaskPending = false;
        }
    }

    /**
     * Click on the sign-in switch: clears the vip-task and content pending requests and keeps the
     * sign-in one.
     */
    public static class SignInPushOffClickListener implements View.OnClickListener {
        private final NotificationSettingActivity activity;

        public SignInPushOffClickListener(NotificationSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.vipTaskPending = false;
            activity.contentPending = false;
        }
    }

    /**
     * Stores through updateRemindSetting with 1 for on and 0 for off. Unlike the other reminder
     * listeners it logs a statistics event and copies the new state into totalPushChecked on every
     * change, refresh-driven ones included, before checking updatingSwitches.
     */
    public static class SignInPushCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private final NotificationSettingActivity activity;

        public SignInPushCheckedListener(NotificationSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            StatisticsApi.logEventId("localpush_state", R.string.stat_local_push_status);
            activity.totalPushChecked = isChecked;
            boolean systemNotificationEnabled = NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext());
            if (activity.updatingSwitches) {
                activity.signInSyncPending = false;
                return;
            }
            if (activity.signInSyncPending) {
                activity.signInSyncPending = false;
                SignInSettings.getInstance().updateRemindSetting(isChecked ? 1 : 0, false);
                return;
            }
            if (isChecked) {
                if (!systemNotificationEnabled) {
                    activity.signInPending = true;
                    NotificationUtils.openNotificationSettings(activity.getApplicationContext());
                    return;
                }
                if (NotificationChannels.isReminderSupported()) {
                    boolean enabled = NotificationChannels.isChannelEnabled("\u6bcf\u65e5\u7b7e\u5230\u63d0\u9192");
                    if (enabled) {
                        // A direct user enable passes true as the second argument; the sync,
                        // pending and switch-off paths pass false.
                        SignInSettings.getInstance().updateRemindSetting(1, true);
                    } else {
                        activity.signInPending = true;
                        NotificationChannels.openChannelSettings(activity, "\u6bcf\u65e5\u7b7e\u5230\u63d0\u9192");
                    }
                } else {
                    SignInSettings.getInstance().updateRemindSetting(1, true);
                }
            } else {
                SignInSettings.getInstance().updateRemindSetting(0, false);
            }
        }
    }

    /**
     * Clicking the master switch discards every pending reminder request, whichever way it is
     * toggled.
     */
    public static class TotalPushOffClickListener implements View.OnClickListener {
        private final NotificationSettingActivity activity;

        public TotalPushOffClickListener(NotificationSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.signInPending = false;
            activity.vipTaskPending = false;
            activity.contentPending = false;
        }
    }

    /**
     * Same flow as the content listener with key "1"; the permission branch uses else-if in place
     * of an early return, with the same effect.
     */
    public static class VipTaskPushCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private final NotificationSettingActivity activity;

        public VipTaskPushCheckedListener(NotificationSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (activity.updatingSwitches) {
                activity.vipTaskSyncPending = false;
                return;
            }
            boolean systemNotificationEnabled = NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext());
            if (activity.vipTaskSyncPending) {
                activity.vipTaskSyncPending = false;
                SignInSettings.getInstance().updateSignInSetting("1", isChecked, false);
                return;
            }
            if (isChecked) {
                if (!systemNotificationEnabled) {
                    activity.vipTaskPending = true;
                    NotificationUtils.openNotificationSettings(activity.getApplicationContext());
                } else if (NotificationChannels.isReminderSupported()) {
                    boolean enabled = NotificationChannels.isChannelEnabled("\u4f1a\u5458\u4efb\u52a1\u63d0\u9192");
                    if (enabled) {
                        SignInSettings.getInstance().updateSignInSetting("1", true, true);
                    } else {
                        activity.vipTaskPending = true;
                        NotificationChannels.openChannelSettings(activity, "\u4f1a\u5458\u4efb\u52a1\u63d0\u9192");
                    }
                } else {
                    SignInSettings.getInstance().updateSignInSetting("1", true, true);
                }
            } else {
                SignInSettings.getInstance().updateSignInSetting("1", false, false);
            }
        }
    }

    /**
     * The master switch cannot change the permission itself: turning it on sends the user to
     * system settings, and turning it off asks for confirmation first. In both cases onResume
     * later resets it to the real permission.
     */
    public static class TotalPushCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private final NotificationSettingActivity activity;

        public TotalPushCheckedListener(NotificationSettingActivity activity) {
            this.activity = activity;
        }

        /**
         * Dialog callback that holds the switch the user turned off.
         */
        public class TotalPushDialogCallback implements MessageDialog.MsgDialogAllCallBack {
            private final CompoundButton button;
            private final NotificationSettingActivity.TotalPushCheckedListener parent;

            public TotalPushDialogCallback(NotificationSettingActivity.TotalPushCheckedListener parent, CompoundButton buttonView) {
                this.parent = parent;
                this.button = buttonView;
            }

            @Override
            public void onNegativeClick() {
                // The negative button goes on to system settings after logging type 1, and sets
                // updatingSwitches so the reminder listeners store nothing during the refresh that
                // runs on return.
                BdStatisticsService.getInstance().sendEvent("goto_setting_push", "act_id", 5818, "type", 1);
                NotificationSettingActivity settingActivity = this.parent.activity;
                settingActivity.updatingSwitches = true;
                NotificationUtils.openNotificationSettings(settingActivity.getApplicationContext());
            }

            @Override
            public void onPositiveClick() {
                // Re-checking restores the switch; its listener then finds systemPushEnabled equal
                // to the new state and returns, so neither the dialog nor settings open again.
                this.button.setChecked(true);
                BdStatisticsService.getInstance().sendEvent("goto_setting_push", "act_id", 5818, "type", 0);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // refreshPushState sets systemPushEnabled before calling setChecked, so its
            // programmatic updates, and any toggle that already matches the permission, end here.
            if (this.activity.systemPushEnabled == isChecked) {
                return;
            }
            if (isChecked) {
                BdStatisticsService.getInstance().sendEvent("goto_setting_push", "act_id", 5818, "type", 2);
                // Marks the coming refresh so the reminder listeners ignore the switch changes it
                // makes.
                this.activity.updatingSwitches = true;
                NotificationUtils.openNotificationSettings(this.activity.getApplicationContext());
                return;
            }
            // Turning all notifications off asks for confirmation first
            if (this.activity.closeConfirmDialog == null) {
                // Built once and reused; the callback keeps the switch passed on this first call.
                this.activity.closeConfirmDialog = new MessageDialog(this.activity);
                this.activity.closeConfirmDialog.setMessageText("\u5173\u95ed\u901a\u77e5\uff0c\u4f60\u5c06\u65e0\u6cd5\u6536\u5230\u7cbe\u5fc3\u4e3a\u60a8\u51c6\u5907\u7684\u4f18\u8d28\u5185\u5bb9\u54e6", "\u72e0\u5fc3\u62d2\u7edd", "\u8003\u8651\u4e00\u4e0b");
                this.activity.closeConfirmDialog.setListener(new TotalPushDialogCallback(this, buttonView));
            }
            if (this.activity.closeConfirmDialog.isShowing()) {
                this.activity.closeConfirmDialog.dismiss();
            }
            this.activity.closeConfirmDialog.show();
        }
    }

    /**
     * Listeners are bound only after initSwitchStates, so the initial states trigger none of them.
     */
    public final void bindSignInListeners() {
        signInPushSwitch.setOnClickListener(new SignInPushOffClickListener(this));
        signInPushSwitch.setOnCheckedChangeListener(new SignInPushCheckedListener(this));
    }

    public final void bindTotalPushListeners() {
        totalPushSwitch.setOnClickListener(new TotalPushOffClickListener(this));
        totalPushSwitch.setOnCheckedChangeListener(new TotalPushCheckedListener(this));
    }

    public final void bindVipTaskListeners() {
        vipTaskPushSwitch.setOnClickListener(new VipTaskPushOffClickListener(this));
        vipTaskPushSwitch.setOnCheckedChangeListener(new VipTaskPushCheckedListener(this));
    }

    public final void bindContentListeners() {
        contentPushSwitch.setOnClickListener(new ContentPushOffClickListener(this));
        contentPushSwitch.setOnCheckedChangeListener(new ContentPushCheckedListener(this));
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    /**
     * Looks up the title, back button and four switches, sets the reminder states and then binds
     * listeners; the master switch is left for onResume to set.
     */
    @Override
    public void initViews() {
        super.initViews();
        titleView = findViewById(R.id.title);
        titleView.setText("\u6d88\u606f\u7ba1\u7406");
        View backButton = findViewById(R.id.backbutton);
        backButton.setOnClickListener(new BackButtonListener(this));
        this.totalPushSwitch = findViewById(R.id.total_push_switch);
        this.signInPushSwitch = findViewById(R.id.signin_push_switch);
        this.vipTaskPushSwitch = findViewById(R.id.viptask_push_switch);
        this.contentPushSwitch = findViewById(R.id.contentsubscribe_push_switch);
        initSwitchStates();
        bindSignInListeners();
        bindTotalPushListeners();
        bindVipTaskListeners();
        bindContentListeners();
    }

    /**
     * Only forwards to the base class; no request is handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs on first display and after each return from system or channel settings, which is when
     * pending requests are resolved.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshPushState();
    }

    // Syncs the push service and all switches with the system notification permission
    public final void refreshPushState() {
        // Order matters: systemPushEnabled must be set before the master switch changes so its
        // listener ignores the update, and updatingSwitches is cleared only after all three
        // reminder updates have run.
        boolean enabled = NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext());
        this.systemPushEnabled = enabled;
        this.totalPushSwitch.setChecked(enabled);
        if (enabled) {
            try {
                // When startPush2 reports false, the push service is started with the application
                // context. Failures here are printed and swallowed so the switch updates below
                // still run.
                if (!PushManager2.getInstance().startPush2()) {
                    PushManager2.getInstance().start(getApplicationContext());
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            try {
                PushManager2.getInstance().stopPush();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        updateSignInSwitch(enabled);
        updateVipTaskSwitch(enabled);
        updateContentSwitch(enabled);
        this.updatingSwitches = false;
    }

    /**
     * True when the app has notification permission and, where channels are supported, the given
     * channel is enabled as well; without channel support the permission alone decides. Example:
     * permission on and channel off gives false.
     */
    public final boolean isSwitchOn(String channelId) {
        boolean hasPermission = NotificationUtils.isNotificationEnabled(ProtocolManager.getInstance().getHostProvider().getAppContext());
        if (NotificationChannels.isReminderSupported()) {
            boolean enabled = NotificationChannels.isChannelEnabled(channelId);
            return hasPermission && enabled;
        }
        if (hasPermission) {
            return true;
        }
        return false;
    }

}
