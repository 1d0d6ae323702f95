/*
 * Creates and queries Android notification channels through one lazily cached NotificationManager.
 * ensureChannels creates the default, download and push channels once per process, and
 * setChannelIdIfSupported calls it before setting a builder's channel. createReminderChannels
 * makes the three reminder channels. isChannelEnabled and openChannelSettings translate the same
 * three display names into the IDs used there, picking an mipush-prefixed ID or an id_ ID by the
 * same device check, so these mappings must be changed together.
 */
package app.clipboard;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import component.toolkit.utils.App;
import stats2.ProtocolManager;

public class NotificationChannels {
    /**
     * Static flags that last for the process, so once set, their channel group is not created
     * again until the process restarts.
     */
    public static boolean defaultChannelsCreated = false;
    public static boolean reminderChannelsCreated = false;
    /**
     * Filled on the first getNotificationManager call and reused afterwards.
     */
    public static NotificationManager notificationManager;

    /**
     * The three creators share one setup: lights and vibration off, a single-zero vibration
     * pattern and public lockscreen visibility. Only the ID, name and importance differ, with push
     * using IMPORTANCE_LOW.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createDefaultChannel() {
        NotificationChannel channel = new NotificationChannel(
                "id_default",
                "默认",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0});
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getNotificationManager().createNotificationChannel(channel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createDownloadChannel() {
        NotificationChannel channel = new NotificationChannel(
                "id_download",
                "下载进度",
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0});
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getNotificationManager().createNotificationChannel(channel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createPushChannel() {
        NotificationChannel channel = new NotificationChannel(
                "id_push",
                "推送",
                NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(false);
        channel.enableVibration(false);
        channel.setVibrationPattern(new long[]{0});
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getNotificationManager().createNotificationChannel(channel);

    }

    public static NotificationManager getNotificationManager() {
        // Needs ProtocolManager's host provider on first use; ensureChannels checks for a null
        // provider before reaching here.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) ProtocolManager.getInstance().getHostProvider()
                    .getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 检查渠道通知是否允许, true为允许
     */
    public static boolean isChannelEnabled(String checkChannel) {
        NotificationManager nm = getNotificationManager();
        // Returns false only when the device passes the reminder-channel check and the named
        // channel exists with IMPORTANCE_NONE. Unsupported devices, an empty name, an unrecognized
        // name (which leaves channelID empty) or a channel not yet created all count as enabled.
        if (isReminderChannelSupported() && !TextUtils.isEmpty(checkChannel)) {
            String channelID = "";
            if ("每日签到提醒".equals(checkChannel)) {
                if (DeviceUtils2.isXiaomiDevice()) {
                    channelID = "mipush|com.baidu.chengpian|104201";
                } else {
                    channelID = "id_signin";
                }
            } else if ("会员任务提醒".equals(checkChannel)) {
                if (DeviceUtils2.isXiaomiDevice()) {
                    channelID = "mipush|com.baidu.chengpian|105738";
                } else {
                    channelID = "id_vip";
                }
            } else if ("内容订阅提醒".equals(checkChannel)) {
                if (DeviceUtils2.isXiaomiDevice()) {
                    channelID = "mipush|com.baidu.chengpian|105739";
                } else {
                    channelID = "id_topic";
                }
            }
            NotificationChannel notificationChannel = nm.getNotificationChannel(channelID);
            if (notificationChannel != null && NotificationManager.IMPORTANCE_NONE == notificationChannel.getImportance()) {
                return false;
            }
        }
        return true;
    }

    /**
     * With no host provider it returns before anything is created, leaving the flag false so a
     * later call tries again.
     */
    public static void ensureChannels() {
        if (ProtocolManager.getInstance().getHostProvider() == null) {
            return;
        }
        if (!defaultChannelsCreated) {
            createDefaultChannel();
            createDownloadChannel();
            createPushChannel();
            defaultChannelsCreated = true;
        }

    }

    /**
     * 是否支持提醒
     *
     * @return boolean
     */
    public static boolean isReminderSupported() {
        // Narrower than isReminderChannelSupported: it leaves out the device check that selects
        // the mipush IDs, so on those devices createReminderChannels creates nothing while the
        // lookup methods still use mipush IDs.
        return DeviceUtils2.isHuaweiDevice() || DeviceUtils2.isVivoOrIqooDevice();
    }

    /**
     * 是否渠道支持提醒
     *
     * @return boolean
     */
    public static boolean isReminderChannelSupported() {
        return DeviceUtils2.isHuaweiDevice() || DeviceUtils2.isVivoOrIqooDevice() || DeviceUtils2.isXiaomiDevice();
    }

    /**
     * 跳转到通知设置页
     */
    public static void openChannelSettings(Context context, String channelName) {
        if (isReminderChannelSupported() && !TextUtils.isEmpty(channelName)) {
            String channelID = "";
            if ("每日签到提醒".equals(channelName)) {
                if (DeviceUtils2.isXiaomiDevice()) {
                    channelID = "mipush|com.baidu.chengpian|104201";
                } else {
                    channelID = "id_signin";
                }
            } else if ("会员任务提醒".equals(channelName)) {
                if (DeviceUtils2.isXiaomiDevice()) {
                    channelID = "mipush|com.baidu.chengpian|105738";
                } else {
                    channelID = "id_vip";
                }
            } else if ("内容订阅提醒".equals(channelName)) {
                if (DeviceUtils2.isXiaomiDevice()) {
                    channelID = "mipush|com.baidu.chengpian|105739";
                } else {
                    channelID = "id_topic";
                }
            }

            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, App.getInstance().app.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelID);
            // Starting an activity from a non-Activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 创建新的渠道
     */
    public static void createReminderChannels() {
        NotificationManager nm = getNotificationManager();
        if (!reminderChannelsCreated && isReminderSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The flag is set before the channels are created, so a failure below is not retried.
            reminderChannelsCreated = true;
            // These IDs must match the ones isChannelEnabled and openChannelSettings compute for
            // the same display names.
            NotificationChannel signInChannel = new NotificationChannel(DeviceUtils2.isXiaomiDevice() ? "mipush|com.baidu.chengpian|104201" : "id_signin",
                    "每日签到提醒",
                    NotificationManager.IMPORTANCE_DEFAULT);

            NotificationChannel vipTaskChannel = new NotificationChannel(DeviceUtils2.isXiaomiDevice() ? "mipush|com.baidu.chengpian|105738" : "id_vip",
                    "会员任务提醒",
                    NotificationManager.IMPORTANCE_DEFAULT);

            NotificationChannel docSubChannel = new NotificationChannel(DeviceUtils2.isXiaomiDevice() ? "mipush|com.baidu.chengpian|105739" : "id_topic",
                    "内容订阅提醒",
                    NotificationManager.IMPORTANCE_DEFAULT);

            nm.createNotificationChannel(signInChannel);
            nm.createNotificationChannel(vipTaskChannel);
            nm.createNotificationChannel(docSubChannel);
        }
    }

    public static void setChannelIdIfSupported(Notification.Builder builder, String channelId) {
        // When IntentUtils2.isAllowed() is false, no channels are ensured and the builder keeps
        // whatever channel it had.
        if (IntentUtils2.isAllowed()) {
            ensureChannels();
            builder.setChannelId(channelId);
        }
    }

}
