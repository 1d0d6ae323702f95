/*
 * Turns a DialogWrapper into the one-argument function a disposable effect runs. invoke casts its
 * argument to DisposableEffectScope, passes it with the wrapper to
 * BasicEdgeToEdgeDialog_androidKt.b and returns that call's result.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class BasicEdgeToEdgeDialogEffectLambda implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same wrapper is used on every invoke and is never replaced after construction.
     */
    public final DialogWrapper dialogWrapper;

    public BasicEdgeToEdgeDialogEffectLambda(DialogWrapper dialogWrapper) {
        this.dialogWrapper = dialogWrapper;
    }

    @Override
    public final Object invoke(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, o);
            if (result != null) {
                return result.objValue;
            }
        }
        // Throws ClassCastException here if the scope argument is of another type.
        return BasicEdgeToEdgeDialog_androidKt.b(this.dialogWrapper, (DisposableEffectScope) o);
    }
}
