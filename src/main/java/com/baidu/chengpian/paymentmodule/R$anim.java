/*
 * Exposes the integer resource identifiers of the payment dialog's two animations as static fields
 * for other code to read. The private constructor keeps the class from being created, and its body
 * only runs the Titan interception check.
 */
package com.baidu.chengpian.paymentmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim
{
  public static Interceptable $ic;
  public static int payment_dialog_up_in = 2130772065;
  public static int payment_dialog_up_out = 2130772066;
  public transient FieldHolder $fh;

  private R$anim()
  {
    // Titan hotfix hook: an installed patch may take over construction
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65536, context);
      int flag = context.flag;
      // Bit 1 of the flag means the patch supplies the body, and the early return then skips the
      // rest.
      if ((flag & 1) != 0) {
        int i = flag & 2;
        context.thisArg = this;
        interceptable.invokeInitBody(65536, context);
        return;
      }
    }
  }
}
