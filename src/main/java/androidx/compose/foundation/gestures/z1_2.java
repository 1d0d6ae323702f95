/*
 * Binds a NestedScrollScope to a one-argument function: each invoke passes the stored scope and
 * the argument, cast to DragEvent.DragDelta, to Scrollable2DNode$drag$2$1.a.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class z1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor and reused for every delta handed to invoke.
     */
    public final NestedScrollScope a;
    public z1_2(NestedScrollScope a) {
        super();
        this.a = a;
        }
    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object o) {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, o);
            // A non-null result replaces the delegate call entirely, so the delegate does not run
            // for that delta.
            if (result != null) {
                return result.objValue;
            }
        }
        return Scrollable2DNode$drag$2$1.a(this.a, (DragEvent.DragDelta) o);
        }
    }
