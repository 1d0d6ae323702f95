/*
 * Turns a captured DefaultThreePaneScaffoldNavigator into a no-argument function. Each invoke
 * passes that navigator to a static method of DefaultThreePaneScaffoldNavigator and returns the
 * result, unless the Titan interceptor answers first.
 */
package androidx.compose.material3.adaptive.navigation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class DefaultNavigatorValueProvider implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DefaultThreePaneScaffoldNavigator navigator;

    public DefaultNavigatorValueProvider(DefaultThreePaneScaffoldNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV receives only this, since the function takes no arguments; the navigator
            // travels with the instance in a public field.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return DefaultThreePaneScaffoldNavigator.a(navigator);
    }
}
