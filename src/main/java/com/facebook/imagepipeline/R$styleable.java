/*
 * Builds integer arrays of identifier values in its static initializer, alongside index fields
 * that each name a position within one array. A Titan class-init interceptor may run first,
 * install $ic and stop the initializer before the arrays are created. Java runs the index fields'
 * own initializers before the static block because they come first in the text. As a result those
 * fields hold their values even when the arrays stay null.
 */
package com.facebook.imagepipeline;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
   public static Interceptable $ic;
   public static int[] ColorStateListItem;
   /**
    * Index 3 of ColorStateListItem holds 2130968677, the same value as R$attr.alpha.
    */
   public static int ColorStateListItem_alpha = 3;
   public static int ColorStateListItem_android_alpha = 1;
   /**
    * Has no initializer, so Java gives it 0, the first position of ColorStateListItem.
    */
   public static int ColorStateListItem_android_color;
   public static int ColorStateListItem_android_lStar = 2;
   public static int ColorStateListItem_lStar = 4;
   public static int[] FontFamily;
   public static int[] FontFamilyFont;
   public static int FontFamilyFont_android_font;
   public static int FontFamilyFont_android_fontStyle = 2;
   public static int FontFamilyFont_android_fontVariationSettings = 4;
   public static int FontFamilyFont_android_fontWeight = 1;
   public static int FontFamilyFont_android_ttcIndex = 3;
   /**
    * FontFamilyFont_font through FontFamilyFont_ttcIndex cover positions 5 to 9. Those positions
    * hold the same values as R$attr.font, fontStyle, fontVariationSettings, fontWeight and
    * ttcIndex.
    */
   public static int FontFamilyFont_font = 5;
   public static int FontFamilyFont_fontStyle = 6;
   public static int FontFamilyFont_fontVariationSettings = 7;
   public static int FontFamilyFont_fontWeight = 8;
   public static int FontFamilyFont_ttcIndex = 9;
   public static int FontFamily_fontProviderAuthority;
   public static int FontFamily_fontProviderCerts = 1;
   /**
    * Positions 2 and 7 of FontFamily hold 2130969078 and 2130969083, values with no matching field
    * in R$attr.
    */
   public static int FontFamily_fontProviderFallbackQuery = 2;
   public static int FontFamily_fontProviderFetchStrategy = 3;
   public static int FontFamily_fontProviderFetchTimeout = 4;
   public static int FontFamily_fontProviderPackage = 5;
   public static int FontFamily_fontProviderQuery = 6;
   public static int FontFamily_fontProviderSystemFontFamily = 7;
   public static int[] GradientColor;
   public static int GradientColorItem_android_color;
   public static int GradientColorItem_android_offset = 1;
   public static int[] GradientColorItem;
   /**
    * GradientColor has twelve entries. Valid GradientColor_ indices therefore run from 0, the
    * defaulted startColor field, to 11 for endY.
    */
   public static int GradientColor_android_centerColor = 7;
   public static int GradientColor_android_centerX = 3;
   public static int GradientColor_android_centerY = 4;
   public static int GradientColor_android_endColor = 1;
   public static int GradientColor_android_endX = 10;
   public static int GradientColor_android_endY = 11;
   public static int GradientColor_android_gradientRadius = 5;
   public static int GradientColor_android_startColor;
   public static int GradientColor_android_startX = 8;
   public static int GradientColor_android_startY = 9;
   public static int GradientColor_android_tileMode = 6;
   public static int GradientColor_android_type = 2;
   public transient FieldHolder $fh;

   static {
      // Titan hotfix hook: a patch may take over the class initializer
      ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
      initArrays: {
         if (interceptable != null) {
            // The hook is keyed by a fixed number and the class descriptor string; the same pair
            // is passed to invokePostClinit below.
            InterceptResult result = interceptable.invokeClinit(1813709827,
                  "Lcom/facebook/imagepipeline/R$styleable;");
            if (result != null) {
               Interceptable interceptor = result.interceptor;
               if (interceptor != null) {
                  $ic = interceptor;
               }
               // When bit 1 of result.flags is set, the labelled break skips every array
               // assignment, leaving all five arrays null. Any reader indexing them would then
               // throw NullPointerException.
               if ((result.flags & 1) != 0) {
                  interceptable.invokePostClinit(1813709827, "Lcom/facebook/imagepipeline/R$styleable;");
                  break initArrays;
               }
            }
         }
         // Entries are written in the order the index fields assume, so reordering a literal
         // breaks every index into that array.
         ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968677, 2130969195};
         FontFamily = new int[]{2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
         FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969084, 2130969085, 2130969086, 2130969938};
         GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
         GradientColorItem = new int[]{16843173, 16844052};
      }
   }

   /**
    * Uses key 65537 rather than the 65536 of the sibling classes. When $ic stays null,
    * construction does nothing.
    */
   private R$styleable() {
      // Titan hotfix hook: an installed patch may replace the constructor body
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65537, context);
         int flag = context.flag;
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65537, context);
            return;
         }
      }
   }
}
