/*
 * Republishes fifteen integer values from R.integer under the same names as public static fields,
 * along with the same $ic-aware private constructor as the other tables in this package. R$id and
 * R$layout hold literals, but each field here is copied from the matching R.integer field when
 * this class is initialized. It keeps whatever that field held at that moment, and a later
 * assignment to either side does not show in the other.
 */
package com.sylara.dxmimageloader;

import com.sylara.dxmimageloader.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$integer {
  public static Interceptable $ic;
  public static int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;
  public static int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;
  public static int app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;
  public static int bottom_sheet_slide_duration = R.integer.bottom_sheet_slide_duration;
  public static int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;
  public static int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;
  public static int design_snackbar_text_max_lines = R.integer.design_snackbar_text_max_lines;
  public static int design_tab_indicator_anim_duration_ms = R.integer.design_tab_indicator_anim_duration_ms;
  public static int hide_password_duration = R.integer.hide_password_duration;
  public static int mtrl_btn_anim_delay_ms = R.integer.mtrl_btn_anim_delay_ms;
  public static int mtrl_btn_anim_duration_ms = R.integer.mtrl_btn_anim_duration_ms;
  public static int mtrl_chip_anim_duration = R.integer.mtrl_chip_anim_duration;
  public static int mtrl_tab_indicator_anim_duration_ms = R.integer.mtrl_tab_indicator_anim_duration_ms;
  public static int show_password_duration = R.integer.show_password_duration;
  public static int status_bar_notification_info_maxnum = R.integer.status_bar_notification_info_maxnum;
  /**
   * Transient, so Java serialization skips it. The constructor does not assign it.
   */
  public transient FieldHolder $fh;

  /**
   * Follows the same path as R$id's constructor: invokeInitBody runs, with thisArg set to this
   * object, only when bit 0 of the context flag is set after invokeUnInit.
   */
  private R$integer() {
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
