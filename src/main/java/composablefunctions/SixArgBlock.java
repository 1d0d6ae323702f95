package composablefunctions;

import kotlin.jvm.functions.Function6;

/**
 * A function of six arguments. It is a Kotlin Function6, so instances also go where Kotlin
 * code takes a lambda of that shape.
 */
public interface SixArgBlock<P1, P2, P3, P4, P5, P6, R> extends Function6<P1, P2, P3, P4, P5, P6, R> {
    @Override
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);
}
