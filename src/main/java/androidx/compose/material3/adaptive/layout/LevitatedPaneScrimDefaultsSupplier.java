/*
 * No-argument NullaryFunction that returns LevitatedPaneScrimDefaults.a(). It holds no fields, so
 * every instance makes the same call.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class LevitatedPaneScrimDefaultsSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    
    public LevitatedPaneScrimDefaultsSupplier() {
        super();
    }
    
    @Override
    public final Object invoke() {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeV(1048576, this);
            // Only a non-null intercept result replaces the default call, and a null one lets a()
            // run.
            if ($result != null) {
                return $result.objValue;
            }
        }
        return LevitatedPaneScrimDefaults.a();
    }
}
