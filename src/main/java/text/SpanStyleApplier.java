/*
 * Adapts a three-argument function into a call to SpannableExtensions_androidKt.a, with the
 * spannable and resolver fixed at construction.
 */
package text;

import android.text.Spannable;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt;

import composablefunctions.FourArgFunction;
import composablefunctions.TernaryFunction;

public final class SpanStyleApplier implements TernaryFunction {

    public final Spannable spannable;
    public final FourArgFunction spanStyleResolver;

    public SpanStyleApplier(Spannable spannable, FourArgFunction spanStyleResolver) {
        this.spannable = spannable;
        this.spanStyleResolver = spanStyleResolver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments must be a SpanStyle and two Integers, or the casts throw
        // ClassCastException. Null values pass the casts unchanged.
        return SpannableExtensions_androidKt.a(spannable, spanStyleResolver, (SpanStyle) obj, (Integer) obj2, (Integer) obj3);
    }
}
