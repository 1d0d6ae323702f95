/*
 * Forwards a three-argument call to a static method of CoreTextFieldSemanticsModifierNode, with
 * the captured node first. The arguments are cast in order to Integer, Integer and Boolean, and a
 * non-null result from the $ic hook is returned instead.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class v_2 implements z50.q_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Node fixed at construction and prepended to the three arguments.
     */
    public final CoreTextFieldSemanticsModifierNode a;

    public v_2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.a = coreTextFieldSemanticsModifierNode;
    }

    @Override // z50.q_2
    public final Object invoke(Object first, Object second, Object third) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, first, second, third);
            if (invokeLLL != null) {
                return invokeLLL.objValue;
            }
        }
        // Each cast throws ClassCastException on a wrong type; nulls pass the casts as null.
        return CoreTextFieldSemanticsModifierNode.c(this.a, (Integer) first, (Integer) second, (Boolean) third);
    }
}
