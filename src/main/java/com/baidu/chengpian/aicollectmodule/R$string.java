/*
 * Holds the aicollectmodule package's string resource ID; app_name has the same value as the field
 * of that name in the afxservice R$string.
 */
package com.baidu.chengpian.aicollectmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic;
    public static int app_name = 2131755248;
    public transient FieldHolder $fh;

    /**
     * Private, so the class serves only to hold static fields. A non-null $ic lets the Titan
     * runtime call invokeUnInit and, when flag bit 1 is set, invokeInitBody.
     */
    private R$string() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
