/*
 * Keeps one style identifier, KnowledgeDetails3, as a mutable static int behind a private
 * constructor that defers to the static $ic hook when one is assigned.
 */
package com.baidu.chengpian.newscanmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style {
   public static Interceptable $ic;
   /**
    * Not final, so it is read at run time and cannot serve as a switch case label.
    */
   public static int KnowledgeDetails3 = 2131820807;
   public transient FieldHolder $fh;

   private R$style() {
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
