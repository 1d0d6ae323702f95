/*
 * Result codes that YXAPI passes to YXEventHandler: init reports SUCCESS through onInit, while
 * onError gets ERROR_NOT_INIT before init has run and ERROR_PARAMS_INVALID for a missing session
 * id or bad config JSON.
 */
package com.ixvivik.flashpaintkit.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class YXErrorCode {
    public static Interceptable $ic;
    public static final int ERROR_FAIL = -1;
    public static final int ERROR_FILE_IO_EXCEPTION = 10003;
    public static final int ERROR_NOT_INIT = 10001;
    public static final int ERROR_PARAMS_INVALID = 10002;
    public static final int SUCCESS = 0;
    public transient FieldHolder $fh;

    public YXErrorCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // If the hook sets bit 1 of flag, it runs the constructor body itself and returns
            // early.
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
