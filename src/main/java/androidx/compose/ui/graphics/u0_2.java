/*
 * Wraps a platform ColorSpace as a Compose DoubleFunction whose invoke hands that color space and
 * the input to ColorSpaceVerificationHelper.c, unless a Titan interceptor answers first.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class u0_2 implements DoubleFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction; each invoke call reads this same ColorSpace instance.
     */
    public final ColorSpace a;

    public u0_2(ColorSpace colorSpace) {
        this.a = colorSpace;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The input double is boxed into a one-element Object array before it reaches the
            // interceptor.
            InterceptResult invokeCommon = interceptable.invokeCommon(
                    1048576,
                    this,
                    new Object[]{d});
            if (invokeCommon != null) {
                return invokeCommon.doubleValue;
            }
        }
        return ColorSpaceVerificationHelper.c(this.a, d);
    }
}
