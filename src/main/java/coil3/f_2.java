/*
 * Binds a FetcherFactory and a kotlin.reflect.c_2 value into a zero-argument function; invoke
 * forwards both, factory first, to h_2.a_2.d, unless the static interceptor returns a non-null
 * result first.
 */
package coil3;

import composablefunctions.NullaryFunction;
import fetcher.FetcherSpec;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class f_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final FetcherSpec.FetcherFactory a;
    public final kotlin.reflect.c_2 b;

    public f_2(FetcherSpec.FetcherFactory fetcherFactory, kotlin.reflect.c_2 type){
        this.a = fetcherFactory;
        this.b = type;
    }

    @Override
    public final Object invoke() {
        // A hotfix patch may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Both fields are final, so each invoke passes the same factory and value that were given
        // to the constructor.
        return h_2.a_2.d(a, b);
    }

}
