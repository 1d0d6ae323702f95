/*
 * Forwards a one-argument call to a static method of ImeEditCommand_androidKt. It passes two
 * captured ints and the argument cast to TextFieldBuffer, and a non-null result from the $ic hook
 * is returned instead.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class y1_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * First int from the constructor; passed first.
     */
    public final int a;
    /**
     * Second int from the constructor; passed second, before the buffer.
     */
    public final int b;

    public y1_2(int start, int end) {
        this.a = start;
        this.b = end;
    }

    @Override // z50.l_2
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // Argument order is a, b, buffer; a non-TextFieldBuffer argument throws
        // ClassCastException.
        return ImeEditCommand_androidKt.f(this.a, this.b, (TextFieldBuffer) obj);
    }
}
