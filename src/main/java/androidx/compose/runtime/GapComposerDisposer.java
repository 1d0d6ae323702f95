/*
 * Wraps a GapComposer as a no-argument function that calls GapComposer.runDisposer on it when
 * invoked, unless the static interceptor supplies a result first.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class GapComposerDisposer implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final GapComposer composer;

    public GapComposerDisposer(GapComposer composer) {
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // A null InterceptResult means the interceptor declined, so control falls through to
            // runDisposer; a non-null one short-circuits that call entirely.
            if (result != null) {
                return result.objValue;
            }
        }
        return GapComposer.runDisposer(this.composer);
    }
}
