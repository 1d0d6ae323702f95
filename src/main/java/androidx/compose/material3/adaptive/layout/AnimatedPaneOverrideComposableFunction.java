/*
 * Binds an override implementation, its scope and a pane index into a two-argument function.
 * DefaultAnimatedPaneOverride.e receives all three along with the Composer and Integer passed at
 * call time.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class AnimatedPaneOverrideComposableFunction implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DefaultAnimatedPaneOverride overrideImpl;
    public final AnimatedPaneOverrideScope overrideScope;
    /**
     * Fixed at construction and passed unchanged on every invoke; this class does no range check
     * on it.
     */
    public final int paneIndex;

    public AnimatedPaneOverrideComposableFunction(DefaultAnimatedPaneOverride defaultAnimatedPaneOverride, AnimatedPaneOverrideScope animatedPaneOverrideScope, int i) {
        this.overrideImpl = defaultAnimatedPaneOverride;
        this.overrideScope = animatedPaneOverrideScope;
        this.paneIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result from the static hook is returned in place of the forwarded call.
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, obj, obj2);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        return DefaultAnimatedPaneOverride.e(this.overrideImpl, this.overrideScope, this.paneIndex, (Composer) obj, (Integer) obj2);
    }
}
