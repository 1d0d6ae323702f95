/*
 * Sets the app's launcher icon badge to an absolute count by calling a badge content provider, for
 * the launcher packages it lists, and then records that count through the base class's
 * saveBadgeCount. Each method first offers its call to the static interceptor $ic, which the class
 * initializer may install. A non-null result from $ic replaces the method's own logic. The
 * constructor likewise lets $ic run an init body.
 */
package com.baidu.android.pushservice.iconbadge;

import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Arrays;
import java.util.List;

public class AndroidLauncherBadge extends BaseIconBadge {
    public static final String TAG = "h";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Titan hotfix hook for the class initializer
    static {
        // With no class-init interceptor registered, $ic stays null and every method below runs
        // its own code.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1313990682,
                    "Lcom/baidu/android/pushservice/iconbadge/h;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // The low bit of flags requests the post-init callback, made after $ic has been
                // assigned.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1313990682, "Lcom/baidu/android/pushservice/iconbadge/h;");
                }
            }
        }
    }

    public AndroidLauncherBadge() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeUnInit reports back through the context's flag. Only when its low bit is set
            // is this instance handed over as thisArg and the init body run.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    @Override
    public int getBadgeType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return 4;
    }

    @Override
    public List<String> getLauncherPackages() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove launcher packages
        // from it.
        return Arrays.asList("com.android.launcher", "com.oppo.launcher");
    }

    @Override
    public void updateBadge(Context context, ComponentName componentName, int count) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the update was handled there, so neither the
        // provider call nor saveBadgeCount happens.
        if (interceptable != null && interceptable.invokeLLI(1048577, this, context, componentName, count) != null) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("app_badge_count", count);
            // The count travels under app_badge_count to the provider's setAppBadgeCount method.
            // If the provider is absent or throws, the exception is swallowed before
            // saveBadgeCount runs, so the stored count keeps its old value.
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", (String) null, bundle);
            saveBadgeCount(context, count);
        } catch (Exception e) {
        }
    }
}
