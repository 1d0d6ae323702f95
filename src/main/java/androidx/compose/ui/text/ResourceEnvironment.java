/*
 * Adapts a saver callback to the two-argument function interface. invoke casts its arguments to
 * SaverScope and BaselineShift and passes them to SaversKt.Z, unless the static interceptor is set
 * and returns a non-null result first.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.BaselineShift;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class ResourceEnvironment implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ResourceEnvironment() {
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object scope, Object value) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Both a null interceptor and a null InterceptResult fall through to SaversKt.Z. The casts
        // run only on that path, so a wrongly typed argument throws ClassCastException there.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, scope, value)) == null) ? SaversKt.Z((SaverScope) scope, (BaselineShift) value) : invokeLL.objValue;
    }
}
