/*
 * Exposes animation resource identifiers as public static int fields. Its private constructor does
 * nothing while the static $ic hook is null. Otherwise it reports construction to that hook
 * through a TitanRuntime InitContext, and the returned flag can let the hook take over the body.
 */
package com.baidu.chengpian.newscanmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim {
   public static Interceptable $ic;
   public static int anim_ai_scan2 = 2130771989;
   /**
    * These four nc_ values are consecutive, 2130772056 to 2130772059, and none equals
    * anim_ai_scan2.
    */
   public static int nc_big_circle_scan = 2130772056;
   public static int nc_dialog_up_in = 2130772057;
   public static int nc_dialog_up_out = 2130772058;
   public static int nc_small_circle_scan = 2130772059;
   public transient FieldHolder $fh;

   private R$anim() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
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
