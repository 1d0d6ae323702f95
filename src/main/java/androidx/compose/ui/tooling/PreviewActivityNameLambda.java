/*
 * Captures a name and a group string. Each invoke forwards them, with the composer and change
 * flags, to PreviewActivity.j, unless the static interceptor returns a non-null result.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class PreviewActivityNameLambda implements BinaryFunction {
    public static Interceptable $ic;
    public final String $group;
    public final String $name;
    public transient FieldHolder $fh;

    /**
     * Both parameters are Strings. The constructor takes name then group, and invoke passes them
     * in that same order, so a swapped argument at the call site compiles unnoticed.
     */
    public PreviewActivityNameLambda(String name, String group) {
        this.$name = name;
        this.$group = group;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        // The Composer and Integer casts run only when no interceptor result was returned.
        return PreviewActivity.j(this.$name, this.$group, (Composer) composer, (Integer) changed);
    }
}
