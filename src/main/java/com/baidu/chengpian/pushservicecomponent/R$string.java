/*
 * Exposes string resource ids for the push service component as public static int fields; the
 * private constructor stops other classes from creating instances and, like other Titan-hooked
 * code, only defers to a patch in $ic.
 */
package com.baidu.chengpian.pushservicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic = null;
    /**
     * Not final, so each id can be reassigned at run time and is read from the field on every use.
     */
    public static int app_name = 2131755248;
    public static int stat_local_push_status = 2131756667;
    public static int stat_push_cancel = 2131756671;
    public static int stat_push_open = 2131756672;
    public static int stat_push_receive = 2131756673;
    public static int stat_push_show = 2131756674;
    public transient FieldHolder $fh;

    private R$string() {
        // Titan hot-fix hook: an installed patch may take over the constructor body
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
