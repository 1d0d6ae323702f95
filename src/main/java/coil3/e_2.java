/*
 * Captures a coil3.decode.g_2.a_2 instance and defers its use: invoke passes it to h_2.a_2.a only
 * when called, with the static interceptor consulted first.
 */
package coil3;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class e_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final coil3.decode.g_2.a_2 a;

    public e_2(coil3.decode.g_2.a_2 decoderFactory){
        this.a = decoderFactory;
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
        // Reached when there is no interceptor or it returned null; the result of h_2.a_2.a is
        // returned unchanged as an Object.
        return h_2.a_2.a(a);
    }

}
