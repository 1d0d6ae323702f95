/*
 * Holds one SplitPairRule and exposes it as a Predicate2 on Pair arguments. Each test call casts
 * its argument to Pair and returns what EmbeddingAdapter.e gives for that pair and the stored
 * rule.
 */
package androidx.window.embedding;

import android.util.Pair;

import androidx.window.reflection.Predicate2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * An implementation of {@link Predicate2} that wraps
 * {@link EmbeddingAdapter#e(SplitPairRule, Pair)}.
 */
public final class SplitPairRulePairPredicateTwo implements Predicate2 {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SplitPairRule rule;

    public SplitPairRulePairPredicateTwo(SplitPairRule rule) {
        this.rule = rule;
    }

    @Override
    public final boolean test(Object obj) {
        // Lets an installed Titan patch take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Passing anything other than a Pair or null throws ClassCastException at this cast.
        return EmbeddingAdapter.e(this.rule, (Pair) obj);
    }
}
