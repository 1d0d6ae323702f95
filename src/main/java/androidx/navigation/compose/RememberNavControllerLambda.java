/*
 * NullaryFunction that holds a Context and, when invoked with no arguments, returns the result of
 * NavHostControllerKt__NavHostController_androidKt.a for that Context. The static $ic hook,
 * checked through invokeV, can supply the result instead.
 */
package androidx.navigation.compose;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class RememberNavControllerLambda implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Held for the object's lifetime, so every invoke passes the same Context.
     */
    public final Context context;

    public RememberNavControllerLambda(Context context) {
        this.context = context;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Nothing is cached here; each call that is not intercepted runs a afresh and returns
        // whatever it produces.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? NavHostControllerKt__NavHostController_androidKt.a(this.context) : invokeV.objValue;
    }
}
