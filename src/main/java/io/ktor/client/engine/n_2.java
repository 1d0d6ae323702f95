/*
 * Adapts a two-argument function by casting its arguments to String and List and forwarding them,
 * with the wrapped function, to q_2.b.
 */
package io.ktor.client.engine;

import java.util.List;

import composablefunctions.BinaryFunction;

public final class n_2 implements BinaryFunction {
    public final BinaryFunction delegate;

    public n_2(BinaryFunction binaryFunction) {
        this.delegate = binaryFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return q_2.b(this.delegate, (String) obj, (List) obj2);
    }
}
