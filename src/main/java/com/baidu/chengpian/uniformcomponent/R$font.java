/*
 * Exposes one font resource identifier, copied from the R class's font entry, with the same Titan
 * hooks and no-op private constructor as the sibling resource classes.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$font {
    /**
     * Explicitly null, the same as the default, so the constructor's Titan branch stays off.
     */
    public static Interceptable $ic = null;
    /**
     * Set from R.font when this class initializes, rather than from a numeric literal, so it
     * matches that entry's value at that point.
     */
    public static int baidu_number_medium = R.font.baidu_number_medium;
    public transient FieldHolder $fh;

    private R$font() {
        // Lets the Titan runtime intercept construction when a patch is installed.
        Interceptable interceptable = $ic;
        // With $ic non-null and flag bit 1 set, invokeInitBody runs in place of the constructor.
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
