/*
 * Binds a SplitPlaceholderRule and a Context into a Predicate2 over WindowMetrics. Each test call
 * casts its argument to WindowMetrics and returns EmbeddingAdapter.c for the stored rule, the
 * stored context and those metrics.
 */
package androidx.window.embedding;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.reflection.Predicate2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * An implementation of {@link Predicate2} that wraps
 * {@link EmbeddingAdapter#c(SplitPlaceholderRule, Context, WindowMetrics)}
 */
public final class SplitPlaceholderWindowMetricsPredicate implements Predicate2 {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SplitPlaceholderRule rule;
    /**
     * Stored once by the constructor and reused for every test call, so this predicate keeps the
     * Context reference for its whole lifetime.
     */
    public final Context context;

    public SplitPlaceholderWindowMetricsPredicate(SplitPlaceholderRule rule, Context context) {
        this.rule = rule;
        this.context = context;
    }

    @Override
    public final boolean test(Object obj) {
        // Lets an installed Titan patch take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                // A non-null InterceptResult replaces the adapter's answer; null lets the normal
                // path run.
                return result.booleanValue;
            }
        }
        // Passing anything that is not a WindowMetrics, null aside, throws ClassCastException at
        // this cast.
        return EmbeddingAdapter.c(this.rule, this.context, (WindowMetrics) obj);
    }
}
