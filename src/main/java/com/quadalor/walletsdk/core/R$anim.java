/*
 * Keeps animation resource ids as public static int fields, each set from a literal number when
 * the class is initialized, so other code can refer to an animation by field name. The fields are
 * not final, so any code can reassign one, and every reader then sees the new value. The private
 * constructor stops other classes from creating instances, and it hands control to a Titan
 * interceptor only when one is installed in $ic.
 */
package com.quadalor.walletsdk.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim {
   /**
    * Static interceptor slot read by the constructor. It starts as null, and while it stays null
    * the constructor does nothing beyond normal construction.
    */
   public static Interceptable $ic;
   /**
    * Unlike the sibling holders, these fields take literal numbers rather than copying from R, so
    * a change in R does not reach them.
    */
   public static int abc_fade_in = 2130771968;
   public static int abc_fade_out = 2130771969;
   public static int abc_grow_fade_in_from_bottom = 2130771970;
   public static int abc_popup_enter = 2130771971;
   public static int abc_popup_exit = 2130771972;
   public static int abc_shrink_fade_out_from_bottom = 2130771973;
   public static int abc_slide_in_bottom = 2130771974;
   public static int abc_slide_in_top = 2130771975;
   public static int abc_slide_out_bottom = 2130771976;
   public static int abc_slide_out_top = 2130771977;
   public static int abc_tooltip_enter = 2130771978;
   public static int abc_tooltip_exit = 2130771979;
   /**
    * The numbers jump here from the previous field, so the ids are not contiguous. For example,
    * 2130771979 + 1 = 2130771980 matches no field, so no id should be derived from another by
    * offset.
    */
   public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130772004;
   public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130772005;
   public static int btn_checkbox_to_checked_icon_null_animation = 2130772006;
   public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772007;
   public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772008;
   public static int btn_checkbox_to_unchecked_icon_null_animation = 2130772009;
   public static int btn_radio_to_off_mtrl_dot_group_animation = 2130772010;
   public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130772011;
   public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772012;
   public static int btn_radio_to_on_mtrl_dot_group_animation = 2130772013;
   public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130772014;
   public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772015;
   public static int design_bottom_sheet_slide_in = 2130772018;
   public static int design_bottom_sheet_slide_out = 2130772019;
   public static int design_snackbar_in = 2130772020;
   public static int design_snackbar_out = 2130772021;
   public static int dxm_ebpay_slide_from_down = 2130772026;
   public static int dxm_ebpay_slide_from_up = 2130772027;
   public static int dxm_pickerview_slide_in_bottom = 2130772028;
   public static int dxm_pickerview_slide_out_bottom = 2130772029;
   public static int dxm_wallet_base_bottom_dialog_from_down = 2130772030;
   public static int dxm_wallet_base_bottom_dialog_to_down = 2130772031;
   public static int dxm_wallet_base_dismiss_dialog_anim = 2130772032;
   public static int dxm_wallet_base_new_six_number_pwd_view_line = 2130772033;
   public static int dxm_wallet_base_safekeyboard_slide_from_down = 2130772034;
   public static int dxm_wallet_base_safekeyboard_slide_to_down = 2130772035;
   public static int dxm_wallet_base_show_dialog_anim = 2130772036;
   public static int dxm_wallet_base_six_number_pwd_view_circle = 2130772037;
   public static int dxm_wallet_base_slide_from_left = 2130772038;
   public static int dxm_wallet_base_slide_from_right = 2130772039;
   public static int dxm_wallet_base_slide_to_left = 2130772040;
   public static int dxm_wallet_base_slide_to_right = 2130772041;
   public static int ebpay_slide_from_down = 2130772042;
   public static int ebpay_slide_from_up = 2130772043;
   public static int fast_fade_in = 2130772051;
   public static int fast_fade_out = 2130772052;
   public static int fragment_fast_out_extra_slow_in = 2130772053;
   public static int sapi_sdk_push_bottom_in = 2130772086;
   public static int sapi_sdk_push_bottom_out = 2130772087;
   public static int sapi_sdk_shake = 2130772088;
   public static int sapi_sdk_slide_left_in = 2130772089;
   public static int sapi_sdk_slide_left_out = 2130772090;
   public static int sapi_sdk_slide_right_in = 2130772091;
   public static int sapi_sdk_slide_right_out = 2130772092;
   public static int wallet_base_bottom_dialog_from_down = 2130772112;
   public static int wallet_base_bottom_dialog_to_down = 2130772113;
   public static int wallet_base_dismiss_dialog_anim = 2130772114;
   public static int wallet_base_new_six_number_pwd_view_line = 2130772115;
   public static int wallet_base_rotate_down = 2130772116;
   public static int wallet_base_rotate_up = 2130772117;
   public static int wallet_base_safekeyboard_slide_from_down = 2130772118;
   public static int wallet_base_safekeyboard_slide_to_down = 2130772119;
   public static int wallet_base_show_dialog_anim = 2130772120;
   public static int wallet_base_six_number_pwd_view_circle = 2130772121;
   public static int wallet_base_slide_from_bottom = 2130772122;
   public static int wallet_base_slide_from_left = 2130772123;
   public static int wallet_base_slide_from_right = 2130772124;
   public static int wallet_base_slide_to_left = 2130772125;
   public static int wallet_base_slide_to_right = 2130772126;
   public static int wallet_base_slide_to_up = 2130772127;
   public static int wallet_dialog_slide_to_left = 2130772128;
   public static int wallet_dialog_slide_to_right = 2130772129;
   /**
    * Marked transient, so Java serialization skips it. Nothing in this class reads or writes it.
    */
   public transient FieldHolder $fh;

   /**
    * Private, so only code inside this class can create an instance.
    */
   private R$anim() {
      // Titan hotfix hook: a patch may replace the constructor body
      Interceptable interceptable = $ic;
      // With no interceptor installed, the whole body is skipped.
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         // The interceptor gets the fresh context before any body runs and fills in context.flag,
         // which picks the path below. The same id is passed again to invokeInitBody.
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Only bit 0 (value 1) selects the replacement path. A flag of 3 takes it, while a flag
         // of 2 falls through and leaves the default construction.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            // Must be set before invokeInitBody so the replacement body receives the instance
            // under construction.
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            // Leaves right after the replacement body, so no code after this point runs.
            return;
         }
      }
   }
}
