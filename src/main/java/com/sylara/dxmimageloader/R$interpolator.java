/*
 * Mirrors eleven values from R.interpolator as public static, non-final fields, next to a private
 * constructor that defers to $ic when it is set. The values are copied, not written as literals.
 * The first read of any field here triggers initialization of this class, which runs all eleven
 * copies in declaration order.
 */
package com.sylara.dxmimageloader;

import com.sylara.dxmimageloader.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$interpolator {
  /**
   * Null unless assigned elsewhere; while it is null the constructor only reads it and returns.
   */
  public static Interceptable $ic;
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
  /**
   * Transient, so Java serialization skips it. The constructor does not set it.
   */
  public transient FieldHolder $fh;

  /**
   * invokeUnInit always runs once $ic is set. invokeInitBody follows only if bit 0 of the context
   * flag is set, and only then is the new object passed in as thisArg.
   */
  private R$interpolator() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext newInitContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, newInitContext);
      int i = newInitContext.flag;
      if ((i & 1) != 0) {
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
      }
    }
  }
}
