package functions;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments. It is a Kotlin Function2, so instances also go where Kotlin
 * code takes a lambda of that shape.
 */
public interface BinaryFunction<P1, P2, R> extends Function2<P1, P2, R> {
    @Override
    R invoke(P1 p1, P2 p2);
}
