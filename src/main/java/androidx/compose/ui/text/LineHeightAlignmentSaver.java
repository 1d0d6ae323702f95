/*
 * A two-argument function that passes a SaverScope and a LineHeightStyle.Alignment to SaversKt.O,
 * unless an installed interceptor supplies the result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

import composablefunctions.BinaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LineHeightAlignmentSaver implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object saverScope, Object alignment) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The second argument must be a LineHeightStyle.Alignment, or null, on the default path,
        // or the cast throws ClassCastException. A non-null interceptor result is returned as
        // objValue and skips O.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, saverScope, alignment)) == null) ? SaversKt.O((SaverScope) saverScope, (LineHeightStyle.Alignment) alignment) : invokeLL.objValue;
    }
}
