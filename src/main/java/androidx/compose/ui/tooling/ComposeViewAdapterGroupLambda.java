/*
 * Binds one ComposeViewAdapter into a one-argument function. Each invoke casts its argument to
 * Group and passes the adapter and the group to ComposeViewAdapter.d, unless the static
 * interceptor returns a non-null result first.
 */
package androidx.compose.ui.tooling;

import androidx.compose.ui.tooling.data.Group;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ComposeViewAdapterGroupLambda implements UnaryFunction {
    public static Interceptable $ic;
    /**
     * Set once in the constructor, so every invoke uses this same adapter.
     */
    public final ComposeViewAdapter $adapter;
    public transient FieldHolder $fh;

    public ComposeViewAdapterGroupLambda(ComposeViewAdapter composeViewAdapter) {
        this.$adapter = composeViewAdapter;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object group) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The Group cast happens only on the default path, so an intercepted call accepts an
        // argument of any type.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, group)) == null) ? ComposeViewAdapter.d(this.$adapter, (Group) group) : invokeL.objValue;
    }
}
