/*
 * Binds a Transition, an initial value and an int state key into a two-argument function. On
 * invoke it adds a Composer and a boxed Integer and calls Transition.a, unless an installed Titan
 * interceptor answers first.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class TransitionComposeLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Object $initialValue;
    public final int $stateKey;
    public final Transition transition;

    /**
     * The arguments are the transition, the initial value and the key, and the delegate gets them
     * in that same order.
     */
    public TransitionComposeLambda(Transition transition, Object obj, int i) {
        this.$initialValue = obj;
        this.transition = transition;
        this.$stateKey = i;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, obj, obj2);
            if (result != null) {
                return result.objValue;
            }
        }
        // The first call argument must be a Composer and the second an Integer, and swapping them
        // throws ClassCastException.
        return Transition.a(this.transition, this.$initialValue, this.$stateKey, (Composer) obj, (Integer) obj2);
    }
}
