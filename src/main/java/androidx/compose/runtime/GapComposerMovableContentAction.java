/*
 * Defers a call to GapComposer.c for one composer and one movable-content reference, packaged as a
 * no-argument function so the holder decides when it runs.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class GapComposerMovableContentAction implements NullaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final GapComposer composer;
    public final MovableContentStateReference contentReference;

    public GapComposerMovableContentAction(GapComposer composer, MovableContentStateReference contentReference) {
        this.composer = composer;
        this.contentReference = contentReference;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        // The call uses whatever state the composer and reference have when invoke runs, not when
        // this object was built. A non-null interceptor result skips GapComposer.c entirely, so
        // none of its effects happen on that call.
        return invokeV != null ? invokeV.objValue : GapComposer.c(this.composer, this.contentReference);
    }
}
