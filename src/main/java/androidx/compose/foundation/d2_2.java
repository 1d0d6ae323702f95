/*
 * Binds one ScrollableAreaNode and returns ScrollableAreaNode.a of it on each argument-free
 * invoke, unless the static hook supplies a result.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class d2_2 implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Assigned once in the constructor; $fh beside it is transient, so Java serialization skips
     * it.
     */
    public final ScrollableAreaNode a;

    public d2_2(ScrollableAreaNode scrollableAreaNode) {
        this.a = scrollableAreaNode;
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
        return ScrollableAreaNode.a(a);
    }
}
