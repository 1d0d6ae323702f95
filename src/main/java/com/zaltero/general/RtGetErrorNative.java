/*
 * Exposes a native last-error value as two static calls, one that reads an int and one that stores
 * it, next to the shared Titan constructor hook.
 */
package com.zaltero.general;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class RtGetErrorNative {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    /**
     * Declared native, so calling either one before its backing library is loaded fails with
     * UnsatisfiedLinkError.
     */
    public static native int getLastError();

    public static native void setLastError(int error);

    public RtGetErrorNative() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
