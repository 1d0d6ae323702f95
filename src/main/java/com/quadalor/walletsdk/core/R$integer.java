/*
 * Publishes integer resource ids by copying each R.integer field of the same name during class
 * initialization. Each copy is a non-final static, so it keeps the value R had at that moment and
 * can be reassigned by any code. The private constructor prevents outside instantiation and defers
 * to a Titan interceptor only when $ic is non-null and the returned flag has bit 0 set.
 */
package com.quadalor.walletsdk.core;

import com.quadalor.walletsdk.core.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$integer {
   public static Interceptable $ic;
   /**
    * Initializers run top to bottom once, when the class is first initialized, each reading its
    * own R.integer field.
    */
   public static int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
   public static int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
   public static int app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;
   public static int bottom_sheet_slide_duration = R.integer.bottom_sheet_slide_duration;
   public static int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
   public static int common_slide_anim_duration_back = R.integer.common_slide_anim_duration_back;
   public static int common_slide_anim_duration_in = R.integer.common_slide_anim_duration_in;
   public static int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
   public static int design_snackbar_text_max_lines = R.integer.design_snackbar_text_max_lines;
   public static int design_tab_indicator_anim_duration_ms = R.integer.design_tab_indicator_anim_duration_ms;
   public static int dxm_wallet_base_titlebar_centertext_maxems = R.integer.dxm_wallet_base_titlebar_centertext_maxems;
   /**
    * The _1 variants are separate fields with their own R entries, so changing one leaves its
    * unsuffixed partner unchanged.
    */
   public static int dxm_wallet_base_titlebar_centertext_maxems_1 = R.integer.dxm_wallet_base_titlebar_centertext_maxems_1;
   public static int hide_password_duration = R.integer.hide_password_duration;
   public static int mtrl_btn_anim_delay_ms = R.integer.mtrl_btn_anim_delay_ms;
   public static int mtrl_btn_anim_duration_ms = R.integer.mtrl_btn_anim_duration_ms;
   public static int mtrl_chip_anim_duration = R.integer.mtrl_chip_anim_duration;
   public static int mtrl_tab_indicator_anim_duration_ms = R.integer.mtrl_tab_indicator_anim_duration_ms;
   public static int show_password_duration = R.integer.show_password_duration;
   public static int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
   public static int wallet_base_lightapp_menu_maxems = R.integer.wallet_base_lightapp_menu_maxems;
   public static int wallet_base_titlebar_centertext_maxems = R.integer.wallet_base_titlebar_centertext_maxems;
   public static int wallet_base_titlebar_centertext_maxems_1 = R.integer.wallet_base_titlebar_centertext_maxems_1;
   /**
    * Transient, so Java serialization skips it. This class never touches it.
    */
   public transient FieldHolder $fh;

   private R$integer() {
      // Titan hotfix hook: a patch may replace the constructor body
      Interceptable interceptable = $ic;
      // When $ic is null, none of the interceptor calls happen and construction is the plain
      // default.
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // A flag of 1 or 3 runs the replacement body, while 0 or 2 skips it.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            // The replacement body can only reach this instance through thisArg, so it is filled
            // in first.
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
