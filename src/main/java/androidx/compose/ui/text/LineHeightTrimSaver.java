/*
 * A two-argument function that passes a SaverScope and a LineHeightStyle.Trim to SaversKt.R,
 * unless an interceptor supplies the result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

import composablefunctions.BinaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LineHeightTrimSaver implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object saverScope, Object trim) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // A non-null interceptor result is returned as objValue. Otherwise both arguments are
        // cast, throwing ClassCastException on a wrong type, and R's return value is passed back.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, saverScope, trim)) == null) ? SaversKt.R((SaverScope) saverScope, (LineHeightStyle.Trim) trim) : invokeLL.objValue;
    }
}
