/*
 * A one-argument function that casts its argument to ParagraphInfo and passes it to
 * MultiParagraphKt.a, unless an interceptor answers first.
 */
package androidx.compose.ui.text;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MultiParagraphLineInvoker implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object paragraphInfo) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An argument that is not a ParagraphInfo throws ClassCastException here, but only on the
        // default path. A non-null interceptor result skips the cast entirely.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, paragraphInfo)) == null) ? MultiParagraphKt.a((ParagraphInfo) paragraphInfo) : invokeL.objValue;
    }
}
