/*
 * Exposes string resource identifiers for the payment and voucher texts as static int fields. The
 * fields hold only ids, not the text. Nothing may depend on the numeric values, which leave gaps
 * between fields. The private constructor blocks instantiation apart from the Titan hook.
 */
package com.baidu.chengpian.paymentmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string
{
  /**
   * Null unless a Titan patch is installed, in which case the constructor defers to it.
   */
  public static Interceptable $ic;
  public static int app_name = 2131755248;
  public static int give_up_preferential = 2131756004;
  public static int immediately_user = 2131756045;
  public static int new_user_re_back_gift = 2131756230;
  public static int old_user_re_back_gift = 2131756244;
  public static int payment_voucher_hint_name = 2131756271;
  public static int payment_voucher_pay_price_btn_string = 2131756272;
  public static int payment_voucher_price_hint_name = 2131756273;
  public static int payment_voucher_price_pre_string = 2131756274;
  public static int payment_voucher_price_unit = 2131756275;
  public static int voucher_limit_day = 2131756855;
  public transient FieldHolder $fh;

  private R$string()
  {
    // Titan hotfix hook: an installed patch may take over construction
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        // The patched body needs the instance, so thisArg is set before invokeInitBody runs.
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
