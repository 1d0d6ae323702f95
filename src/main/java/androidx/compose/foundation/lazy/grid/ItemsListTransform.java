/*
 * A stateless function over a List that forwards it to LazyGridState.d and returns the result. It
 * has no fields of its own, so instances are interchangeable.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class ItemsListTransform implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Object invoke(Object lambdaObj) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, lambdaObj);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument is cast to List before the call, so a non-List throws ClassCastException
        // and LazyGridState.d is never entered.
        List lambda = (List) lambdaObj;
        return LazyGridState.d(lambda);
    }
}
