/*
 * Wraps a Context together with the KeyguardManager and PowerManager it looks up once at
 * construction, so later lock-state and screen-state checks reuse those service handles. Instances
 * come from getInstance, backed by a volatile static instance field, because the constructor is
 * private. Every method other than the constructor runs its body in the protection runtime. All of
 * them except getContext, canShow and canShowAt first pass through the Titan interceptor.
 */
package com.baidu.android.pushservice.achievement.screen;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.baidu.android.pushservice.notification.lw.LwNotificationInfo;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AchScreenHelper {
    public static Interceptable $ic;
    /**
     * Because the field is volatile, once this reference is written other threads see the
     * published object rather than a partly built one.
     */
    public static volatile AchScreenHelper instance;
    public transient FieldHolder $fh;
    public Context context;
    public KeyguardManager keyguardManager;
    public PowerManager powerManager;

    private AchScreenHelper(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {context};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            // With flag bit 1 the interceptor builds the object instead, and context,
            // keyguardManager and powerManager stay null unless it sets them.
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.context = context;
        // "keyguard" and "power" are the values of Context.KEYGUARD_SERVICE and
        // Context.POWER_SERVICE. They are resolved once here and kept for the life of the
        // instance.
        this.keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
        this.powerManager = (PowerManager) context.getSystemService("power");
    }

    /**
     * These static accessors take the helper as an explicit argument and call the protection
     * runtime directly, with no interceptor check.
     */
    public static Context getContext(AchScreenHelper achScreenHelper) {
        return (Context) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16028, null, achScreenHelper);
    }

    public static AchScreenHelper getInstance(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65537, null, context)) != null) {
            return (AchScreenHelper) invokeL.objValue;
        }
        return (AchScreenHelper) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16032, null, context);
    }

    public static boolean canShow(AchScreenHelper achScreenHelper) {
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16026, null, achScreenHelper);
    }

    /**
     * Unlike canShow, this variant carries a long alongside the helper, and both go to the runtime
     * as separate arguments.
     */
    public static boolean canShowAt(AchScreenHelper achScreenHelper, long j) {
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16025, null, achScreenHelper, j);
    }

    /**
     * The private checks use ids 65538, 65542 and 65543 in the same static-id range as
     * getInstance, even though they take this.
     */
    private boolean isDeviceLocked() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65542, this)) != null) {
            return invokeV.booleanValue;
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16027, this, null);
    }

    private boolean isScreenOn() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65543, this)) != null) {
            return invokeV.booleanValue;
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16022, this, null);
    }

    /**
     * The long passes through invokeJ without boxing, and the interceptor's booleanValue becomes
     * the answer whenever it responds.
     */
    private boolean isTimeAllowed(long j) {
        InterceptResult invokeJ;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeJ = interceptable.invokeJ(65538, this, j)) != null) {
            return invokeJ.booleanValue;
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16031, this, j);
    }

    public void showNotification(LwNotificationInfo lwNotificationInfo) {
        Interceptable interceptable = $ic;
        // For this void method, any non-null interceptor result ends the call, so the default path
        // never receives the notification info.
        if (interceptable != null && interceptable.invokeL(1048577, this, lwNotificationInfo) != null) {
            return;
        }
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16024, this, lwNotificationInfo);
    }

    public boolean isSupported(int i) {
        InterceptResult invokeI;
        Interceptable interceptable = $ic;
        // The int is passed unboxed through invokeI, and a non-null result supplies booleanValue
        // directly.
        if (interceptable != null && (invokeI = interceptable.invokeI(1048578, this, i)) != null) {
            return invokeI.booleanValue;
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.z(-16023, this, i);
    }

    public void wakeScreen() {
        Interceptable interceptable = $ic;
        // As with showNotification, the interceptor returning anything non-null replaces the
        // default body entirely.
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16021, this, null);
    }
}
