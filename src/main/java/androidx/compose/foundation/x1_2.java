/*
 * No-argument function that calls ScrollNode.d with the node given at construction and returns its
 * result.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class x1_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final ScrollNode a;

    public x1_2(ScrollNode node) {
        this.a = node;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null result from the static $ic hook is returned instead, and ScrollNode.d is then
        // not called.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? ScrollNode.d(this.a) : invokeV.objValue;
    }
}
