/*
 * A two-argument function that passes a SaverScope and a LineHeightStyle.Mode to SaversKt.V,
 * unless an interceptor supplies the result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.LineHeightStyle;

import composablefunctions.BinaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LineHeightModeSaver implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object saverScope, Object mode) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The interceptor is consulted first. Only when $ic is null or answers null are the
        // arguments cast and handed to V, and a wrong type then throws ClassCastException.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, saverScope, mode)) == null) ? SaversKt.V((SaverScope) saverScope, (LineHeightStyle.Mode) mode) : invokeLL.objValue;
    }
}
