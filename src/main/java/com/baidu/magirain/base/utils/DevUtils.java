/*
 * Reads basic device and app facts: the device model from Build, and the app's version name from
 * the PackageInfo of the context's own package. getAppVersionName relies on getPackageInfo, which
 * returns null when the package manager cannot find that package name. Each static method first
 * lets the $ic interceptor supply the result.
 */
package com.baidu.magirain.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DevUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public DevUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }

    public static String getDeviceType() {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if(result != null) {
                return (String)result.objValue;
            }
        }
        return Build.MODEL;
    }

    public static String getAppVersionName(Context context) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, context);
            if(result != null) {
                return (String)result.objValue;
            }
        }
        PackageInfo info = getPackageInfo(context);
        // A missing package gives null rather than an exception, so callers must handle a null
        // version name.
        return info != null?info.versionName:null;
    }

    public static PackageInfo getPackageInfo(Context context) {
        Interceptable interceptable = $ic;
        if(interceptable != null) {
            InterceptResult result = interceptable.invokeL(65539, null, context);
            if(result != null) {
                return (PackageInfo)result.objValue;
            }
        }
        PackageInfo pi = null;

        try {
            PackageManager packageManager = context.getPackageManager();
            // Flag 0 asks for no extra sections; versionName is part of the basic PackageInfo, so
            // nothing more is needed.
            pi = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pi;
    }
}
