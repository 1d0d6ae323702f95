/*
 * Mirrors the interpolator resource ids of R.interpolator as non-final static ints, copied once at
 * class initialization, and routes its private constructor through a Titan interceptor when one is
 * set in $ic.
 */
package com.baidu.passport.sapi2;

import com.baidu.passport.sapi2.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$interpolator {

    public static Interceptable $ic;

    /**
     * None of these initializers reads another field of this class, so their textual order does
     * not change any value.
     */
    public static int fast_out_slow_in = R.interpolator.fast_out_slow_in;

    public static int btn_checkbox_checked_mtrl_animation_interpolator_0 = R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_0;

    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_0;

    public static int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_1;

    public static int btn_radio_to_off_mtrl_animation_interpolator_0 = R.interpolator.btn_radio_to_off_mtrl_animation_interpolator_0;

    public static int btn_radio_to_on_mtrl_animation_interpolator_0 = R.interpolator.btn_radio_to_on_mtrl_animation_interpolator_0;

    public static int btn_checkbox_checked_mtrl_animation_interpolator_1 = R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_1;

    /**
     * Transient, so Java serialization leaves it out; nothing in this class assigns it.
     */
    public transient FieldHolder $fh;

    private R$interpolator() {
        // Titan hotfix hook: a patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only when bit 1 of the flag is set does the interceptor run the init body and the
            // constructor return early; otherwise construction ends here as usual.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
