/*
 * Holds one xml resource id as a literal non-final static int, with a private constructor that a
 * Titan interceptor can take over when $ic is set.
 */
package com.baidu.passport.sapi2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$xml {

    public static Interceptable $ic;

    /**
     * A literal, so it follows a change in the packaged resources only when this line is edited.
     */
    public static int pass_sdk_file_provider = 2131951625;

    public transient FieldHolder $fh;

    private R$xml() {
        // Titan hotfix hook: a patch may take over the constructor body.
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
