/*
 * Binds a CoroutineScope and a Clipboard into a UnaryFunction over AnnotatedString; each invoke
 * forwards the text with both captured values to SelectionContainerKt.m and returns whatever it
 * returns.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.text.AnnotatedString;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import kotlinx.coroutines.CoroutineScope;

public final class n0_2 implements UnaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The scope and clipboard are fixed for this object's life, so a different clipboard or scope
     * needs a new instance.
     */
    public final CoroutineScope a;
    public final Clipboard b;

    public n0_2(CoroutineScope coroutineScope, Clipboard clipboard) {
        this.a = coroutineScope;
        this.b = clipboard;
    }

    @Override
    public final Object invoke(Object p1) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p1)) != null) {
            return invokeL.objValue;
        }
        return SelectionContainerKt.m(this.a, this.b, (AnnotatedString) p1);
    }
}
