/*
 * Zero-argument function that returns d_2.g0 applied to the engine it was built with.
 */
package io.ktor.client.engine;

import composablefunctions.NullaryFunction;

public final class c_2 implements NullaryFunction {
    public final d_2 engine;

    public c_2(d_2 engine) {
        this.engine = engine;
    }

    @Override
    public final Object invoke() {
        return d_2.g0(this.engine);
    }
}
