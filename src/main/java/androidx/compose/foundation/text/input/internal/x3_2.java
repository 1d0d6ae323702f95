/*
 * Binds a TextLayoutState so that a no-argument call forwards it to a static method of that class
 * and returns the result, unless the $ic hook answers with a non-null result.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class x3_2 implements z50.a_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * State captured at construction; the forward's only argument.
     */
    public final TextLayoutState a;

    public x3_2(TextLayoutState textLayoutState) {
        this.a = textLayoutState;
    }

    @Override // z50.a_2
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        // Reached when $ic is null or returns null.
        return TextLayoutState.a(this.a);
    }
}
