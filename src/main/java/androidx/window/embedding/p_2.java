/*
 * Binds a SplitRule and a Context into a UnaryFunction over window metrics: invoke casts its
 * argument to WindowMetrics and calls EmbeddingAdapter.VendorApiLevel1Impl.e with the rule, the
 * context and those metrics.
 */
package androidx.window.embedding;

import android.content.Context;
import android.view.WindowMetrics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class p_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SplitRule a;
    /**
     * The Context is held by reference for as long as this function object lives, and is passed to
     * e on each call.
     */
    public final Context b;

    public p_2(SplitRule splitRule, Context context) {
        this.a = splitRule;
        this.b = context;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object windowMetrics) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, windowMetrics) : null;
        // The hook gets first say; only when it is absent or returns null is the argument cast,
        // and a non-WindowMetrics value then throws ClassCastException.
        return invokeL != null ? invokeL.objValue : EmbeddingAdapter.VendorApiLevel1Impl.e(this.a, this.b, (WindowMetrics) windowMetrics);
    }
}
