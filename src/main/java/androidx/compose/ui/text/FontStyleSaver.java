/*
 * A two-argument function that hands a SaverScope and a FontStyle to SaversKt.m, unless an
 * interceptor supplies the result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.font.FontStyle;

import composablefunctions.BinaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FontStyleSaver implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object saverScope, Object fontStyle) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The casts run only on the default path, where a wrong argument type throws
        // ClassCastException. A non-null interceptor result is returned as objValue without
        // calling m.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, saverScope, fontStyle)) == null) ? SaversKt.m((SaverScope) saverScope, (FontStyle) fontStyle) : invokeLL.objValue;
    }
}
