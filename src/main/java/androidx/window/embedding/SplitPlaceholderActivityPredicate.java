/*
 * Wraps a SplitPlaceholderRule as a Predicate2 over activities. test casts its argument to
 * Activity and returns EmbeddingAdapter.a for the stored rule and that activity, unless the Titan
 * interceptor in $ic returns a result.
 */
package androidx.window.embedding;

import android.app.Activity;

import androidx.window.reflection.Predicate2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SplitPlaceholderActivityPredicate implements Predicate2 {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SplitPlaceholderRule rule;

    public SplitPlaceholderActivityPredicate(SplitPlaceholderRule rule) {
        this.rule = rule;
    }

    @Override
    public final boolean test(Object obj) {
        // Lets an installed Titan patch take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                // Taken only when the interceptor returns a non-null result; null falls through.
                return result.booleanValue;
            }
        }
        // Arguments that are not an Activity, null aside, throw ClassCastException.
        return EmbeddingAdapter.a(this.rule, (Activity) obj);
    }
}
