/*
 * Wraps one FourArgFunction in another: invoke casts its four arguments to Integer, FlowLineInfo,
 * Composer and Integer and passes them, after the wrapped function, to ContextualFlowLayoutKt.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FourArgFunction;

public final class b0_2 implements FourArgFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The wrapped function is never called here; it reaches the delegate as its first argument.
     */
    public final FourArgFunction a;
    public b0_2(FourArgFunction a) {
        super();
        this.a = a;
        }
    @Override  // composablefunctions.FourArgFunction
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048576, this, o, o1, o2, o3);
            if (result != null) {
                return result.objValue;
            }
        }
        // The two Integer casts sit at the first and fourth positions, so an argument order of
        // index, line info, composer, int must be kept by callers.
        return ContextualFlowLayoutKt.c(this.a, (Integer) o, (FlowLineInfo) o1, (Composer) o2, (Integer) o3);
        }
    }
