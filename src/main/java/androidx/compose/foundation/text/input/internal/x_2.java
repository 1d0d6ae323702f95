/*
 * Binds a CoreTextFieldSemanticsModifierNode so that a no-argument call hands it to a static
 * method of that class and returns the result. A non-null result from the $ic hook is returned
 * instead.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class x_2 implements z50.a_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Node fixed by the constructor and passed on each call.
     */
    public final CoreTextFieldSemanticsModifierNode a;

    public x_2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.a = coreTextFieldSemanticsModifierNode;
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
        // Runs only when $ic is null or its hook result is null.
        return CoreTextFieldSemanticsModifierNode.k(this.a);
    }
}
