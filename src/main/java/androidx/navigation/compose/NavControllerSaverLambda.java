/*
 * Stateless two-argument function that forwards a SaverScope and a NavHostController to
 * NavHostControllerKt__NavHostController_androidKt.c and returns its result. The static $ic hook
 * can answer first.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.navigation.NavHostController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class NavControllerSaverLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Argument order is fixed: obj is cast to SaverScope and obj2 to NavHostController, so
        // callers that pass them reversed get ClassCastException.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, obj, obj2)) == null) ? NavHostControllerKt__NavHostController_androidKt.c((SaverScope) obj, (NavHostController) obj2) : invokeLL.objValue;
    }
}
