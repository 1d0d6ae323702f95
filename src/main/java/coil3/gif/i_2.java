/*
 * Holds a j_2 reference and exposes it as a zero-argument function; invoke calls the static j_2.b
 * on it unless the static interceptor returns a non-null result first.
 */
package coil3.gif;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class i_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * j_2 here resolves to the type in coil3.gif, not coil3.j_2, since no import brings the other
     * one in.
     */
    public final j_2 a;

    public i_2(j_2 source){
        this.a = source;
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
        return j_2.b(a);
    }

}
