/*
 * Binds one AbstractClickableNode and returns AbstractClickableNode.b of it on each argument-free
 * invoke. a_2 binds a node the same way but calls AbstractClickableNode.a instead.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class c_2 implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set only in the constructor, so the target node cannot change between invokes.
     */
    public final AbstractClickableNode a;

    public c_2(AbstractClickableNode abstractClickableNode) {
        this.a = abstractClickableNode;
    }

    @Override
    public final Object invoke() {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return AbstractClickableNode.b(a);
    }
}
