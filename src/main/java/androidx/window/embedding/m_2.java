/*
 * Adapts an ActivityRule into a Predicate2 over intents: test casts its argument to Intent and
 * passes it, with the rule held in a, to EmbeddingAdapter.b, unless the static Interceptable hook
 * answers first.
 */
package androidx.window.embedding;

import android.content.Intent;

import androidx.window.reflection.Predicate2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class m_2 implements Predicate2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ActivityRule a;

    public m_2(ActivityRule activityRule) {
        this.a = activityRule;
    }

    @Override // androidx.window.reflection.Predicate2
    public final boolean test(Object intent) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, intent) : null;
        // When the hook is absent or returns null, an argument that is not an Intent fails the
        // cast with ClassCastException before EmbeddingAdapter.b runs.
        return invokeL != null ? invokeL.booleanValue : EmbeddingAdapter.b(this.a, (Intent) intent);
    }
}
