/*
 * Adapts a stored h_2 reference into a zero-argument function whose invoke forwards it to h_2.b,
 * unless the static interceptor supplies a result first.
 */
package coil3;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class b_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final h_2 a;

    public b_2(h_2 loader){
        this.a = loader;
    }

    @Override
    public final Object invoke(){
        // A hotfix patch may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // Only a non-null result short-circuits the call; with no interceptor, or a null
            // result, control falls through to h_2.b.
            if (result != null) {
                return result.objValue;
            }
        }
        return h_2.b(a);
    }

}
