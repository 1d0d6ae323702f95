/*
 * Holds the style resource identifiers for the payment module as static ints, including the dialog
 * animation style and a loading style. The private constructor only runs the Titan interception
 * check.
 */
package com.baidu.chengpian.paymentmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style
{
  public static Interceptable $ic;
  public static int payment_administrate_separate_line_style = 2131821278;
  public static int payment_dialog_anim_style = 2131821279;
  public static int payment_loading = 2131821280;
  public transient FieldHolder $fh;

  private R$style()
  {
    // Titan hotfix hook: an installed patch may take over construction
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Bit 1 set means the patch owns construction, and this constructor returns early.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
