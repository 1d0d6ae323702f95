/*
 * Builds attribute-identifier arrays when the class is initialized and provides index constants
 * that name slots within them. For example, FontFamilyFont_font = 5 selects FontFamilyFont[5] =
 * 2130969074, the same value as R$attr.font. The static initializer first asks a class-init
 * interceptor whether to take over, and fills the four arrays only if it does not.
 */
package com.facebook.fbcore;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
    public static int[] ColorStateListItem = null;
    /**
     * Index constants are not declared in slot order: ColorStateListItem_android_color = 0 and
     * ColorStateListItem_android_alpha = 1 select 16843173 and 16843551 respectively.
     */
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_lStar = 4;
    public static int[] FontFamily = null;
    public static int FontFamilyFont_android_font = 0;
    public static int FontFamilyFont_android_fontStyle = 2;
    public static int FontFamilyFont_android_fontVariationSettings = 4;
    public static int FontFamilyFont_android_fontWeight = 1;
    public static int FontFamilyFont_android_ttcIndex = 3;
    public static int FontFamilyFont_font = 5;
    public static int FontFamilyFont_fontStyle = 6;
    public static int FontFamilyFont_fontVariationSettings = 7;
    public static int FontFamilyFont_fontWeight = 8;
    public static int FontFamilyFont_ttcIndex = 9;
    public static int[] FontFamilyFont = null;
    /**
     * FontFamily_fontProviderFetchTimeout = 4 selects FontFamily[4] = 2130969080, which equals
     * R$attr.fontProviderFetchTimeout.
     */
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    public static int[] GradientColorItem = null;
    public static int GradientColor_android_centerColor = 7;
    public static int GradientColor_android_centerX = 3;
    public static int GradientColor_android_centerY = 4;
    public static int GradientColor_android_endColor = 1;
    public static int GradientColor_android_endX = 10;
    public static int GradientColor_android_endY = 11;
    public static int GradientColor_android_gradientRadius = 5;
    public static int GradientColor_android_startColor = 0;
    public static int GradientColor_android_startX = 8;
    public static int GradientColor_android_startY = 9;
    public static int GradientColor_android_tileMode = 6;
    public static int GradientColor_android_type = 2;
    /**
     * GradientColor has no initializer, so it holds the default null until the static block
     * assigns it.
     */
    public static int[] GradientColor;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R$styleable() {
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

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        l1: {
            if (interceptable != null) {
                // invokeClinit receives a fixed integer and this class's JVM type descriptor; if
                // it returns null, the normal array setup below runs.
                InterceptResult result = interceptable.invokeClinit(-837431513, "Lcom/facebook/fbcore/R$styleable;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // When bit 1 of result.flags is set, invokePostClinit is called and break l1
                    // leaves the labeled block, skipping every array assignment below.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-837431513, "Lcom/facebook/fbcore/R$styleable;");
                        break l1;
                    }
                }
            }
            // Each array's slot order must agree with the index constants above; for example,
            // ColorStateListItem_alpha = 3 reads attrs[3] = 2130968677, the value of R$attr.alpha.
            int[] attrs = new int[5];
            attrs[0] = 16843173;
            attrs[1] = 16843551;
            attrs[2] = 16844359;
            attrs[3] = 2130968677;
            attrs[4] = 2130969195;
            ColorStateListItem = attrs;
            attrs = new int[8];
            attrs[0] = 2130969076;
            attrs[1] = 2130969077;
            attrs[2] = 2130969078;
            attrs[3] = 2130969079;
            attrs[4] = 2130969080;
            attrs[5] = 2130969081;
            attrs[6] = 2130969082;
            attrs[7] = 2130969083;
            FontFamily = attrs;
            // The R$attr font values fill slots 5 to 9 in the order font, fontStyle,
            // fontVariationSettings, fontWeight, ttcIndex, matching FontFamilyFont_font = 5
            // through FontFamilyFont_ttcIndex = 9.
            attrs = new int[10];
            attrs[0] = 16844082;
            attrs[1] = 16844083;
            attrs[2] = 16844095;
            attrs[3] = 16844143;
            attrs[4] = 16844144;
            attrs[5] = 2130969074;
            attrs[6] = 2130969084;
            attrs[7] = 2130969085;
            attrs[8] = 2130969086;
            attrs[9] = 2130969938;
            FontFamilyFont = attrs;
            // GradientColor_android_startColor = 0 reads 16843165, and GradientColor_android_endY
            // = 11 reads the last slot, 16844051.
            attrs = new int[12];
            attrs[0] = 16843165;
            attrs[1] = 16843166;
            attrs[2] = 16843169;
            attrs[3] = 16843170;
            attrs[4] = 16843171;
            attrs[5] = 16843172;
            attrs[6] = 16843265;
            attrs[7] = 16843275;
            attrs[8] = 16844048;
            attrs[9] = 16844049;
            attrs[10] = 16844050;
            attrs[11] = 16844051;
            GradientColor = attrs;
            // GradientColorItem_android_color = 0 and GradientColorItem_android_offset = 1 select
            // the two entries of this array.
            int[] itemAttrs = new int[2];
            itemAttrs[0] = 16843173;
            itemAttrs[1] = 16844052;
            GradientColorItem = itemAttrs;
        }
    }
}
