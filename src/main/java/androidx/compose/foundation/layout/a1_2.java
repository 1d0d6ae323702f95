/*
 * Turns a stored TernaryFunction into a two-argument function: invoke passes it, with its Composer
 * and Integer arguments, to FlowLayoutKt.b and returns the result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class a1_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured once and handed to every invoke; this class never calls it directly.
     */
    public final TernaryFunction a;
    public a1_2(TernaryFunction a) {
        super();
        this.a = a;
        }
    @Override  // composablefunctions.BinaryFunction
    public final Object invoke(Object o, Object o1) {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, o, o1);
            if (result != null) {
                return result.objValue;
            }
        }
        // A swapped argument order would fail the Composer cast before the delegate runs.
        return FlowLayoutKt.b(this.a, (Composer) o, (Integer) o1);
        }
    }
