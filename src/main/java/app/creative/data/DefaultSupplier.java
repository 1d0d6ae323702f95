package app.creative.data;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class DefaultSupplier implements NullaryFunction { // default constructor

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // When no hook is installed, or the hook returns null, this reports the missing app state
        // (LocalAppState was not provided). Otherwise the hook result's objValue is returned instead.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? CompositionLocalErrors.INSTANCE.reportMissing("LocalAppState") : invokeV.objValue;
    }
}
