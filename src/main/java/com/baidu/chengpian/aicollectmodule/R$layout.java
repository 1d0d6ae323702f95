/*
 * Lists the layout resource IDs of the aicollectmodule package as static, non-final int fields, so
 * callers read each value at run time.
 */
package com.baidu.chengpian.aicollectmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    public static Interceptable $ic;
    public static int fragment_ai_page_b = 2131558797;
    public static int layout_ai_notice_widget = 2131559067;
    public static int layout_ai_page_b_item = 2131559068;
    public transient FieldHolder $fh;

    /**
     * Can be called only from inside the class. If a Titan interceptor is set, flag bit 1 decides
     * whether it also runs a replacement body with this.
     */
    private R$layout() {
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
