/*
 * Turns a one-argument call into a call to a static method of CoreTextFieldSemanticsModifierNode.
 * The call passes the node captured at construction and the argument cast to List, unless the hook
 * in $ic supplies a result first.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class s_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once by the constructor and passed as the first argument on every call.
     */
    public final CoreTextFieldSemanticsModifierNode a;

    public s_2(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.a = coreTextFieldSemanticsModifierNode;
    }

    @Override // z50.l_2
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        // When $ic is set and returns a non-null InterceptResult, its objValue is returned and the
        // forward is skipped; a null result falls through.
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // A non-List argument throws ClassCastException here; null passes the cast unchanged.
        return CoreTextFieldSemanticsModifierNode.l(this.a, (List) obj);
    }
}
