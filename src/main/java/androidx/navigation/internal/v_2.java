/*
 * Binds a Bundle into a one-argument function object. Each invoke casts its argument to a String
 * key and calls NavDestinationImpl.a with the bound bundle and that key.
 */
package androidx.navigation.internal;

import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class v_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same Bundle reference is held for the instance's lifetime. Nothing here copies it, so
     * changes made to that bundle elsewhere are visible to later calls.
     */
    public final Bundle a;

    public v_2(Bundle arguments) {
        this.a = arguments;
    }

    @Override
    public final Object invoke(Object key) {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, key);
            if (result != null) {
                return result.objValue;
            }
        }
        // The key must be a String or null. Any other type throws ClassCastException before the
        // delegate runs.
        return NavDestinationImpl.a(a, (String) key);
    }
}
