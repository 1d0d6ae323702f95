/*
 * Exposes interpolator resource ids in this package by copying each value from the main
 * R.interpolator class when this class initializes. Its private constructor defers to the Titan
 * runtime hook in $ic when one is installed.
 */
package com.baidu.helios;

import com.baidu.helios.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$interpolator {
    /**
     * Hook consulted by the constructor; while it stays null, construction does nothing beyond the
     * default.
     */
    public static Interceptable $ic;
    /**
     * Copied once at class initialization, so it keeps whatever R.interpolator held then; being
     * non-final, it can still be reassigned later.
     */
    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_0;
    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_1;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_0;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_1;
    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = R.interpolator.btn_radio_to_off_mtrl_animation_interpolator_0;
    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = R.interpolator.btn_radio_to_on_mtrl_animation_interpolator_0;
    public static int fast_out_slow_in = R.interpolator.fast_out_slow_in;
    public transient FieldHolder $fh;

    private R$interpolator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only bit 1 of the flag set by invokeUnInit lets the init body run, so a flag of 2
            // skips it.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }
}
