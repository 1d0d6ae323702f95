/*
 * Implements IAchManager as a pure dispatch layer holding no logic of its own: each method packs
 * its arguments for the static interceptor in $ic and, when $ic is null or the interceptor returns
 * null, forwards the same arguments together with this handler to the protected implementation. A
 * non-null InterceptResult is unwrapped into the declared return type. The class reads no state
 * except $ic, so any required order among init, start, stop and the other calls, and any use of
 * helper, is decided behind those two calls. Arguments are passed through unchecked, nulls
 * included.
 */
package com.baidu.android.pushservice.achievement;

import android.accounts.AbstractAccountAuthenticator;
import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.widget.RemoteViews;

import com.baidu.android.pushservice.ach.account.AccountServiceBase;
import com.baidu.android.pushservice.ach.floatwindow.FloatWindowCallback;
import com.baidu.android.pushservice.ach.floatwindow.PushFloatWindowData;
import com.baidu.android.pushservice.manageach.IAchManager;
import com.baidu.android.pushservice.notification.adv.AdvNotificationInfo;
import com.baidu.android.pushservice.notification.lw.LwNotificationInfo;
import com.baidu.android.pushservice.pull.ClientEventInfo;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each method first offers the call to the Titan interceptor and otherwise
 * delegates to the protected implementation.
 */
public class PushAchHandler implements IAchManager {
    /**
     * Static and shared by every instance; while it holds null each method goes straight to the
     * delegate with no interception cost beyond the null check.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * No method in this class assigns helper; as a public field it can be set from outside, and
     * otherwise it keeps Java's default null.
     */
    public AccountServiceBase helper;

