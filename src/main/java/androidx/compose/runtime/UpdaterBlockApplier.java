/*
 * Binds a one-argument block to Updater.b, giving a two-argument function whose second argument is
 * kotlin.Unit.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.Unit;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

public final class UpdaterBlockApplier implements BinaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final UnaryFunction blockFunction;

    public UpdaterBlockApplier(UnaryFunction blockFunction) {
        this.blockFunction = blockFunction;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object p1, Object p2) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLL = interceptable != null ? interceptable.invokeLL(1048576, this, p1, p2) : null;
        // p2 must be Unit or null, or ClassCastException is thrown. p1 passes uncast, and the held
        // block is handed on rather than invoked here.
        return invokeLL != null ? invokeLL.objValue : Updater.b(this.blockFunction, p1, (Unit) p2);
    }
}
