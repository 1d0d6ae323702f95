/*
 * Binds a NavDeepLink into a one-argument function object. invoke casts its argument to String and
 * returns NavDestinationImpl.c applied to the bound deep link and that string.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDeepLink;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class t_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This field is final, so a single instance can be invoked repeatedly with different strings
     * against the same deep link.
     */
    public final NavDeepLink a;

    public t_2(NavDeepLink deepLink) {
        this.a = deepLink;
    }

    @Override
    public final Object invoke(Object value) {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, value);
            if (result != null) {
                return result.objValue;
            }
        }
        // The deep link goes first and the string second, and the order must match
        // NavDestinationImpl.c.
        return NavDestinationImpl.c(a, (String) value);
    }
}
