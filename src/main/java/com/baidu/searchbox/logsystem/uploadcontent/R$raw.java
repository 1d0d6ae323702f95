/*
 * Holds one raw resource identifier, tnconfig, as a non-final public static int copied from the
 * application-level R.raw value when this class initializes, so code in this package can refer to
 * it by a local name.
 */
package com.baidu.searchbox.logsystem.uploadcontent;

import com.baidu.chengpian.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$raw {
    public static Interceptable $ic;
    public static int tnconfig = R.raw.tnconfig;
    public transient FieldHolder $fh;

    /**
     * Private, so only this class or the $ic hook can create an instance; when the hook sets bit 1
     * of the init flag, it runs the body with this as thisArg and the constructor returns at once.
     */
    private R$raw() {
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
