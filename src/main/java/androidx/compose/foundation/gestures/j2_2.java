/*
 * Same shape as i2_2, but with a ScrollingLogic2D. It captures the instance once, and each invoke
 * passes it and the argument cast to Offset to ScrollingLogic2D.a, returning that result unless
 * the interceptor supplies one.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class j2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final, and the constructor is its only writer.
     */
    public final ScrollingLogic2D a;

    public j2_2(ScrollingLogic2D scrollingLogic2D) {
        this.a = scrollingLogic2D;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, obj)) != null) {
            return result.objValue;
        }
        // The captured instance is passed first and the Offset second, matching the static
        // method's parameters.
        return ScrollingLogic2D.a(this.a, (Offset) obj);
    }
}
