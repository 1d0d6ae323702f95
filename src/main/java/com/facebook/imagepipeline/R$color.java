/*
 * Keeps named integer identifier constants as public static, non-final fields, plus a private
 * constructor that defers to a Titan interceptor in $ic when one is set. With $ic null the
 * constructor does nothing.
 */
package com.facebook.imagepipeline;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
   public static Interceptable $ic;
   /**
    * The androidx_core_ and unprefixed ripple and secondary-text names hold distinct values
    * (2131099691 here versus 2131100692 for ripple_material_light), so they are not
    * interchangeable.
    */
   public static int androidx_core_ripple_material_light = 2131099691;
   public static int androidx_core_secondary_text_default_material_light = 2131099692;
   public static int notification_action_color_filter = 2131100649;
   public static int notification_icon_bg_color = 2131100650;
   public static int ripple_material_light = 2131100692;
   public static int secondary_text_default_material_light = 2131100964;
   public transient FieldHolder $fh;

   private R$color() {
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
            return;
         }
      }
   }
}
