/*
 * Two int identifiers sit in non-final public static fields, 2131951625 and 2131951627, two apart.
 * The private constructor runs the same handoff guarded by $ic, doing nothing while $ic is null.
 */
package com.baidu.passport.sapi2.thirdparty;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$xml {
    public static Interceptable $ic = null;
    public static int pass_sdk_file_provider = 2131951625;
    public static int wbsdk_filepaths = 2131951627;
    public transient FieldHolder $fh;

    /**
     * Hands construction to $ic only when invokeUnInit sets bit 0 of the context flag; otherwise
     * the body is empty.
     */
    private R$xml() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
