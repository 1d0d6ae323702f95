/*
 * Holds a kotlin Pair and exposes it as a zero-argument function; invoke hands the pair to the
 * static h_2.a_2.c unless the static interceptor returns a non-null result first.
 */
package coil3;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.Pair;

public final class d_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Final and fixed at construction, so repeated invoke calls all pass the same pair.
     */
    public final Pair a;

    public d_2(Pair pair){
        this.a = pair;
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
        return h_2.a_2.c(a);
    }

}
