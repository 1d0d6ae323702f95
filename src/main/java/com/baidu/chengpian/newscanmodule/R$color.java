/*
 * Holds color resource identifiers as public static ints. The private constructor stays inert
 * unless the static $ic interceptor is set; in that case it asks the interceptor, through an
 * InitContext flag, whether to run the body in its place.
 */
package com.baidu.chengpian.newscanmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
   public static Interceptable $ic;
   /**
    * Not final, so readers fetch it at run time and cannot use it as a switch case label.
    */
   public static int color_000000 = 2131099846;
   public static int color_3a000000 = 2131099890;
   public static int color_9a000000 = 2131099937;
   /**
    * The knowledge_ colors occupy the consecutive values 2131100298 to 2131100301, above the
    * scattered color_ entries.
    */
   public static int knowledge_line_color = 2131100298;
   public static int knowledge_list_unselected = 2131100299;
   public static int knowledge_main_text_color = 2131100300;
   public static int knowledge_sub_text_color = 2131100301;
   public transient FieldHolder $fh;

   private R$color() {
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
