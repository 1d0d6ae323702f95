/*
 * Stores nothing, so every instance behaves the same. Unless the hook answers first, each call
 * casts its one argument to ContentDrawScope and returns whatever PullToRefreshDefaults.c returns
 * for it.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class c_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object scope) {
        InterceptResult invokeL;
        // An installed interceptor may supply the result instead.
        if (
            $ic != null &&
            (invokeL =
                $ic.invokeL(1048576, this, scope)) !=
            null
        ) {
            return invokeL.objValue;
        }
        // A non-ContentDrawScope argument fails here with ClassCastException.
        return PullToRefreshDefaults.c((ContentDrawScope) scope);
    }
}
