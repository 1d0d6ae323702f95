/*
 * A two-argument function that passes a SaverScope and a VerbatimTtsAnnotation to SaversKt.r,
 * unless an installed interceptor supplies the result.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;

import composablefunctions.BinaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class VerbatimTtsAnnotationSaver implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object saverScope, Object verbatimTtsAnnotation) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The casts run only on the default path, where a wrong argument type throws
        // ClassCastException and null passes through. A non-null interceptor result is returned as
        // objValue without calling r.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, saverScope, verbatimTtsAnnotation)) == null) ? SaversKt.r((SaverScope) saverScope, (VerbatimTtsAnnotation) verbatimTtsAnnotation) : invokeLL.objValue;
    }
}
