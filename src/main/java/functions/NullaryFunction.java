package functions;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments. It is a Kotlin Function0, so instances also go where Kotlin
 * code takes a lambda of that shape.
 */
public interface NullaryFunction<R> extends Function0<R> {
    @Override
    R invoke();
}
