/*
 * Lazily creates and hands out one shared SsoHelper, unless the installed Interceptable returns
 * its own object first, in which case that object is returned instead.
 */
package com.baidu.sso.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SsoHelperHolder {
    public static Interceptable $ic;
    public static SsoHelper helper;
    public transient FieldHolder $fh;

    public static SsoHelper getHelper() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // An interceptor result is returned as is, without reading or filling the cached helper
        // field.
        if (interceptable != null && (invokeV = interceptable.invokeV(65536, null)) != null) {
            return (SsoHelper) invokeV.objValue;
        }
        if (helper == null) {
            helper = new SsoHelper();
        }
        return helper;
    }
}
