/*
 * Exposes a SplitPlaceholderRule as a Predicate2 over Intent values. test casts its argument to
 * Intent and returns EmbeddingAdapter.h for the rule stored at construction and that intent.
 */
package androidx.window.embedding;

import android.content.Intent;

import androidx.window.reflection.Predicate2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * An implementation of {@link Predicate2} that wraps {@link EmbeddingAdapter#h(SplitPlaceholderRule, Intent)}
 */
public final class SplitPlaceholderIntentPredicate implements Predicate2 {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set once, so every test call on this instance checks against the same rule.
     */
    public final SplitPlaceholderRule rule;

    public SplitPlaceholderIntentPredicate(SplitPlaceholderRule rule) {
        this.rule = rule;
    }

    @Override
    public final boolean test(Object obj) {
        // Lets an installed Titan patch take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                // The interceptor's booleanValue is used only when it returns a non-null result;
                // otherwise the adapter decides.
                return result.booleanValue;
            }
        }
        // A non-Intent argument throws ClassCastException before EmbeddingAdapter.h runs.
        return EmbeddingAdapter.h(this.rule, (Intent) obj);
    }
}
