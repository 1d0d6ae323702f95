/*
 * Holds what is needed to post one notification: the built Notification, its id, a click intent
 * and a delete intent (each with a target kind and a request code), and display and logging
 * strings. Callers fill it through the constructor or the chained setters, then pass it to
 * applyIntents. applyIntents tags both intents with log extras and wraps each in a PendingIntent
 * via createPendingIntent. It then attaches both PendingIntents to the notification and posts it.
 * Every constructor and method first hands the call to the static $ic when it is set, and skips
 * its own body when $ic claims the call.
 */
package com.baidu.android.pushservice.notification.adv;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import com.baidu.android.pushservice.message.intent.IntentExtras;
import com.baidu.android.pushservice.util.NotificationHelper;
import com.baidu.android.pushservice.util.Utility;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 广告通知栏信息
 */
public class AdvNotificationInfo {
    /**
     * Static hook shared by all instances. While it is null, every member runs its own body. Each
     * member passes it a fixed integer key of its own, and methods also pass this (or null when
     * static) and their arguments.
     */
    public static Interceptable $ic;
    /**
     * Values for clkIntentType and delIntentType, read by createPendingIntent: 1 builds an
     * activity PendingIntent, 2 a service one and 3 a broadcast one. Any other value yields no
     * PendingIntent at all.
     */
    public static final int INTENT_TYPE_ACTIVITY = 1;
    public static final int INTENT_TYPE_RECEIVER = 3;
    public static final int INTENT_TYPE_SERVICE = 2;
    public transient FieldHolder $fh;
    public String adv2Content;
    public String bg;
    public String channelId;
    /**
     * Intent fired when the notification is tapped. applyIntents adds log extras to this same
     * object before wrapping it, so the caller's Intent is changed too.
     */
    public Intent clkIntent;
    /**
     * Chooses how createPendingIntent wraps clkIntent; it should be one of the INTENT_TYPE_
     * values.
     */
    public int clkIntentType;
    /**
     * Request code for the click PendingIntent. Together with the intent and its kind, it decides
     * whether FLAG_UPDATE_CURRENT updates an existing PendingIntent or creates a new one.
     */
    public int clkPiCode;
    /**
     * Passed as the last argument to NotificationHelper.showNotification by applyIntents, read
     * from the field rather than through getContent().
     */
    public String content;
    /**
     * Intent fired when the notification is dismissed. It gets the same log extras and wrapping as
     * clkIntent, using delIntentType and delPiCode.
     */
    public Intent delIntent;
    public int delIntentType;
    /**
     * Request code for the delete PendingIntent. It must differ from clkPiCode when both intents
     * are equal and share a type, as the existing comment in createPendingIntent explains.
     */
    public int delPiCode;
    public String icon;
    public boolean isTop;
    /**
     * Key handed to IntentExtras.putLogExtras for both intents. It has no getter, and applyIntents
     * reads the field directly.
     */
    public String logExtKey;
    /**
     * Must be non-null before applyIntents runs, because applyIntents writes contentIntent and
     * deleteIntent straight into this object.
     */
    public Notification notification;
    /**
     * Id the notification is posted under in applyIntents.
     */
    public int notifyId;
    public String opPkg;
    /**
     * Only stored and read back within this class. toString leaves it out, together with
     * originSmallIcon.
     */
    public String originChannelId;
    public Icon originSmallIcon;
    public String pkg;
    public String smallIcon;
    // 是否允许降级
    public boolean allowDowngrade;

