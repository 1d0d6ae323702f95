/*
 * Defers a call to LinkComposer.d over a captured composer and movable-content state reference
 * until this no-argument function is invoked.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LinkComposerNoArgThunk implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LinkComposer composer;
    /**
     * Captured alongside the composer, and both stay fixed for the object's life because the
     * fields are final.
     */
    public final MovableContentStateReference stateReference;

    public LinkComposerNoArgThunk(LinkComposer composer, MovableContentStateReference stateReference) {
        super();
        this.composer = composer;
        this.stateReference = stateReference;
    }

    @Override  // composablefunctions.NullaryFunction
    public final Object invoke() {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // With no call arguments, the interceptor receives only this instance and its captured
            // fields.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // No cast is needed here, since both values keep their declared types.
        return LinkComposer.d(composer, stateReference);
    }
}
