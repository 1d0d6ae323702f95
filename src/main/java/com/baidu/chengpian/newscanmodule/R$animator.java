/*
 * Republishes two animator identifiers taken from R.animator as its own static ints, behind a
 * private constructor that consults the $ic hook via TitanRuntime only when that hook is non-null.
 */
package com.baidu.chengpian.newscanmodule;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$animator {
   public static Interceptable $ic;
   /**
    * Copied once during this class's static initialization, so a later change to R.animator is not
    * reflected here, and this field can itself be reassigned independently.
    */
   public static int anim_knowledge_slide_in = R.animator.anim_knowledge_slide_in;
   public static int anim_knowledge_slide_out = R.animator.anim_knowledge_slide_out;
   public transient FieldHolder $fh;

   private R$animator() {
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
