/*
 * Exposes one integer resource value as a static field, copied from R.integer when the class is
 * first initialized, with the same Titan hook in its private constructor as the id table.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$integer {
    public static Interceptable $ic = null;
    /**
     * The assignment copies the int once, during class initialization, so a later change to the
     * source field is not seen here.
     */
    public static int menu_anim_duration = R.integer.menu_anim_duration;
    public transient FieldHolder $fh;

    private R$integer() {
        // Titan hotfix hook: an installed patch may take over the constructor body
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
