/*
 * Exposes the entries of R.interpolator as public static non-final int fields under the same
 * names, filled once from R.interpolator at class initialization. Its private constructor uses the
 * same $ic hook and flag test as the other R$ classes.
 */
package com.caltetia.glide;

import com.caltetia.glide.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$interpolator {
    public transient FieldHolder $fh;
    /**
     * Copying ties this class to R.interpolator. If those fields are not constants, initializing
     * R$interpolator first forces R.interpolator to be initialized. A later write to one of these
     * fields changes only this copy, not R.interpolator.
     */
    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_0;
    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_1;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_0;
    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_1;
    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = R.interpolator.btn_radio_to_off_mtrl_animation_interpolator_0;
    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = R.interpolator.btn_radio_to_on_mtrl_animation_interpolator_0;
    public static int fast_out_slow_in = R.interpolator.fast_out_slow_in;
    public static int mtrl_fast_out_linear_in = R.interpolator.mtrl_fast_out_linear_in;
    public static int mtrl_fast_out_slow_in = R.interpolator.mtrl_fast_out_slow_in;
    public static int mtrl_linear = R.interpolator.mtrl_linear;
    public static int mtrl_linear_out_slow_in = R.interpolator.mtrl_linear_out_slow_in;
    public static Interceptable $ic;

    private R$interpolator() {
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
