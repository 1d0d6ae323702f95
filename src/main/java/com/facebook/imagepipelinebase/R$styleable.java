/*
 * Holds attribute-id arrays and the index fields that name positions in them. The arrays are
 * filled by a static initializer that first asks a class-init interceptor from Titan whether to
 * skip that setup. The same initializer may install the interceptor into $ic that the private
 * constructor consults. The arrays reuse ids declared in R$attr, so the two files have to agree.
 */
package com.facebook.imagepipelinebase;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable
{

    private R$styleable()
    {
        // Lets a Titan hotfix patch take over construction
        Interceptable interceptable = $ic;
        // $ic is null here unless the static initializer stored an interceptor from its result.
        // The constructor behaves like the other resource holders, with bit 1 of the flag choosing
        // the patched body.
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
     * Each array has index fields named after it. ColorStateListItem_alpha is 3, and
     * ColorStateListItem[3] is 2130968677, the same value as R$attr.alpha. Reordering an array
     * therefore means renumbering its index fields to match.
     */
    public static int ColorStateListItem[];
    public static int ColorStateListItem_alpha = 3;
    public static int ColorStateListItem_android_alpha = 1;
    public static int ColorStateListItem_android_color = 0;
    public static int ColorStateListItem_android_lStar = 2;
    public static int ColorStateListItem_lStar = 4;
    /**
     * The FontFamily_ fields index FontFamily, not FontFamilyFont. For example,
     * FontFamily_fontProviderAuthority 0 gives 2130969076, equal to R$attr.fontProviderAuthority.
     */
    public static int FontFamily[];
    public static int FontFamilyFont[];
    /**
     * The android_ entries take indexes 0 to 4 and this package's own attributes take 5 to 9,
     * matching the array, where the smaller values come first. FontFamilyFont_ttcIndex 9 gives
     * 2130969938, equal to R$attr.ttcIndex.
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
    public static int FontFamily_fontProviderAuthority = 0;
    public static int FontFamily_fontProviderCerts = 1;
    public static int FontFamily_fontProviderFallbackQuery = 2;
    public static int FontFamily_fontProviderFetchStrategy = 3;
    public static int FontFamily_fontProviderFetchTimeout = 4;
    public static int FontFamily_fontProviderPackage = 5;
    public static int FontFamily_fontProviderQuery = 6;
    public static int FontFamily_fontProviderSystemFontFamily = 7;
    public static int GradientColor[];
    public static int GradientColorItem[];
    /**
     * GradientColorItem_android_color 0 selects 16843173, the same value ColorStateListItem holds
     * at index 0.
     */
    public static int GradientColorItem_android_color = 0;
    public static int GradientColorItem_android_offset = 1;
    /**
     * The GradientColor indexes are not declared in position order. Each one still names its slot
     * in the twelve-value array; for example, android_endX 10 gives 16844050.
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
     * Has no initializer, so the field initializers above leave it alone. The static block below
     * may then set it, and the private constructor reads it.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // A Titan hotfix patch may install an interceptor and skip the array setup
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // Breaking out of this labeled block is how the patched path skips all five array
        // assignments. On that path every array field stays null.
        init: {
            if (interceptable != null) {
                // The numeric id and the class descriptor are passed to identify this class. A
                // null result falls through to the normal array setup.
                InterceptResult result = interceptable.invokeClinit(671166418,
                        "Lcom/facebook/imagepipelinebase/R$styleable;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // The returned interceptor is stored even when the arrays are built
                        // afterwards, so the constructor can still be intercepted.
                        $ic = interceptor;
                    }
                    // Only with bit 1 set is the default setup replaced. On that path, and only
                    // then, invokePostClinit runs before leaving the block.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(671166418, "Lcom/facebook/imagepipelinebase/R$styleable;");
                        break init;
                    }
                }
            }
            // Values rise in this and each following array. Each array must be at least one longer
            // than the largest index field of its group; for example, ColorStateListItem_lStar is
            // 4 for this five-entry array.
            ColorStateListItem = new int[] {
                16843173, 16843551, 16844359, 2130968677, 2130969195
            };
            FontFamily = new int[] {
                2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083
            };
            FontFamilyFont = new int[] {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969084, 2130969085, 
                2130969086, 2130969938
            };
            GradientColor = new int[] {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 
                16844048, 16844049, 16844050, 16844051
            };
            // Its two entries match GradientColorItem_android_color 0 and
            // GradientColorItem_android_offset 1.
            GradientColorItem = new int[] {
                16843173, 16844052
            };
        }
    }

}
