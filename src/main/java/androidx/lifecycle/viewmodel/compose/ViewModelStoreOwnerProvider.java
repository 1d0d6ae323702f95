/*
 * Zero-argument function that keeps no state of its own. Each call to invoke returns the result of
 * LocalViewModelStoreOwner.a().
 */
package androidx.lifecycle.viewmodel.compose;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class ViewModelStoreOwnerProvider implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        // An installed interceptor may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Reached when no interceptor is installed or when the interceptor returned null.
        return LocalViewModelStoreOwner.a();
    }
}
