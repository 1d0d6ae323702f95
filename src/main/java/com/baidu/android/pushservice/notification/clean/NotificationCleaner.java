/*
 * Cancels this app's active notifications whose type code appears in a stored config list, then
 * reports what it cancelled. cleanStartupNotifications reads the config and builds the code set.
 * For each active notification it gets a code from getNotificationCode, cancels matches through
 * cancelNotification and records them with appendNotificationJson. It then sends a single
 * Base64-encoded event. One instance, created by getInstance from the first Context given, holds
 * the Context and NotificationManager used by every step, and each member first yields to the
 * static $ic hook when it claims the call.
 */
package com.baidu.android.pushservice.notification.clean;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.android.pushservice.pull.reportdata.EventData;
import com.baidu.android.pushservice.pull.reportdata.ReportDataManager;
import com.baidu.android.pushservice.util.ConfigStore;
import com.baidu.android.pushservice.util.Utility;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationCleaner {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context context;
    public NotificationManager notificationManager;

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile NotificationCleaner instance;

    /**
     * The Context from the first call that builds the instance is kept. Contexts passed on later
     * calls are ignored.
     */
    public static NotificationCleaner getInstance(Context context) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65537, null, context)) != null) {
            return (NotificationCleaner) result.objValue;
        }
        if (instance == null) {
            synchronized (NotificationCleaner.class) {
                if (instance == null) {
                    instance = new NotificationCleaner(context);
                }
            }
        }
        return instance;
    }

    private NotificationCleaner(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = {context};
            initContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int initMode = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.context = context;
        // If this lookup yields null, cancelNotification returns false for every notification, and
        // getActiveNotifications returns null through its catch.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    /**
     * 按配置清除指定类型码的活跃通知，并上报被清除的通知
     */
    public void cleanStartupNotifications() {
        String codes;
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // Any exception from here on, such as malformed JSON, a non-object array element or a
        // missing "v", ends the call silently with nothing cancelled or reported beyond that
        // point.
        try {
            String config = ConfigStore.getString(context, "push_sdk_clean_config");
            if (TextUtils.isEmpty(config)) {
                return;
            }
            JSONArray array = new JSONArray(config);
            codes = null;
            // The config is a JSON array of objects with "k" and "v". The first object whose k
            // equals "t" supplies v; for example, [{"k":"t","v":"2,5"}] gives codes "2,5".
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item.has("k") && TextUtils.equals("t", item.getString("k"))) {
                    codes = item.getString("v");
                    break;
                }
            }
            if (TextUtils.isEmpty(codes)) {
                return;
            }
            // Entries are compared as exact strings with no trimming, so "2, 5" yields " 5", which
            // matches no code. A value with no comma, such as "5", becomes a one-element set.
            String[] codeArray = codes.contains(",") ? codes.split(",") : new String[]{codes};
            Set codeSet = new HashSet(Arrays.asList(codeArray));
            if (codeSet.isEmpty()) {
                return;
            }
            StatusBarNotification[] activeNotifications = getActiveNotifications();
            if (activeNotifications == null) {
                return;
            }
            if (activeNotifications.length == 0) {
                return;
            }
            JSONArray cleaned = new JSONArray();
            int length = activeNotifications.length;
            int cleanedCount = 0;
            for (int i = 0; i < length; i++) {
                StatusBarNotification sbn = activeNotifications[i];
                // A notification counts only if its code is listed and the cancel call did not
                // throw. Because getNotificationCode returns 0 on any failure, listing "0" also
                // matches notifications whose code cannot be read.
                if (codeSet.contains(String.valueOf(getNotificationCode(sbn)))
                        && cancelNotification(sbn)) {
                    appendNotificationJson(cleaned, sbn);
                    // The count still rises when appendNotificationJson drops the entry after an
                    // exception, so it can exceed cleaned.length().
                    cleanedCount++;
                }
            }
            if (cleanedCount > 0 && ReportDataManager.isEventEnabled(context, "app_start_clean_msg")) {
                // The payload is the cleaned JSON array, Base64-encoded with NO_WRAP so it stays
                // on one line. It is sent at most once per call.
                ReportDataManager.reportEvent(context, new EventData("app_start_clean_msg",
                        Base64.encodeToString(cleaned.toString().getBytes(), Base64.NO_WRAP)));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Derives the type code from the message kind. When extras "mt" is 1, the code is the "c"
     * field of the JSON in extras "sl". Otherwise it depends on the push channel: id-coded
     * channels use the notification id, tag-coded ones the "c" field of the JSON tag, and any
     * others 0. A missing value or any parse error gives 0.
     */
    private int getNotificationCode(StatusBarNotification sbn) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65542, this, sbn)) != null) {
            return result.intValue;
        }
        int code = 0;
        try {
            Notification notification = sbn.getNotification();
            BaseBundle extras = notification.extras;
            extras.getString("android.title", "");
            extras.getString("android.text", "");
            if (isNotPushMessage(sbn)) {
                if (Utility.isIdCodedPushChannel(context) || Utility.isIdCodedPushVendor(context)
                        || Utility.isIdCodedPushRom(context) || Utility.isIdCodedPushSystem(context)) {
                    // 类型码取自通知 id 的低 4 位
                    String binaryString = Integer.toBinaryString(sbn.getId());
                    if (!TextUtils.isEmpty(binaryString)) {
                        // Example: id 45 is 101101, and its last four digits 1101 give 13. Ids 0
                        // to 15 have four or fewer binary digits, so they return 0 rather than
                        // their own value. A negative id has a 32-digit form, so its low bits are
                        // still used.
                        if (binaryString.length() > 4) {
                            return Integer.parseInt(binaryString.substring(binaryString.length() - 4), 2);
                        }
                    }
                    return 0;
                } else if (!Utility.isTagCodedPushChannel(context)) {
                    return 0;
                } else {
                    String tag = sbn.getTag();
                    if (TextUtils.isEmpty(tag)) {
                        return 0;
                    }
                    JSONObject tagJson = new JSONObject(tag);
                    // optString returns an empty string when "c" is absent, so parseInt throws and
                    // the catch returns 0.
                    return Integer.parseInt(tagJson.optString("c"));
                }
            } else {
                String sl = extras.getString("sl");
                if (TextUtils.isEmpty(sl)) {
                    return 0;
                }
                return Integer.parseInt(new JSONObject(sl).optString("c"));
            }
        } catch (Exception e) {
            return code;
        }
    }

    /**
     * True when extras "mt" is anything other than 1, including when it is absent and reads as the
     * default 0. If reading the extras throws, it returns false.
     */
    private boolean isNotPushMessage(StatusBarNotification sbn) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65540, this, sbn)) != null) {
            return result.booleanValue;
        }
        try {
            Notification notification = sbn.getNotification();
            if (notification.extras.getInt("mt", 0) != 1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Each entry is {"notify_id", "title", "content"}, built from the id and the title and text
     * extras, with "" when an extra is missing. An exception drops only this entry.
     */
    private void appendNotificationJson(JSONArray array, StatusBarNotification sbn) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(65538, this, array, sbn) != null) {
            return;
        }
        try {
            int id = sbn.getId();
            Notification notification = sbn.getNotification();
            BaseBundle extras = notification.extras;
            String title = extras.getString("android.title", "");
            String text = extras.getString("android.text", "");
            JSONObject item = new JSONObject();
            item.put("notify_id", id);
            item.put("title", title);
            item.put("content", text);
            array.put(item);
        } catch (Exception e) {
        }
    }

    /**
     * Cancels by tag and id when a tag exists, because a tagged notification is not matched by id
     * alone. A true result only means the cancel call did not throw.
     */
    private boolean cancelNotification(StatusBarNotification sbn) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65539, this, sbn)) != null) {
            return result.booleanValue;
        }
        if (notificationManager == null) {
            return false;
        }
        if (sbn == null) {
            return false;
        }
        int id = sbn.getId();
        try {
            String tag = sbn.getTag();
            if (!TextUtils.isEmpty(tag)) {
                notificationManager.cancel(tag, id);
            } else {
                notificationManager.cancel(id);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The list covers notifications posted by this app. The method returns null when the call
     * throws, for example when notificationManager is null, and the caller then stops as it does
     * for an empty list.
     */
    private StatusBarNotification[] getActiveNotifications() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(65541, this)) != null) {
            return (StatusBarNotification[]) result.objValue;
        }
        try {
            return notificationManager.getActiveNotifications();
        } catch (Exception e) {
            return null;
        }
    }
}
