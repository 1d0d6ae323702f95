/*
 * Wraps a Scrollable2DNode as a no-argument function: invoke() passes the stored node to
 * Scrollable2DNode.b and returns what it gives back, unless the static interceptor answers first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class y1_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Scrollable2DNode a;
    public y1_2(Scrollable2DNode a) {
        super();
        this.a = a;
        }
    @Override  // composablefunctions.NullaryFunction
    public final Object invoke() {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // Only a null result falls through to the delegate; a non-null result is returned as
            // it is, even when its objValue is null.
            if (result != null) {
                return result.objValue;
            }
        }
        return Scrollable2DNode.b(this.a);
        }
    }
