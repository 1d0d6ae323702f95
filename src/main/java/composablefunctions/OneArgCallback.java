package composablefunctions;

import kotlin.jvm.functions.Function1;

/**
 * A function of one argument. It is a Kotlin Function1, so instances also go where Kotlin
 * code takes a lambda of that shape.
 */
public interface OneArgCallback<P1, R> extends Function1<P1, R> {
    @Override
    R invoke(P1 p1);
}
