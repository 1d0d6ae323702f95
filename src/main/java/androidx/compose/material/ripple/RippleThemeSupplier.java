/*
 * Stateless NullaryFunction whose invoke() returns RippleThemeKt.a() with no inputs, unless the
 * static interceptor returns a non-null result first.
 */
package androidx.compose.material.ripple;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class RippleThemeSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    
    /**
     * No fields are captured, so any two instances behave the same.
     */
    public RippleThemeSupplier() {
        super();
    }
    
    @Override
    public final Object invoke() {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeV(1048576, this);
            if ($result != null) {
                return $result.objValue;
            }
        }
        return RippleThemeKt.a();
    }
}
