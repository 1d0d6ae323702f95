/*
 * Maps each payment and voucher layout name to its resource identifier through static int fields.
 * Declaration order does not follow numeric order. For example, payment_send_voucher_new
 * (2131559392) comes after voucher_select_item (2131559660), so code must not rely on ordering
 * between fields. The private constructor only runs the Titan interception check.
 */
package com.baidu.chengpian.paymentmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout
{
  public static Interceptable $ic;
  public static int payment_loading = 2131559390;
  public static int voucher_select_dialog = 2131559659;
  public static int voucher_select_item = 2131559660;
  public static int payment_send_voucher_new = 2131559392;
  public static int payment_send_voucher = 2131559391;
  public static int payment_widget_business_payment_get_voucher = 2131559393;
  public static int payment_widget_business_payment_voucher_item = 2131559394;
  public static int voucher_new_old_user_page_layout = 2131559656;
  public static int voucher_new_old_user_page_item_layout = 2131559655;
  public static int voucher_new_old_user_pop_layout = 2131559658;
  public static int voucher_new_old_user_pop_item_layout = 2131559657;
  public transient FieldHolder $fh;

  private R$layout()
  {
    // Titan hotfix hook: an installed patch may take over construction
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // If the patch sets bit 1, it constructs the instance itself and the early return skips the
      // default path.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
