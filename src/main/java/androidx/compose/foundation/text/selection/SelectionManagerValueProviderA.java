/*
 * Holds one SelectionManager and, on each no-argument invoke, returns SelectionManager_androidKt.a
 * of it. A static interceptor set in $ic may return a value instead.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class SelectionManagerValueProviderA implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set once by the constructor, so the provider cannot be repointed at another
     * manager.
     */
    public final SelectionManager manager;

    public SelectionManagerValueProviderA(SelectionManager manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // The result is returned as Object without any cast, so its type is whatever a yields.
        return SelectionManager_androidKt.a(manager);
    }
}
