/*
 * Wraps a Saver as a two-argument function over a SaverScope and a
 * DefaultThreePaneScaffoldNavigator. invoke casts both arguments and passes them, after the stored
 * saver, to a method on DefaultThreePaneScaffoldNavigator.Companion, unless the Titan interceptor
 * supplies a result first.
 */
package androidx.compose.material3.adaptive.navigation;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class DefaultNavigatorSaver implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor and supplied on every invocation.
     */
    public final Saver saver;

    public DefaultNavigatorSaver(Saver saver) {
        this.saver = saver;
    }

    @Override
    public final Object invoke(Object scope, Object navigator) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, scope, navigator);
            if (result != null) {
                // Any non-null InterceptResult replaces the normal call entirely, including its
                // return value.
                return result.objValue;
            }
        }
        return ((DefaultThreePaneScaffoldNavigator.Companion) null)
                .b(saver, (SaverScope) scope, (DefaultThreePaneScaffoldNavigator) navigator);
    }
}
