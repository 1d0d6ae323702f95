/*
 * Holds compile-time build constants for this module, plus a constructor that first defers to the
 * Titan runtime interceptor when one is installed.
 */
package com.baidu.sapi2.portrait;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class PortraitBuildConfig {
    /**
     * Stays null unless set from outside; while null, construction skips every hook call.
     */
    public static Interceptable $ic;
    /**
     * These static final primitives and strings are compile-time constants, so callers inline
     * their values.
     */
    public static final boolean debug = false;
    public static final String packageName = "com.baidu.sapi2.portrait";
    public static final String buildType = "release";
    public static final int versionCode = 1;
    public static final String versionName = "9.15.1.20";
    public transient /* synthetic */ FieldHolder $fh;

    public PortraitBuildConfig() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Bit 1 set means the interceptor takes over: it receives this as thisArg, runs the
            // init body, and the constructor returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
