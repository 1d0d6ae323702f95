/*
 * A two-argument function that passes a SaverScope and a TextDirection to SaversKt.h0, unless an
 * installed interceptor supplies the result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextDirection;

import composablefunctions.BinaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TextDirectionSaver implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object saverScope, Object textDirection) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A non-null interceptor result is returned as objValue. Otherwise both arguments are
        // cast, throwing ClassCastException on a wrong type, and the value h0 returns is passed
        // back.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, saverScope, textDirection)) == null) ? SaversKt.h0((SaverScope) saverScope, (TextDirection) textDirection) : invokeLL.objValue;
    }
}
