/*
 * Adapts a Set into a BinaryFunction: invoke casts its two arguments to Activity and Intent and
 * passes them, after the set, to EmbeddingAdapter.VendorApiLevel1Impl.b, returning that result.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Intent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Set;

public final class q_2 implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Kept by reference without copying, so each invoke sees the set as it stands at call time.
     */
    public final Set a;

    public q_2(Set set) {
        this.a = set;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object primaryActivity, Object intent) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLL = interceptable != null ? interceptable.invokeLL(1048576, this, primaryActivity, intent) : null;
        // The hook sees both raw arguments first; without a non-null answer, the casts run in
        // order, so a wrong first argument throws before the second is checked.
        return invokeLL != null ? invokeLL.objValue : EmbeddingAdapter.VendorApiLevel1Impl.b(this.a, (Activity) primaryActivity, (Intent) intent);
    }
}
