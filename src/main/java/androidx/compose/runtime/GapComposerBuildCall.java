/*
 * Adapts a GapComposer into a no-argument function. Its invoke defers to GapComposer.runBuildCall
 * with the captured composer. The shared static interceptor is consulted first, and when it
 * returns a result, that object is returned instead.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class GapComposerBuildCall implements NullaryFunction {
    /**
     * Static, so one interceptor set here applies to every instance; while it stays null, invoke
     * always delegates to runBuildCall.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final GapComposer composer;

    public GapComposerBuildCall(GapComposer composer) {
        this.composer = composer;
    }

    @Override
    public final Object invoke() {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return GapComposer.runBuildCall(this.composer);
    }
}