    public PushAchHandler() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // When the flag has bit 1 set the interceptor runs the constructor body and
            // construction returns early; on the normal path nothing is initialised here.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Int-returning methods share one rule: a non-null InterceptResult supplies intValue and the
     * delegate is skipped, while null means the interceptor declined. For example, if the
     * interceptor answers with intValue 3, getStatus returns 3 without reaching the delegate.
     */
    @Override
    public int getStatus(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, context)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.i(-16042, this, context) : invokeL.intValue;
    }

    /**
     * Same shape as getStatus; only the constants handed to the interceptor and the delegate tell
     * the two apart.
     */
    @Override
    public int getMode(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048592, this, context)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.i(-16058, this, context) : invokeL.intValue;
    }

    /**
     * For void methods the interceptor's return value only chooses the path: non-null replaces the
     * default work, null lets it run, so an interceptor can observe a call and still let the
     * default proceed.
     */
    @Override
    public void init(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048595, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16059, this, context);
        }
    }

    /**
     * The interceptor's objValue is cast to JSONObject; any other non-null type raises
     * ClassCastException here, while a null objValue is returned to the caller as null.
     */
    @Override
    public JSONObject getInfo(Context context, int i) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLI = interceptable.invokeLI(1048597, this, context, i)) == null) ? (JSONObject) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16053, this, context, i) : (JSONObject) invokeLI.objValue;
    }

    /**
     * Both the int and the String are forwarded to the interceptor and the delegate in the same
     * order, with no range or null check.
     */
    @Override
    public int report(Context context, int i, String str) {
        InterceptResult invokeLIL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLIL = interceptable.invokeLIL(1048577, this, context, i, str)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.i(-16041, this, context, i, str) : invokeLIL.intValue;
    }

    /**
     * Boolean methods unwrap booleanValue from a non-null result in the same way the int methods
     * use intValue.
     */
    @Override
    public boolean isTypeEnabled(Context context, int i) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLI = interceptable.invokeLI(1048593, this, context, i)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.z(-16057, this, context, i) : invokeLI.booleanValue;
    }

    /**
     * Shares its argument shape with isTypeEnabled, but each uses its own constants, so the two
     * answers come from separate routes and may differ for the same type.
     */
    @Override
    public boolean isTypeSupported(Context context, int i) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLI = interceptable.invokeLI(1048596, this, context, i)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.z(-16054, this, context, i) : invokeLI.booleanValue;
    }

    /**
     * Void entry point with the same replace-or-fall-through behaviour as init.
     */
    @Override
    public void start(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048598, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16056, this, context);
        }
    }

    /**
     * The boolean travels as a primitive through invokeLLZ; the int result follows the same
     * unwrapping rule as getStatus.
     */
    @Override
    public int setComponentState(Context context, ComponentName componentName, boolean z) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(1048578, this, context, componentName, z)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.i(-16044, this, context, componentName, z) : invokeLLZ.intValue;
    }

    /**
     * Takes the same three arguments as setComponentState but returns a boolean; whether it reads
     * or changes component state is left to the delegate.
     */
    @Override
    public boolean checkComponent(Context context, ComponentName componentName, boolean z) {
        InterceptResult invokeLLZ;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLLZ = interceptable.invokeLLZ(1048594, this, context, componentName, z)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.z(-16060, this, context, componentName, z) : invokeLLZ.booleanValue;
    }

    /**
     * Each call is dispatched afresh; nothing here stops stop from running before start or running
     * twice.
     */
    @Override
    public void stop(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048599, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16055, this, context);
        }
    }

    /**
     * Same void dispatch as start and stop.
     */
    @Override
    public void refresh(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048600, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16050, this, context);
        }
    }

    /**
     * Whatever int the interceptor or the delegate yields is returned as is; no range is enforced
     * here.
     */
    @Override
    public int getLevel(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048601, this, context)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.i(-16049, this, context) : invokeL.intValue;
    }

    /**
     * Single-Context int query, dispatched like getLevel.
     */
    @Override
    public int getVersion(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048602, this, context)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.i(-16052, this, context) : invokeL.intValue;
    }

    /**
     * Void dispatch; any state that is cleared lives behind the delegate, since this class keeps
     * none.
     */
    @Override
    public void reset(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048603, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16051, this, context);
        }
    }

    /**
     * Same void dispatch as reset.
     */
    @Override
    public void update(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048604, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16014, this, context);
        }
    }

    /**
     * Int query with the same unwrapping rule as the others.
     */
    @Override
    public int getConfigValue(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048605, this, context)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.i(-16013, this, context) : invokeL.intValue;
    }

    /**
     * Void dispatch; this class holds no resources itself.
     */
    @Override
    public void release(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048606, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16016, this, context);
        }
    }

    /**
     * The int is passed back unchanged; no unit or bound is applied here.
     */
    @Override
    public int getInterval(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048607, this, context)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.i(-16015, this, context) : invokeL.intValue;
    }

    /**
     * A null from either source reaches the caller unchanged, since nothing here turns it into an
     * empty JSONArray.
     */
    @Override
    public JSONArray getEventArray(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048608, this, context)) == null) ? (JSONArray) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16010, this, context) : (JSONArray) invokeL.objValue;
    }

    /**
     * Same cast and null behaviour as getEventArray.
     */
    @Override
    public JSONArray getRecordArray(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048609, this, context)) == null) ? (JSONArray) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16009, this, context) : (JSONArray) invokeL.objValue;
    }

    /**
     * Int query dispatched like getLevel.
     */
    @Override
    public int getCount(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048610, this, context)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.i(-16012, this, context) : invokeL.intValue;
    }

    /**
     * Returned as a plain int; any bit meaning belongs to the delegate.
     */
    @Override
    public int getFlags(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048611, this, context)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.i(-16011, this, context) : invokeL.intValue;
    }

    /**
     * Void dispatch, like reset and release.
     */
    @Override
    public void clear(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048612, this, context) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16006, this, context);
        }
    }

    /**
     * Boolean query; compare setEnabled, which uses its own constants.
     */
    @Override
    public boolean isEnabled(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048613, this, context)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.z(-16005, this, context) : invokeL.booleanValue;
    }

    /**
     * Four arguments go through invokeLILL; the result is cast to IBinder, so a wrong non-null
     * objValue throws ClassCastException.
     */
    @Override
    public IBinder onClientEvent(Context context, int i, String str, ClientEventInfo clientEventInfo) {
        InterceptResult invokeLILL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLILL = interceptable.invokeLILL(1048579, this, context, i, str, clientEventInfo)) == null) ? (IBinder) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16043, this, context, i, str, clientEventInfo) : (IBinder) invokeLILL.objValue;
    }

    /**
     * Both the authenticator and the Intent are forwarded untouched; the IBinder returned comes
     * from the interceptor or the delegate.
     */
    @Override
    public IBinder getAuthenticatorBinder(Context context, AbstractAccountAuthenticator abstractAccountAuthenticator, Intent intent) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLLL = interceptable.invokeLLL(1048580, this, context, abstractAccountAuthenticator, intent)) == null) ? (IBinder) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16038, this, context, abstractAccountAuthenticator, intent) : (IBinder) invokeLLL.objValue;
    }

    /**
     * The listener passed in is forwarded, and the listener returned may or may not be that same
     * object, depending on what the delegate or interceptor yields.
     */
    @Override
    public NotificationListenerService getNotificationListener(Context context, NotificationListenerService notificationListenerService) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048581, this, context, notificationListenerService)) == null) ? (NotificationListenerService) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16037, this, context, notificationListenerService) : (NotificationListenerService) invokeLL.objValue;
    }

    /**
     * The three Strings keep their order on both paths; the result is cast to RemoteViews.
     */
    @Override
    public RemoteViews createRemoteViews(Context context, String str, String str2, String str3) {
        InterceptResult invokeLLLL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLLLL = interceptable.invokeLLLL(1048582, this, context, str, str2, str3)) == null) ? (RemoteViews) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16040, this, context, str, str2, str3) : (RemoteViews) invokeLLLL.objValue;
    }

    /**
     * invokeCommon takes an Object array, so the long is boxed with Long.valueOf for the
     * interceptor, while the delegate receives the primitive j directly.
     */
    @Override
    public void showFloatWindow(Context context, PushFloatWindowData pushFloatWindowData, long j, FloatWindowCallback floatWindowCallback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048583, this, new Object[]{context, pushFloatWindowData, Long.valueOf(j), floatWindowCallback}) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16039, this, context, pushFloatWindowData, j, floatWindowCallback);
        }
    }

    @Override
    public void handleAdvNotification(Context context, AdvNotificationInfo advNotificationInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048584, this, context, advNotificationInfo) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16034, this, context, advNotificationInfo);
        }
    }

    public void showAdvNotification(String str, AdvNotificationInfo advNotificationInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048587, this, str, advNotificationInfo) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16035, this, str, advNotificationInfo);
        }
    }

    /**
     * Void dispatch with two object arguments through invokeLL.
     */
    @Override
    public void handleLwNotification(Context context, LwNotificationInfo lwNotificationInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048585, this, context, lwNotificationInfo) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16033, this, context, lwNotificationInfo);
        }
    }

    /**
     * The JSONObject is forwarded untouched and is not parsed here.
     */
    @Override
    public void handleConfig(Context context, JSONObject jSONObject) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048586, this, context, jSONObject) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16036, this, context, jSONObject);
        }
    }

    /**
     * Takes an Activity rather than a plain Context and returns the interceptor's or delegate's
     * boolean.
     */
    @Override
    public boolean handleActivity(Activity activity, int i) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLI = interceptable.invokeLI(1048588, this, activity, i)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.z(-16062, this, activity, i) : invokeLI.booleanValue;
    }

    /**
     * Boolean check; the int is passed on with no range check.
     */
    @Override
    public boolean isAllowed(Context context, int i) {
        InterceptResult invokeLI;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLI = interceptable.invokeLI(1048589, this, context, i)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.z(-16061, this, context, i) : invokeLI.booleanValue;
    }

    /**
     * The Notification object is forwarded as is; the boolean comes from the same unwrapping rule
     * as the other checks.
     */
    @Override
    public boolean showNotification(Context context, int i, Notification notification) {
        InterceptResult invokeLIL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLIL = interceptable.invokeLIL(1048590, this, context, i, notification)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.z(-16064, this, context, i, notification) : invokeLIL.booleanValue;
    }

    /**
     * Returns a boolean rather than void, so the caller gets whatever outcome the interceptor or
     * the delegate reports.
     */
    @Override
    public boolean setEnabled(Context context, boolean z) {
        InterceptResult invokeLZ;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeLZ = interceptable.invokeLZ(1048591, this, context, z)) == null) ? A15740ea32593d70ade99228e59f86e4ae6014993.z(-16063, this, context, z) : invokeLZ.booleanValue;
    }
}
