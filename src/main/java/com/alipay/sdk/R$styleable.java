/*
 * Builds five int arrays and pairs each with index constants that name positions inside it, so
 * callers read an entry as array[constant]. Many entries equal R$attr constants; for example
 * ColorStateListItem_alpha is 3, and ColorStateListItem[3] is 2130968677, the same as
 * R$attr.alpha. The static initializer first asks the class-init interceptor in
 * ClassClinitInterceptorStorage how to proceed, and the private constructor goes through $ic like
 * the other R$ classes.
 */
package com.alipay.sdk;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    /**
     * The ColorStateListItem_ index constants range from 0 to 4 and address this five-element
     * array; android_color at 0 maps to 16843173, which is also GradientColorItem[0].
     */
    public static int[] ColorStateListItem;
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
     * Holds eight entries. Indexes 0, 1 and 3 to 6 match the R$attr fontProvider fields of the
     * same names, while indexes 2 and 7 hold values with no field in R$attr.
     */
    public static int[] FontFamily;
    /**
     * Holds ten entries; indexes 5 to 9 equal R$attr font, fontStyle, fontVariationSettings,
     * fontWeight and ttcIndex, matching FontFamilyFont_font through FontFamilyFont_ttcIndex.
     */
    public static int[] FontFamilyFont;
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    /**
     * Holds twelve entries, addressed by the GradientColor_ index constants below, which cover 0
     * to 11 but are declared in a different order.
     */
    public static int[] GradientColor;
    public static int[] GradientColorItem;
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
     * Assigned in the static initializer when the InterceptResult carries an interceptor; without
     * one it keeps the default null.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        InterceptResult invokeClinit;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The arrays are built right away when no class-init interceptor is registered, or when
        // invokeClinit returns null for this class id and descriptor.
        if (interceptable == null || (invokeClinit = interceptable.invokeClinit(376130850, "Lcom/alipay/sdk/R$styleable;")) == null) {
            ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968677, 2130969195};
            FontFamily = new int[]{2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969084, 2130969085, 2130969086, 2130969938};
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
        } else {
        Interceptable interceptable2 = invokeClinit.interceptor;
        if (interceptable2 != null) {
            $ic = interceptable2;
        }
        // With bit 1 clear, the same five arrays are built as in the first branch, so an edit to
        // one branch must be copied to the other. With it set, the arrays are not assigned here
        // and invokePostClinit runs instead.
        if ((invokeClinit.flags & 1) == 0) {
            ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968677, 2130969195};
            FontFamily = new int[]{2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
            FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969084, 2130969085, 2130969086, 2130969938};
            GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            GradientColorItem = new int[]{16843173, 16844052};
        } else {
        interceptable.invokePostClinit(376130850, "Lcom/alipay/sdk/R$styleable;");
        }
        }
    }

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
}
