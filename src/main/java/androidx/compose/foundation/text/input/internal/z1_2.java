/*
 * Binds an ImeEditCommandScope and a start and end index into a one-argument function. Invoking it
 * with a TextFieldBuffer hands all four values to ImeEditCommand_androidKt.e and returns that
 * call's result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class z1_2 implements UnaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final ImeEditCommandScope a;

    public final int c;

    /**
     * Set from startIndex even though it is declared after c, and invoke passes it second.
     */
    public final int b;

    public z1_2(ImeEditCommandScope commandScope, int startIndex, int endIndex) {
        this.a = commandScope;
        this.b = startIndex;
        this.c = endIndex;
    }

    @Override
    public final Object invoke(Object buffer) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        // Only a non-null result replaces the call; a null interceptor or a null result falls
        // through to the delegate.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, buffer);
            if (result != null) {
                return result.objValue;
            }
        }
        return ImeEditCommand_androidKt.e(a, b, c, (TextFieldBuffer) buffer);
    }
}
