/*
 * Adapts a Set into a UnaryFunction over activities: invoke casts its argument to Activity and
 * returns EmbeddingAdapter.VendorApiLevel1Impl.c applied to the set and that activity.
 */
package androidx.window.embedding;

import android.app.Activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Set;

public final class s_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Kept by reference without copying, so c always sees the set as it stands when invoke runs.
     */
    public final Set a;

    public s_2(Set set) {
        this.a = set;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object activity) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, activity) : null;
        // Without a non-null hook answer, a non-Activity argument throws ClassCastException before
        // c is reached.
        return invokeL != null ? invokeL.objValue : EmbeddingAdapter.VendorApiLevel1Impl.c(this.a, (Activity) activity);
    }
}
