package functions;

import kotlin.jvm.functions.Function4;

/**
 * A function of four arguments. It is a Kotlin Function4, so instances also go where Kotlin
 * code takes a lambda of that shape.
 */
public interface FourArgFunction<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
    @Override
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
