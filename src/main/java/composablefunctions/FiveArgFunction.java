package composablefunctions;

import kotlin.jvm.functions.Function5;

/**
 * A function of five arguments. It is a Kotlin Function5, so instances also go where Kotlin
 * code takes a lambda of that shape.
 */
public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends Function5<P1, P2, P3, P4, P5, R> {
    @Override
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
}
