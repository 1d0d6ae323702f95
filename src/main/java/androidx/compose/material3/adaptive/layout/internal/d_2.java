/*
 * Stores two Saver objects and, each time it is invoked with a list, passes both Savers and the
 * list to RememberUtilsKt.c, returning that result; it mirrors b_2 but calls c instead of d.
 */
package androidx.compose.material3.adaptive.layout.internal;

import androidx.compose.runtime.saveable.Saver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.UnaryFunction;

public final class d_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Saver a;
    public final Saver b;

    public d_2(Saver keySaver, Saver valueSaver) {
        this.a = keySaver;
        this.b = valueSaver;
    }

    @Override
    public final Object invoke(Object list) {
        // An installed hotfix patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only a non-null InterceptResult replaces the normal path, and its objValue is
            // returned as is.
            InterceptResult result = interceptable.invokeL(1048576, this, list);
            if (result != null) {
                return result.objValue;
            }
        }
        return RememberUtilsKt.c(a, b, (List) list);
    }
}
