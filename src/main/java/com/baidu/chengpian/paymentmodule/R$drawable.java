/*
 * Lists the drawable resource identifiers used by the payment and voucher screens as static int
 * fields. The numbers are not contiguous, so code must read a field rather than compute one id
 * from another. The private constructor blocks instantiation and only consults the Titan hook.
 */
package com.baidu.chengpian.paymentmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable
{
  /**
   * Set when a Titan patch targets this class; while it is null, the constructor body does
   * nothing.
   */
  public static Interceptable $ic;
  public static int close_icon = 2131231252;
  public static int payment_btn_bg = 2131232821;
  public static int payment_btn_confirm_selector = 2131232822;
  public static int payment_give_voucher_bg = 2131232823;
  public static int payment_top_round_bg_white = 2131232824;
  public static int payment_use_voucher_btn_bg = 2131232825;
  public static int payment_vip_voucher_left = 2131232826;
  public static int payment_vip_voucher_r = 2131232827;
  public static int payment_voucher_close_icon = 2131232828;
  public static int payment_voucher_open_icon = 2131232829;
  public static int payment_voucher_selected_bg = 2131232830;
  public static int payment_voucher_unselected_bg = 2131232831;
  public static int voucher_new_old_user_bg = 2131233657;
  public static int voucher_new_old_user_page_bg = 2131233658;
  public static int voucher_new_old_user_pop_bg = 2131233659;
  public static int voucher_vip_type_bg = 2131233662;
  public transient FieldHolder $fh;

  private R$drawable()
  {
    // Titan hotfix hook: an installed patch may take over construction
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      // The flag is read only after invokeUnInit has filled the context, so these two calls must
      // stay in this order.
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
