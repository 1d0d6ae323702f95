/*
 * Holds a fixed set of named integer identifier constants in static fields. It also has a private
 * constructor that lets a Titan interceptor in $ic run a replacement body when one is set. Several
 * of these values are repeated as literals inside the R$styleable arrays, so a value changed here
 * must be changed there too.
 */
package com.facebook.imagepipeline;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
   public static Interceptable $ic;
   /**
    * Same value as ColorStateListItem[3] in R$styleable. The array holds a literal copy, so
    * reassigning this non-final field at run time does not update it.
    */
   public static int alpha = 2130968677;
   public static int font = 2130969074;
   public static int fontProviderAuthority = 2130969076;
   public static int fontProviderCerts = 2130969077;
   public static int fontProviderFetchStrategy = 2130969079;
   public static int fontProviderFetchTimeout = 2130969080;
   public static int fontProviderPackage = 2130969081;
   public static int fontProviderQuery = 2130969082;
   public static int fontStyle = 2130969084;
   public static int fontVariationSettings = 2130969085;
   public static int fontWeight = 2130969086;
   public static int ttcIndex = 2130969938;
   public transient FieldHolder $fh;

   private R$attr() {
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
