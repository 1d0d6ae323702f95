/*
 * Captures a PredictiveBackState, an enabled flag, a content function and two ints, then acts as a
 * two-argument composable body. invoke receives a Composer and an Integer and forwards them, after
 * the captured values, to BasicEdgeToEdgeDialogKt.a. That target differs from the
 * BasicEdgeToEdgeDialog_androidKt class used by the neighbouring dialog wrappers.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BasicEdgeToEdgeDialogLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PredictiveBackState state;
    public final boolean enabled;
    /**
     * Stored as a Function0 and passed on as is. This class never invokes it.
     */
    public final Function0 content;
    public final int changed;
    public final int changedMask;

    public BasicEdgeToEdgeDialogLambda(PredictiveBackState state, boolean enabled, Function0 content, int changed, int changedMask) {
        this.state = state;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // When the installed hook answers, the helper is skipped for this call, and the
            // captured values go unused.
            InterceptResult result = interceptable.invokeLL(1048576, this, o, o1);
            if (result != null) {
                return result.objValue;
            }
        }
        return BasicEdgeToEdgeDialogKt.a(this.state, this.enabled, this.content, this.changed, this.changedMask, (Composer) o, (Integer) o1);
    }
}
