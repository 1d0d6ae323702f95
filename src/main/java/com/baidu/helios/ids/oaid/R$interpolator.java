/*
 * Exposes interpolator resource ids as mutable static ints, each copied from the same-named field
 * of R.interpolator when this class initializes. Nothing outside the class can create an instance,
 * since the constructor is private, and that constructor does work only when the static $ic hook
 * has been set.
 */
package com.baidu.helios.ids.oaid;

import com.baidu.helios.ids.oaid.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$interpolator {
    public static Interceptable $ic;
    /**
     * Copied once at class initialization, so a later assignment to R.interpolator is not seen
     * here; being non-final, the field can itself be reassigned.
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
            // The hook writes its decision into context.flag; with bit 1 set it runs the body
            // itself and construction stops.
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
