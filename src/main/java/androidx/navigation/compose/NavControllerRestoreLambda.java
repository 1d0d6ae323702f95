/*
 * Holds a Context and, given a Bundle, returns whatever
 * NavHostControllerKt__NavHostController_androidKt.b produces from that Context and Bundle. The
 * static $ic hook is consulted first and can supply the result instead.
 */
package androidx.navigation.compose;

import android.content.Context;
import android.os.Bundle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class NavControllerRestoreLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Held for the lifetime of this object, so the same Context reaches every call to b.
     */
    public final Context context;

    public NavControllerRestoreLambda(Context context) {
        this.context = context;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A null argument is passed through as a null Bundle; a non-Bundle argument throws
        // ClassCastException.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? NavHostControllerKt__NavHostController_androidKt.b(this.context, (Bundle) obj) : invokeL.objValue;
    }
}
