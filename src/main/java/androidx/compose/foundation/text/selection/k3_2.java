/*
 * Binds a CoroutineScope and a UnaryFunction into a NullaryFunction; each invoke hands both,
 * unchanged, to TextFieldSelectionManager_androidKt.g, after the static Interceptable hook gets a
 * first chance to answer.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import composablefunctions.UnaryFunction;

import kotlinx.coroutines.CoroutineScope;

public final class k3_2 implements NullaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both fields are final and assigned once in the constructor, so every invoke on one instance
     * passes the same scope and function.
     */
    public final CoroutineScope a;
    public final UnaryFunction b;

    public k3_2(CoroutineScope coroutineScope, UnaryFunction callback) {
        this.a = coroutineScope;
        this.b = callback;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return TextFieldSelectionManager_androidKt.g(this.a, this.b);
    }
}
