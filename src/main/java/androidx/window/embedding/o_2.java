/*
 * Adapts a Set into a UnaryFunction over intents: invoke casts its argument to Intent and passes
 * it, together with the set, to EmbeddingAdapter.VendorApiLevel1Impl.a, returning that result.
 */
package androidx.window.embedding;

import android.content.Intent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Set;

public final class o_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Only the reference is kept and the set is never copied here, so changes made to it later are
     * seen by each invoke.
     */
    public final Set a;

    public o_2(Set set) {
        this.a = set;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object intent) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, intent) : null;
        // A non-null InterceptResult from $ic short-circuits the delegate; otherwise a non-Intent
        // argument fails the cast with ClassCastException.
        return invokeL != null ? invokeL.objValue : EmbeddingAdapter.VendorApiLevel1Impl.a(this.a, (Intent) intent);
    }
}
