/*
 * Binds one MagnifierNode and returns MagnifierNode.a of it on each argument-free invoke. f1_2 and
 * g1_2 bind a node the same way but call b and c.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class e1_2 implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MagnifierNode a;

    public e1_2(MagnifierNode magnifierNode) {
        this.a = magnifierNode;
    }

    @Override
    public final Object invoke() {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        // A null $ic skips the hook, and a null InterceptResult falls through to MagnifierNode.a.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return MagnifierNode.a(a);
    }
}
