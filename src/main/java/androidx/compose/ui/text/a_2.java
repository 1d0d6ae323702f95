/*
 * Binds a TextInclusionStrategy to AndroidParagraph.a, producing a BinaryFunction over two RectF
 * values; the strategy is fixed at construction and reused on every invoke.
 */
package androidx.compose.ui.text;

import android.graphics.RectF;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class a_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor and final, so every invocation of this object uses the same
     * strategy reference.
     */
    public final TextInclusionStrategy a;

    public a_2(TextInclusionStrategy inclusionStrategy) {
        this.a = inclusionStrategy;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, arg1, arg2);
            if (result != null) {
                return result.objValue;
            }
        }
        // Both arguments must be RectF; the strategy field goes first in the delegate's argument
        // list.
        return AndroidParagraph.a(a, (RectF) arg1, (RectF) arg2);
    }
}
