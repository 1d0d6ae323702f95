/*
 * Pairs five int arrays with index constants that point into them: each X_y constant is a position
 * in array X, and where the name also appears in R$attr, the number at that position equals the
 * R$attr field. The index fields and null arrays are assigned first, in textual order, and the
 * static block then fills the arrays unless a Titan class-init interceptor claims the initializer.
 * A private constructor carries the same per-instance hook as the sibling classes.
 */
package com.facebook.fresco.common.middleware;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
    public transient FieldHolder $fh;
    public static Interceptable $ic;
    /**
     * ColorStateListItem_alpha is 3, and ColorStateListItem[3] is 2130968677, the same number as
     * R$attr.alpha; changing either side alone breaks that link.
     */
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    /**
     * FontFamilyFont indices 0 to 4 cover the android_ entries and 5 to 9 the rest; for example
     * FontFamilyFont_font = 5 selects 2130969074, matching R$attr.font.
     */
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
    /**
     * FontFamily_fontProviderFetchStrategy = 3 picks fontFamilyAttrs[3] = 2130969079, which equals
     * R$attr.fontProviderFetchStrategy; these indices must track the fill order in the static
     * block.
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
    /**
     * GradientColor indices are not in declaration order: startColor is 0, endColor 1, type 2, and
     * endY reaches 11, the last slot of the twelve-entry array.
     */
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
     * Declared null and filled by the static block below; they stay null when the class-init
     * interceptor sets bit 0 of its result flags and the block exits early.
     */
    public static int[] ColorStateListItem = null;
    public static int[] FontFamily = null;
    public static int[] FontFamilyFont = null;
    public static int[] GradientColor = null;
    public static int[] GradientColorItem = null;

    static {
        // Titan hotfix hook: a patch may install an interceptor or take over the static initializer
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The label lets the takeover path break out before the arrays are built, while the normal
        // path runs to the end of the block.
        clinit: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(977433013,
                        "Lcom/facebook/fresco/common/middleware/R$styleable;");
                if (result != null) {
                    // A non-null interceptor from the result becomes $ic for this class, which the
                    // constructor below then consults; a null one leaves $ic unchanged.
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        // invokePostClinit is called only on the takeover path, right before
                        // leaving the block.
                        interceptable.invokePostClinit(977433013, "Lcom/facebook/fresco/common/middleware/R$styleable;");
                        break clinit;
                    }
                }
            }
            // Each array lists its values in ascending order, and the index constants above refer
            // to these positions, so inserting an entry shifts every later index.
            int[] colorStateListItemAttrs = new int[5];
            colorStateListItemAttrs[0] = 16843173;
            colorStateListItemAttrs[1] = 16843551;
            colorStateListItemAttrs[2] = 16844359;
            colorStateListItemAttrs[3] = 2130968677;
            colorStateListItemAttrs[4] = 2130969195;
            ColorStateListItem = colorStateListItemAttrs;
            int[] fontFamilyAttrs = new int[8];
            fontFamilyAttrs[0] = 2130969076;
            fontFamilyAttrs[1] = 2130969077;
            fontFamilyAttrs[2] = 2130969078;
            fontFamilyAttrs[3] = 2130969079;
            fontFamilyAttrs[4] = 2130969080;
            fontFamilyAttrs[5] = 2130969081;
            fontFamilyAttrs[6] = 2130969082;
            fontFamilyAttrs[7] = 2130969083;
            FontFamily = fontFamilyAttrs;
            int[] fontFamilyFontAttrs = new int[10];
            fontFamilyFontAttrs[0] = 16844082;
            fontFamilyFontAttrs[1] = 16844083;
            fontFamilyFontAttrs[2] = 16844095;
            fontFamilyFontAttrs[3] = 16844143;
            fontFamilyFontAttrs[4] = 16844144;
            fontFamilyFontAttrs[5] = 2130969074;
            fontFamilyFontAttrs[6] = 2130969084;
            fontFamilyFontAttrs[7] = 2130969085;
            fontFamilyFontAttrs[8] = 2130969086;
            fontFamilyFontAttrs[9] = 2130969938;
            FontFamilyFont = fontFamilyFontAttrs;
            int[] gradientColorAttrs = new int[12];
            gradientColorAttrs[0] = 16843165;
            gradientColorAttrs[1] = 16843166;
            gradientColorAttrs[2] = 16843169;
            gradientColorAttrs[3] = 16843170;
            gradientColorAttrs[4] = 16843171;
            gradientColorAttrs[5] = 16843172;
            gradientColorAttrs[6] = 16843265;
            gradientColorAttrs[7] = 16843275;
            gradientColorAttrs[8] = 16844048;
            gradientColorAttrs[9] = 16844049;
            gradientColorAttrs[10] = 16844050;
            gradientColorAttrs[11] = 16844051;
            GradientColor = gradientColorAttrs;
            // Written inline; GradientColorItem_android_color = 0 and
            // GradientColorItem_android_offset = 1 index its two entries.
            GradientColorItem = new int[]{16843173, 16844052};
        }
    }

    private R$styleable() {
        // Titan hotfix hook: a patch may take over the constructor body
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
