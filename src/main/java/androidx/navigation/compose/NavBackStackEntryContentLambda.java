/*
 * Two-argument function that repeats a call into NavBackStackEntryProviderKt.c. It supplies a
 * captured back stack entry, SaveableStateHolder, content function and changed int, then the
 * Composer and Integer received at invocation. Because the fields are fixed at construction, each
 * invoke repeats the same call with only the composer arguments changing.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.navigation.NavBackStackEntry;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class NavBackStackEntryContentLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NavBackStackEntry backStackEntry;
    /**
     * Stored unchanged and passed back as-is; this class reads no bits from it.
     */
    public final int changed;
    public final BinaryFunction content;
    public final SaveableStateHolder saveableStateHolder;

    public NavBackStackEntryContentLambda(NavBackStackEntry backStackEntry, SaveableStateHolder saveableStateHolder, BinaryFunction content, int changed) {
        this.backStackEntry = backStackEntry;
        this.saveableStateHolder = saveableStateHolder;
        this.content = content;
        this.changed = changed;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // An intercept result short-circuits here, before either argument is cast, so an
        // intercepted call accepts arguments of any type.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, obj, obj2)) != null) {
            return invokeLL.objValue;
        }
        // obj must be a Composer and obj2 an Integer. A null obj2 reaches the callee as a null
        // Integer, because it is only cast here, not unboxed.
        return NavBackStackEntryProviderKt.c(this.backStackEntry, this.saveableStateHolder, this.content, this.changed, (Composer) obj, (Integer) obj2);
    }
}
