/*
 * Bundles a composition-local context, a content function and a changed value so they can run
 * later as a two-argument function. Each call returns the interceptor's result when one is
 * supplied; otherwise it forwards the stored fields, plus the caller's composer and integer, to
 * CompositionLocalKt.c.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class CompositionLocalContentWrapper implements BinaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BinaryFunction content;
    public final int changed;
    public final CompositionLocalContext localContext;

    public CompositionLocalContentWrapper(CompositionLocalContext localContext, BinaryFunction content, int changed) {
        this.localContext = localContext;
        this.content = content;
        this.changed = changed;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object p1, Object p2) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLL = interceptable != null ? interceptable.invokeLL(1048576, this, p1, p2) : null;
        // A non-null InterceptResult wins even when its objValue is null. p1 must be a Composer
        // and p2 an Integer, or the casts throw; nulls pass the casts.
        return invokeLL != null ? invokeLL.objValue : CompositionLocalKt.c(this.localContext, this.content, this.changed, (Composer) p1, (Integer) p2);
    }
}
