/*
 * Adapts a Set into a BinaryFunction over two activities: invoke casts both arguments to Activity
 * and passes them, after the set, to EmbeddingAdapter.VendorApiLevel1Impl.d, returning that
 * result.
 */
package androidx.window.embedding;

import android.app.Activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Set;

public final class r_2 implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Only the reference is stored and the set is never copied here, so later changes to it show
     * up in later invokes.
     */
    public final Set a;

    public r_2(Set set) {
        this.a = set;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object primaryActivity, Object secondaryActivity) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLL = interceptable != null ? interceptable.invokeLL(1048576, this, primaryActivity, secondaryActivity) : null;
        // Order matters: the first argument goes second to d and the second goes third; a non-null
        // InterceptResult from $ic skips the casts and d.
        return invokeLL != null ? invokeLL.objValue : EmbeddingAdapter.VendorApiLevel1Impl.d(this.a, (Activity) primaryActivity, (Activity) secondaryActivity);
    }
}
