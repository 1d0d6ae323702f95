/*
 * Supplies named integer identifier constants through static fields and a private constructor that
 * a Titan interceptor in $ic may take over. The class carries no other behaviour.
 */
package com.facebook.imagepipeline;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
   public static Interceptable $ic;
   public static int custom_dialog = 2131558630;
   public static int notification_action = 2131559363;
   public static int notification_action_tombstone = 2131559364;
   /**
    * Values skip from 2131559364 to 2131559372 and again to 2131559377, so the set is sparse and
    * cannot be walked by offset.
    */
   public static int notification_template_custom_big = 2131559372;
   public static int notification_template_icon_group = 2131559373;
   public static int notification_template_part_chronometer = 2131559377;
   public static int notification_template_part_time = 2131559378;
   public transient FieldHolder $fh;

   private R$layout() {
      // Titan hotfix hook: an installed patch may replace the constructor body
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            // Returning here ends construction once the interceptor has run the body.
            return;
         }
      }
   }
}
