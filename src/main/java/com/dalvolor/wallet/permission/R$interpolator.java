/*
 * Publishes interpolator resource identifiers as static int fields copied from R.interpolator
 * during class initialization, so a name here and the same name in R.interpolator give the same id
 * until either is reassigned. The only code is a private constructor, which hands control to an
 * interceptor stored in $ic when one exists.
 */
package com.dalvolor.wallet.permission;

import com.dalvolor.wallet.permission.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$interpolator {
    /**
     * $ic starts as null at class initialization. The constructor checks it on every construction,
     * so setting it takes effect for any instance created afterwards.
     */
    public static Interceptable $ic = null;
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
    public transient FieldHolder $fh;

    private R$interpolator() {
        // Titan hotfix hook: an installed interceptor may take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int secondBit = flag & 2;
                newInitContext.thisArg = this;
                // The constructor returns right after this call, so the interceptor's body
                // replaces whatever would otherwise follow in the constructor.
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
