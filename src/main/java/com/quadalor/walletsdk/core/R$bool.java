/*
 * Copies boolean resource ids from R.bool into mutable static int fields when the class is
 * initialized, one field per entry. A private constructor with a Titan interceptor check blocks
 * outside instantiation.
 */
package com.quadalor.walletsdk.core;

import com.quadalor.walletsdk.core.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$bool {
   public static Interceptable $ic;
   /**
    * The fields are int, not boolean, so each carries the R.bool entry as a number rather than a
    * true or false value.
    */
   public static int abc_action_bar_embed_tabs = R.bool.abc_action_bar_embed_tabs;
   public static int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
   public static int bd_wallet_switch_global_debug = R.bool.bd_wallet_switch_global_debug;
   public static int dxm_wallet_switch_global_debug = R.bool.dxm_wallet_switch_global_debug;
   public static int mtrl_btn_textappearance_all_caps = R.bool.mtrl_btn_textappearance_all_caps;
   public transient FieldHolder $fh;

   private R$bool() {
      // Titan hotfix hook: a patch may replace the constructor body
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Bit 0 of flag decides whether the interceptor's replacement body runs. When it is
         // clear, the constructor returns without doing anything.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
