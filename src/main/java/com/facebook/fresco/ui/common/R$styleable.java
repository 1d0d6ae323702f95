/*
 * Pairs five int arrays of attribute identifiers with index constants that give each attribute's
 * position in its array. The static initializer fills the arrays unless a Titan class-initializer
 * interceptor reports that it has taken over, in which case the arrays stay null. The initializer
 * may also install $ic, which the private constructor later checks before forwarding to Titan.
 */
package com.facebook.fresco.ui.common;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
    /**
     * Index constants into ColorStateListItem. For example, ColorStateListItem_alpha is 3, and
     * ColorStateListItem[3] is 2130968677, the value of R$attr.alpha.
     */
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    /**
     * Null until the static block assigns it. It stays null when the interceptor sets bit 1 of its
     * flags.
     */
    public static int[] ColorStateListItem = null;
    /**
     * Indices into FontFamilyFont. Positions 0 to 4 hold the 1684xxxx values, and positions 5 to 9
     * hold values matching R$attr: FontFamilyFont_font is 5, and FontFamilyFont[5] is 2130969074,
     * the same as R$attr.font.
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
     * Indices into FontFamily. For example, FontFamily_fontProviderAuthority is 0, and
     * FontFamily[0] is 2130969076, the same as R$attr.fontProviderAuthority.
     */
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    /**
     * Indices into GradientColorItem. Its entry 0 is 16843173, the same value as
     * ColorStateListItem[0].
     */
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    /**
     * These indices follow the ascending order of the values in the GradientColor array, not the
     * order of the names. For example, startColor is 0 and endColor is 1, while centerColor is 7.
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
     * All four arrays start null and get their contents only in the static block below.
     */
    public static int[] FontFamilyFont = null;
    public static int[] FontFamily = null;
    public static int[] GradientColor = null;
    public static int[] GradientColorItem = null;
    /**
     * Set only from the interceptor result in the static block, then read by the constructor.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // A Titan patch may take over the static initializer and skip the array setup.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The labeled block lets the patched path skip array creation by breaking out of it.
        clinit: {
            if (interceptable != null) {
                // Calls the interceptor with a fixed key and this class's descriptor. A null
                // result leaves the normal array setup to run.
                InterceptResult result = interceptable.invokeClinit(1042528293,
                        "Lcom/facebook/fresco/ui/common/R$styleable;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    // $ic is installed whether or not the arrays are filled afterwards.
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // Bit 1 of the flags means invokePostClinit runs and every array field stays
                    // null, so code that reads these arrays must handle that case.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1042528293, "Lcom/facebook/fresco/ui/common/R$styleable;");
                        break clinit;
                    }
                }
            }
            // Each array lists its values in ascending order, and the index constants above point
            // into these positions.
            ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968677, 2130969195};
            FontFamily = new int[]{2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082,
                    2130969083};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969084,
                    2130969085, 2130969086, 2130969938};
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
        }
    }

    /**
     * Uses key 65537, unlike the 65536 used by the other R classes here. Otherwise it follows the
     * same steps: invokeUnInit, then invokeInitBody with this and an early return when bit 1 of
     * the flag is set.
     */
    private R$styleable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }
}
