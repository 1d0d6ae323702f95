/*
 * Holds an UpdatableAnimationState, a float and a further UnaryFunction, and on each invoke passes
 * all three plus the argument, cast to Long, to UpdatableAnimationState.b.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class z2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final UpdatableAnimationState a;
    public final float b;
    /**
     * Passed to the delegate unchanged; this class never calls it itself.
     */
    public final UnaryFunction c;
    public z2_2(UpdatableAnimationState a, float b, UnaryFunction c) {
        super();
        this.a = a;
        this.b = b;
        this.c = c;
        }
    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object o) {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, o);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument must be a Long or null; any other type fails the cast before the delegate
        // runs.
        return UpdatableAnimationState.b(this.a, this.b, this.c, (Long) o);
        }
    }
