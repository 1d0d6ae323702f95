/*
 * Holds a single array resource id, copied from R.array at class initialization into a mutable
 * static. The private constructor has the Titan interceptor check.
 */
package com.quadalor.walletsdk.core;

import com.quadalor.walletsdk.core.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$array {
   public static Interceptable $ic;
   /**
    * Gets whatever R.array held when this class was initialized and does not follow later changes
    * there.
    */
   public static int wallet_base_safeguard_tips = R.array.wallet_base_safeguard_tips;
   public transient FieldHolder $fh;

   private R$array() {
      // Titan hotfix hook: a patch may replace the constructor body
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // The replacement body runs only when bit 0 of the flag is set.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
