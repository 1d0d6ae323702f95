/*
 * A two-argument function that passes a SaverScope and a TextAlign to SaversKt.C, unless an
 * installed interceptor supplies the result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextAlign;

import composablefunctions.BinaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TextAlignSaver implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object saverScope, Object textAlign) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The interceptor is asked first with the raw arguments. Only when it is absent or answers
        // null are they cast and given to C, and a wrong type then throws ClassCastException.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, saverScope, textAlign)) == null) ? SaversKt.C((SaverScope) saverScope, (TextAlign) textAlign) : invokeLL.objValue;
    }
}
