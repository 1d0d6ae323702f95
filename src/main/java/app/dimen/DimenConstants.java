/*
 * Holds pixel sizes for fixed dp spacings, each computed once in the static initializer through
 * ViewUtils2.dpToPx. Before any value is computed, class initialization is offered to the Titan
 * class-init interceptor. If the interceptor returns a result, its interceptor becomes $ic, and
 * when flags bit 1 is set the post-init hook runs and every constant stays 0.
 */
package app.dimen;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.util.ViewUtils2;

/**
 * 常用间距
 */
public class DimenConstants {
    /**
     * Pixel size for 5 dp, or 0 when class initialization was taken over.
     */
    public final static int PADDING_5DP;
    public final static int PADDING_7DP;
    public final static int MARGIN_5DP;
    public final static int SPACING_5DP;
    /**
     * SPACING_3DP_A and SPACING_3DP_B are computed from the same 3 dp input as separate constants.
     */
    public final static int SPACING_3DP_A;
    public final static int SPACING_3DP_B;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // 热修复可接管类初始化，接管后各值保持为 0
        boolean skipped = false;
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-2025589638, "Lbe/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    // The interceptor is kept even when flags bit 1 is clear, so later intercepted
                    // calls can still use it.
                    $ic = interceptor;
                }
                // When bit 1 is set, the post-init hook runs, and skipped makes every constant
                // below take 0 instead of a converted size.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-2025589638, "Lbe/a;");
                    skipped = true;
                }
            }
        }
        // Each static final field is assigned exactly once on both paths, as Java requires.
        PADDING_5DP = skipped ? 0 : ViewUtils2.dpToPx(5f);
        PADDING_7DP = skipped ? 0 : ViewUtils2.dpToPx(7f);
        MARGIN_5DP = skipped ? 0 : ViewUtils2.dpToPx(5f);
        SPACING_5DP = skipped ? 0 : ViewUtils2.dpToPx(5f);
        SPACING_3DP_A = skipped ? 0 : ViewUtils2.dpToPx(3f);
        SPACING_3DP_B = skipped ? 0 : ViewUtils2.dpToPx(3f);
    }
}
