/*
 * Captures a NavHostController and a LifecycleOwner. When invoked with a DisposableEffectScope, it
 * passes the controller, the owner and the scope to NavHostKt.x and returns its result. A non-null
 * static $ic that answers through invokeL replaces that call.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavHostController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class NavHostDisposableEffectLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Held by reference for the object's lifetime, so every invoke passes the same owner
     * regardless of later lifecycle changes.
     */
    public final LifecycleOwner lifecycleOwner;
    public final NavHostController navController;

    /**
     * The constructor takes the controller first and the owner second, while the fields are
     * declared the other way round; invoke follows the constructor order.
     */
    public NavHostDisposableEffectLambda(NavHostController navController, LifecycleOwner lifecycleOwner) {
        this.navController = navController;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-DisposableEffectScope argument throws ClassCastException on the fall-through path.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? NavHostKt.x(this.navController, this.lifecycleOwner, (DisposableEffectScope) obj) : invokeL.objValue;
    }
}
