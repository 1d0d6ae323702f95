/*
 * Groups attribute ids into int arrays and names each position with an int index field, so code
 * holding values laid out like an array can pick one entry by name. Index fields are set by their
 * initializers; the static block builds the arrays unless a class-init interceptor takes over, and
 * it may also install $ic, which the private constructor reads later.
 */
package com.facebook.fresco.soloader;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R$styleable() {
        // Titan hotfix hook: a patch may replace the constructor body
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

    /**
     * Stays null until the static block assigns it, and remains null if the interceptor's flags
     * make that block skip the arrays.
     */
    public static int[] ColorStateListItem;
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    public static int[] FontFamily;
    /**
     * Index and array agree with R$attr: ColorStateListItem_alpha is 3 and ColorStateListItem[3]
     * is 2130968677, equal to R$attr.alpha; likewise FontFamilyFont_font is 5 and
     * FontFamilyFont[5] is 2130969074, equal to R$attr.font.
     */
    public static int[] FontFamilyFont;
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
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    /**
     * GradientColor has twelve entries and its index fields cover 0 through 11 once each; the
     * fields are listed by name, not by index.
     */
    public static int[] GradientColor;
    public static int[] GradientColorItem;
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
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

    static {
        // Titan hotfix hook: a patch may take over the array initialization
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // Static field initializers and static blocks run in source order, so every index field
        // above already holds its value before this block, even when the arrays are skipped.
        initArrays: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1464261592,
                        "Lcom/facebook/fresco/soloader/R$styleable;");
                // A null result from invokeClinit is handled like having no interceptor, so the
                // arrays are built as usual.
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    // The returned interceptor, when present, becomes $ic before any constructor
                    // can run, because class initialization completes before an instance is
                    // created.
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // With bit 1 of result.flags set, invokePostClinit is called and the break
                    // leaves the labelled block, so none of the five arrays is assigned here.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1464261592, "Lcom/facebook/fresco/soloader/R$styleable;");
                        break initArrays;
                    }
                }
            }
            // Each array lists its values in ascending order; inserting a value shifts the
            // positions after it, so the matching index fields must change with it.
            ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968677, 2130969195};
            FontFamily = new int[]{2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969084, 2130969085, 2130969086, 2130969938};
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
        }
    }
}
