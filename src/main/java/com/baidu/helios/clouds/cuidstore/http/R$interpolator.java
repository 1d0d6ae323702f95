/*
 * Exposes animation interpolator resource ids as static ints copied from R.interpolator when this
 * class initializes, so each field starts equal to its counterpart there. The private constructor
 * stops ordinary instantiation and consults the optional Titan interceptor before finishing.
 */
package com.baidu.helios.clouds.cuidstore.http;

import com.baidu.helios.clouds.cuidstore.http.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$interpolator {
    public transient FieldHolder $fh;
    /**
     * These fields are not final, so javac does not inline their values into callers; each read
     * fetches the field at run time and sees any later reassignment.
     */
    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_0;
    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_1;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_0;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_1;
    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = R.interpolator.btn_radio_to_off_mtrl_animation_interpolator_0;
    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = R.interpolator.btn_radio_to_on_mtrl_animation_interpolator_0;
    public static int fast_out_slow_in = R.interpolator.fast_out_slow_in;
    public static Interceptable $ic;

    /**
     * Bit 1 of context.flag decides the path: if it is set, invokeInitBody runs with thisArg bound
     * and the constructor returns; if it is clear, or $ic is null, the body is empty.
     */
    private R$interpolator() {
        // Titan hotfix hook: an installed patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
