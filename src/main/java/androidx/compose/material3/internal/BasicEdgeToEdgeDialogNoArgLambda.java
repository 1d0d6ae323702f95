/*
 * A stateless no-argument function that returns BasicEdgeToEdgeDialog_androidKt.a(), unless the
 * static hook supplies a value first.
 */
package androidx.compose.material3.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

public final class BasicEdgeToEdgeDialogNoArgLambda implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BasicEdgeToEdgeDialogNoArgLambda() {
    }

    @Override
    public final Object invoke() {
        // The static field is read once into a local, so a concurrent reassignment cannot change
        // which hook is both null-checked and called.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return BasicEdgeToEdgeDialog_androidKt.a();
    }
}
