/*
 * Publishes animator resource ids by copying each value from the field of the same name in
 * R.animator when this class is initialized, in declaration order. The copies are plain non-final
 * statics, so each holds the value R.animator had at that moment. The private constructor uses the
 * same Titan interceptor check as the other holders.
 */
package com.quadalor.walletsdk.core;

import com.quadalor.walletsdk.core.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$animator {
   public static Interceptable $ic;
   /**
    * A copy, not an alias: reassigning this field leaves R.animator unchanged, and the reverse
    * also holds.
    */
   public static int design_appbar_state_list_animator = R.animator.design_appbar_state_list_animator;
   public static int design_fab_hide_motion_spec = R.animator.design_fab_hide_motion_spec;
   public static int design_fab_show_motion_spec = R.animator.design_fab_show_motion_spec;
   public static int fragment_close_enter = R.animator.fragment_close_enter;
   public static int fragment_close_exit = R.animator.fragment_close_exit;
   public static int fragment_fade_enter = R.animator.fragment_fade_enter;
   public static int fragment_fade_exit = R.animator.fragment_fade_exit;
   public static int fragment_open_enter = R.animator.fragment_open_enter;
   public static int fragment_open_exit = R.animator.fragment_open_exit;
   public static int mtrl_btn_state_list_anim = R.animator.mtrl_btn_state_list_anim;
   public static int mtrl_btn_unelevated_state_list_anim = R.animator.mtrl_btn_unelevated_state_list_anim;
   public static int mtrl_chip_state_list_anim = R.animator.mtrl_chip_state_list_anim;
   public static int mtrl_fab_hide_motion_spec = R.animator.mtrl_fab_hide_motion_spec;
   public static int mtrl_fab_show_motion_spec = R.animator.mtrl_fab_show_motion_spec;
   public static int mtrl_fab_transformation_sheet_collapse_spec = R.animator.mtrl_fab_transformation_sheet_collapse_spec;
   public static int mtrl_fab_transformation_sheet_expand_spec = R.animator.mtrl_fab_transformation_sheet_expand_spec;
   /**
    * Transient, so serialization skips it, and nothing here uses it.
    */
   public transient FieldHolder $fh;

   private R$animator() {
      // Titan hotfix hook: a patch may replace the constructor body
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // The replacement body runs only when the interceptor sets bit 0 of flag. Otherwise
         // construction ends with nothing else done.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
