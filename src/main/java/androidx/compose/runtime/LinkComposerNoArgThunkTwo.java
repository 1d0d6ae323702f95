/*
 * Defers LinkComposer.b on one captured composer until this no-argument function is invoked, and
 * lets a registered interceptor answer instead.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class LinkComposerNoArgThunkTwo implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final, so every call targets the composer given at construction.
     */
    public final LinkComposer composer;

    public LinkComposerNoArgThunkTwo(LinkComposer composer) {
        super();
        this.composer = composer;
    }

    @Override  // composablefunctions.NullaryFunction
    public final Object invoke() {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only the instance is passed, since invoke takes no arguments.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // The result of LinkComposer.b is returned unchanged.
        return LinkComposer.b(composer);
    }
}
