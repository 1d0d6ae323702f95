/*
 * A stateless one-argument function. It casts its argument to SemanticsPropertyReceiver and
 * returns the result of the static a method on
 * BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$dialog$1$1$1.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class SemanticsDialogLambda implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SemanticsDialogLambda() {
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
        // The receiver is the only input. With no captured state, each call depends only on it and
        // on the helper.
        return BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$dialog$1$1$1.a((SemanticsPropertyReceiver) o);
    }
}
