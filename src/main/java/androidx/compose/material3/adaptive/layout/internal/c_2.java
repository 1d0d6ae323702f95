/*
 * Holds two Saver objects and forwards them, with a SaverScope and a whole Map, to
 * RememberUtilsKt.a on each invoke, returning that result; a_2 has the same shape but takes a
 * single map entry.
 */
package androidx.compose.material3.adaptive.layout.internal;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Map;

import composablefunctions.BinaryFunction;

public final class c_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both Savers are final and set only in the constructor, so their order there fixes which one
     * RememberUtilsKt.a receives first.
     */
    public final Saver a;
    public final Saver b;

    public c_2(Saver keySaver, Saver valueSaver) {
        this.a = keySaver;
        this.b = valueSaver;
    }

    @Override
    public final Object invoke(Object scope, Object map) {
        // An installed hotfix patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, scope, map);
            if (result != null) {
                return result.objValue;
            }
        }
        // Either cast throws ClassCastException if invoke gets a scope or map of another type.
        return RememberUtilsKt.a(a, b, (SaverScope) scope, (Map) map);
    }
}