    /**
     * When $ic claims construction (bit 1 of the returned flag), the replacement body runs and the
     * constructor returns before allowDowngrade is assigned, so that field keeps Java's default
     * false. Otherwise a new object starts with downgrade allowed and every other field at its
     * default.
     */
    public AdvNotificationInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int initMode = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.allowDowngrade = true;
    }

    /**
     * Interception works as in the no-argument constructor, but all 13 arguments are packed in
     * order into initArgs so the replacement body can read them. channelId, pkg, opPkg, smallIcon,
     * adv2Content, originChannelId and originSmallIcon are not parameters, so they start null and
     * are filled only through setters.
     */
    public AdvNotificationInfo(Notification notification, int notifyId, Intent clkIntent, int clkIntentType,
            int clkPiCode, Intent delIntent, int delIntentType, int delPiCode, boolean isTop, String icon, String bg,
            String content, String logExtKey) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[13];
            initContext.initArgs = initArgs;
            initArgs[0] = notification;
            initArgs[1] = notifyId;
            initArgs[2] = clkIntent;
            initArgs[3] = clkIntentType;
            initArgs[4] = clkPiCode;
            initArgs[5] = delIntent;
            initArgs[6] = delIntentType;
            initArgs[7] = delPiCode;
            initArgs[8] = isTop;
            initArgs[9] = icon;
            initArgs[10] = bg;
            initArgs[11] = content;
            initArgs[12] = logExtKey;
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int initMode = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        // Assigned here as well, so both constructors start with downgrade allowed when not
        // intercepted.
        this.allowDowngrade = true;
        this.notification = notification;
        this.notifyId = notifyId;
        this.clkIntent = clkIntent;
        this.clkIntentType = clkIntentType;
        this.clkPiCode = clkPiCode;
        this.delIntent = delIntent;
        this.delIntentType = delIntentType;
        this.delPiCode = delPiCode;
        this.isTop = isTop;
        this.icon = icon;
        this.bg = bg;
        this.content = content;
        this.logExtKey = logExtKey;
    }

    /**
     * Every getter follows this pattern. A non-null result from $ic supplies the value (objValue,
     * intValue or booleanValue, matching the return type); otherwise the field is returned as it
     * is.
     */
    public Intent getClkIntent() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return (Intent) result.objValue;
        }
        return this.clkIntent;
    }

    public Intent getDelIntent() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
            return (Intent) result.objValue;
        }
        return this.delIntent;
    }

    public boolean isTop() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return result.booleanValue;
        }
        return this.isTop;
    }

    public String getBg() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
            return (String) result.objValue;
        }
        return this.bg;
    }

    public String getIcon() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
            return (String) result.objValue;
        }
        return this.icon;
    }

    public Notification getNotification() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
            return (Notification) result.objValue;
        }
        return this.notification;
    }

    public int getNotifyId() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
            return result.intValue;
        }
        return this.notifyId;
    }

    public int getClkIntentType() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048583, this)) != null) {
            return result.intValue;
        }
        return this.clkIntentType;
    }

    public int getClkPiCode() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048584, this)) != null) {
            return result.intValue;
        }
        return this.clkPiCode;
    }

    public int getDelIntentType() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048585, this)) != null) {
            return result.intValue;
        }
        return this.delIntentType;
    }

    public int getDelPiCode() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048586, this)) != null) {
            return result.intValue;
        }
        return this.delPiCode;
    }

    public String getContent() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048587, this)) != null) {
            return (String) result.objValue;
        }
        return this.content;
    }

    public String getChannelId() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048588, this)) != null) {
            return (String) result.objValue;
        }
        return this.channelId;
    }

    public String getOriginChannelId() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048589, this)) != null) {
            return (String) result.objValue;
        }
        return this.originChannelId;
    }

    public Icon getOriginSmallIcon() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048590, this)) != null) {
            return (Icon) result.objValue;
        }
        return this.originSmallIcon;
    }

    public String getAdv2Content() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048591, this)) != null) {
            return (String) result.objValue;
        }
        return this.adv2Content;
    }

    public String getPkg() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048592, this)) != null) {
            return (String) result.objValue;
        }
        return this.pkg;
    }

    public String getOpPkg() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048593, this)) != null) {
            return (String) result.objValue;
        }
        return this.opPkg;
    }

    public String getSmallIcon() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048594, this)) != null) {
            return (String) result.objValue;
        }
        return this.smallIcon;
    }

    /**
     * Every setter returns this so calls can chain, for example new
     * AdvNotificationInfo().setPkg(p).setChannelId(c). When $ic claims the call, its result is
     * returned instead and the field is left unchanged.
     */
    public AdvNotificationInfo setAdv2Content(String adv2Content) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048595, this, adv2Content)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.adv2Content = adv2Content;
        return this;
    }

    /**
     * This flag is only stored here and read by isAllowDowngrade. applyIntents takes its downgrade
     * value as a parameter and does not consult it.
     */
    public AdvNotificationInfo setAllowDowngrade(boolean allowDowngrade) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeZ(1048596, this, allowDowngrade)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.allowDowngrade = allowDowngrade;
        return this;
    }

    public AdvNotificationInfo setBg(String bg) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048597, this, bg)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.bg = bg;
        return this;
    }

    public AdvNotificationInfo setChannelId(String channelId) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048598, this, channelId)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.channelId = channelId;
        return this;
    }

    public AdvNotificationInfo setClkIntent(Intent intent) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048599, this, intent)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.clkIntent = intent;
        return this;
    }

    public AdvNotificationInfo setClkIntentType(int clkIntentType) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeI(1048600, this, clkIntentType)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.clkIntentType = clkIntentType;
        return this;
    }

    public AdvNotificationInfo setClkPiCode(int clkPiCode) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeI(1048601, this, clkPiCode)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.clkPiCode = clkPiCode;
        return this;
    }

    public AdvNotificationInfo setContent(String content) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048602, this, content)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.content = content;
        return this;
    }

    public AdvNotificationInfo setDelIntent(Intent intent) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048603, this, intent)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.delIntent = intent;
        return this;
    }

    public AdvNotificationInfo setDelIntentType(int delIntentType) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeI(1048604, this, delIntentType)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.delIntentType = delIntentType;
        return this;
    }

    public AdvNotificationInfo setDelPiCode(int delPiCode) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeI(1048605, this, delPiCode)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.delPiCode = delPiCode;
        return this;
    }

    public AdvNotificationInfo setIcon(String icon) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048606, this, icon)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.icon = icon;
        return this;
    }

    public AdvNotificationInfo setLogExtKey(String logExtKey) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048607, this, logExtKey)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.logExtKey = logExtKey;
        return this;
    }

    public AdvNotificationInfo setNotification(Notification notification) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048608, this, notification)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.notification = notification;
        return this;
    }

    public AdvNotificationInfo setNotifyId(int notifyId) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeI(1048609, this, notifyId)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.notifyId = notifyId;
        return this;
    }

    public AdvNotificationInfo setOpPkg(String opPkg) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048610, this, opPkg)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.opPkg = opPkg;
        return this;
    }

    public AdvNotificationInfo setOriginChannelId(String originChannelId) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048611, this, originChannelId)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.originChannelId = originChannelId;
        return this;
    }

    public AdvNotificationInfo setOriginSmallIcon(Icon icon) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048612, this, icon)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.originSmallIcon = icon;
        return this;
    }

    public AdvNotificationInfo setPkg(String pkg) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048613, this, pkg)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.pkg = pkg;
        return this;
    }

    public AdvNotificationInfo setSmallIcon(String smallIcon) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(1048614, this, smallIcon)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.smallIcon = smallIcon;
        return this;
    }

    public AdvNotificationInfo setTop(boolean isTop) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeZ(1048615, this, isTop)) != null) {
            return (AdvNotificationInfo) result.objValue;
        }
        this.isTop = isTop;
        return this;
    }

    public boolean isAllowDowngrade() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048616, this)) != null) {
            return result.booleanValue;
        }
        return this.allowDowngrade;
    }

    /**
     * Lists most fields in a fixed order, but not originChannelId or originSmallIcon.
     * allowDowngrade is printed in quotes like the string fields, for example
     * allowDowngrade='true'.
     */
    @Override
    public String toString() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048617, this)) != null) {
            return (String) result.objValue;
        }
        return "AdvNotificationInfo{bg='" + this.bg + "', notification=" + this.notification + ", notifyId="
                + this.notifyId + ", clkIntent=" + this.clkIntent + ", clkPiCode=" + this.clkPiCode
                + ", clkIntentType=" + this.clkIntentType + ", delIntent=" + this.delIntent + ", delPiCode="
                + this.delPiCode + ", delIntentType=" + this.delIntentType + ", isTop=" + this.isTop + ", icon='"
                + this.icon + '\'' + ", content='" + this.content + '\'' + ", logExtKey='" + this.logExtKey + '\''
                + ", adv2Content='" + this.adv2Content + '\'' + ", pkg='" + this.pkg + '\'' + ", opPkg='" + this.opPkg
                + '\'' + ", channelId='" + this.channelId + '\'' + ", smallIcon='" + this.smallIcon + '\''
                + ", allowDowngrade='" + this.allowDowngrade + '\'' + '}';
    }

    /**
     * Posts the notification that the info describes. The downgrade argument is written under
     * "c_downgrade" in both intents' log extras, independent of the object's allowDowngrade flag.
     * The order is: click extras, click PendingIntent, delete extras, delete PendingIntent, then
     * attach and show. If createPendingIntent returns null (unknown type or null intent), the
     * matching notification field is set to null, and tapping or dismissing then launches nothing.
     */
    public static void applyIntents(Context context, AdvNotificationInfo advNotificationInfo, int downgrade) {
        Interceptable interceptable = $ic;
        if (interceptable != null
                && interceptable.invokeLLI(65539, null, context, advNotificationInfo, downgrade) != null) {
            return;
        }
        // The notification is changed in place, so any other holder of this Notification object
        // also sees the PendingIntents assigned below.
        Notification notification = advNotificationInfo.getNotification();
        Intent clkIntent = advNotificationInfo.getClkIntent();
        Intent delIntent = advNotificationInfo.getDelIntent();
        // Extras must be on the intent before its PendingIntent is created, since the
        // PendingIntent captures the intent as it is at that moment. downgrade is recorded under
        // "c_downgrade".
        IntentExtras.putLogExtras(clkIntent, advNotificationInfo.logExtKey, "c_downgrade", downgrade);
        PendingIntent clkPendingIntent = createPendingIntent(context, clkIntent,
                advNotificationInfo.getClkIntentType(), advNotificationInfo.getClkPiCode());
        IntentExtras.putLogExtras(delIntent, advNotificationInfo.logExtKey, "c_downgrade", downgrade);
        PendingIntent delPendingIntent = createPendingIntent(context, delIntent,
                advNotificationInfo.getDelIntentType(), advNotificationInfo.getDelPiCode());
        // Both assignments replace whatever contentIntent and deleteIntent the notification
        // already carried.
        notification.contentIntent = clkPendingIntent;
        notification.deleteIntent = delPendingIntent;
        // Posted under getNotifyId(). content is taken from the field directly, so it bypasses any
        // interception of getContent().
        NotificationHelper.showNotification(context, null, advNotificationInfo.getNotifyId(), notification,
                advNotificationInfo.content);
    }

    /**
     * Maps intentType to a PendingIntent factory: 1 to getActivity, 2 to getService and 3 to
     * getBroadcast. Each call uses requestCode and FLAG_UPDATE_CURRENT after
     * Utility.adjustPendingIntentFlags has adjusted it. It returns null for a null context, a null
     * intent, or any other type such as 0 or 4.
     */
    public static PendingIntent createPendingIntent(Context context, Intent intent, int intentType,
            int requestCode) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null
                && (result = interceptable.invokeLLII(65538, null, context, intent, intentType, requestCode))
                != null) {
            return (PendingIntent) result.objValue;
        }
        // Stays null unless context and intent are both present and one of the three type branches
        // below matches.
        PendingIntent pendingIntent = null;
        if (context != null && intent != null) {
            if (intentType != INTENT_TYPE_ACTIVITY) {
                if (intentType != INTENT_TYPE_SERVICE) {
                    if (intentType == INTENT_TYPE_RECEIVER) {
                        // The flag passes through Utility.adjustPendingIntentFlags before use.
                        // With FLAG_UPDATE_CURRENT, an existing
                        // PendingIntent of the same kind, request code and an intent equal by
                        // Intent.filterEquals gets its extras rewritten. So if the click and
                        // delete intents are equal and share a type, clkPiCode and delPiCode must
                        // differ, or the later call overwrites the earlier one's extras.
                        pendingIntent = PendingIntent
                                .getBroadcast(context, requestCode, intent, Utility.adjustPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));
                    }
                } else {
                    pendingIntent = PendingIntent
                            .getService(context, requestCode, intent, Utility.adjustPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));
                }
            } else {
                pendingIntent = PendingIntent
                        .getActivity(context, requestCode, intent, Utility.adjustPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
        return pendingIntent;
    }
}
