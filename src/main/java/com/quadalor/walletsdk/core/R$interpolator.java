/*
 * Copies interpolator resource ids from R.interpolator into mutable static int fields, one per
 * entry, when this class is initialized. A private constructor guarded by a Titan interceptor
 * check keeps other classes from creating instances.
 */
package com.quadalor.walletsdk.core;

import com.quadalor.walletsdk.core.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$interpolator {
   public static Interceptable $ic;
   /**
    * The _0 and _1 suffixes are distinct entries, each copied from its own R.interpolator field,
    * not an index into one resource.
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
   /**
    * Transient instance field that serialization skips. Nothing in this class reads it.
    */
   public transient FieldHolder $fh;

   private R$interpolator() {
      // Titan hotfix hook: a patch may replace the constructor body
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Bit 0 of the flag chooses the replacement path, with thisArg set before invokeInitBody
         // runs. If the bit is clear, the constructor returns without doing anything.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
