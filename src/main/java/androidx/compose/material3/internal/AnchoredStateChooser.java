/*
 * Packs four function objects into one unary function: a unary mainFn, two nullary functions
 * startFn and endFn, and a unary fallbackFn. Unless an interceptor answers first, each call passes
 * all four, followed by its single argument, to the b method of AnchoredDraggableState.Companion
 * and returns that result.
 */
package androidx.compose.material3.internal;

import composablefunctions.NullaryFunction;
import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AnchoredStateChooser implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final UnaryFunction fallbackFn;
    public final NullaryFunction startFn;
    public final NullaryFunction endFn;
    public final UnaryFunction mainFn;

    /**
     * The constructor takes mainFn, startFn, endFn, fallbackFn in that order, which differs from
     * the field declaration order. The delegate call below uses the constructor order, so keep
     * both in step if either one changes.
     */
    public AnchoredStateChooser(UnaryFunction mainFn, NullaryFunction startFn, NullaryFunction endFn, UnaryFunction fallbackFn) {
        this.mainFn = mainFn;
        this.startFn = startFn;
        this.endFn = endFn;
        this.fallbackFn = fallbackFn;
    }

    @Override
    public final Object invoke(Object param1) {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, param1);
            // A null InterceptResult falls through, so the four captured functions reach the
            // delegate only when no interceptor result is returned.
            if (result != null) {
                return result.objValue;
            }
        }
        return ((AnchoredDraggableState.Companion) null).b(this.mainFn, this.startFn, this.endFn, this.fallbackFn, param1);
    }
}
