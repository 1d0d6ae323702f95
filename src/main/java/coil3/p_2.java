/*
 * Holds an r_2.a_2 instance and exposes it as a zero-argument function whose invoke passes it to
 * the static r_2.a_2.b, unless the static interceptor returns a non-null result first.
 */
package coil3;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class p_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Final and set only in the constructor, so the function always forwards the same instance.
     */
    public final r_2.a_2 a;

    public p_2(r_2.a_2 resultFactory){
        this.a = resultFactory;
    }

    @Override
    public final Object invoke(){
        // A hotfix patch may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return r_2.a_2.b(a);
    }

}
