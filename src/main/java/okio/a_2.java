/*
 * Wraps a ForwardingFileSystem as a UnaryFunction: invoke casts its argument to Path and passes
 * it, with the stored file system, to the static ForwardingFileSystem.a, unless $ic supplies
 * objValue instead.
 */
package okio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class a_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ForwardingFileSystem a;

    public a_2(ForwardingFileSystem forwardingFileSystem) {
        this.a = forwardingFileSystem;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object path) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // When not intercepted, an argument that is not a Path makes the cast throw
        // ClassCastException.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, path)) == null) ? ForwardingFileSystem.a(this.a, (Path) path) : invokeL.objValue;
    }
}
