/*
 * Forwards its one argument, cast to AnimationVector4D, to AnimationDataConverter.a and returns
 * that result; it captures no values of its own.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationVector4D;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class z_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public z_2() {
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
        // The cast is checked at run time, so a caller passing anything other than an
        // AnimationVector4D or null gets a ClassCastException here.
        return AnimationDataConverter.a((AnimationVector4D) o);
        }
    }
