/*
 * Forwards its one argument, cast to AnimationData, to AnimationDataConverter.b and returns that
 * result; apart from the interceptor hook and $fh it keeps no state.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class y_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public y_2() {
        super();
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
        // A non-AnimationData argument makes the cast throw ClassCastException, while null passes
        // the cast and reaches the delegate.
        return AnimationDataConverter.b((AnimationData) o);
        }
    }
