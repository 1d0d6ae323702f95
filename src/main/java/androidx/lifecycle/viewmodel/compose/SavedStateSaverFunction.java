/*
 * Adapts a Compose Saver to a two-argument function. invoke hands the saver it was built with,
 * plus the scope and state it receives, to SavedStateHandleSaverKt.b and returns that result.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class SavedStateSaverFunction implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Saver saver;

    public SavedStateSaverFunction(Saver saver) {
        this.saver = saver;
    }

    @Override
    public final Object invoke(Object scope, Object state) {
        // An installed interceptor may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result replaces the normal path, and its objValue is returned. A null
            // result falls through to the default call below.
            InterceptResult result = interceptable.invokeLL(1048576, this, scope, state);
            if (result != null) {
                return result.objValue;
            }
        }
        // The casts throw ClassCastException if scope is not a SaverScope or state is not a
        // MutableState.
        return SavedStateHandleSaverKt.b(this.saver, (SaverScope) scope, (MutableState) state);
    }
}
