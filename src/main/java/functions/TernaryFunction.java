package functions;

import kotlin.jvm.functions.Function3;

/**
 * A function of three arguments. It is a Kotlin Function3, so instances also go where Kotlin
 * code takes a lambda of that shape.
 */
public interface TernaryFunction<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    @Override
    R invoke(P1 p1, P2 p2, P3 p3);
}
