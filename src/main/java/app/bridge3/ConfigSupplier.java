/*
 * Exposes ConfigHolder.get() as a NullaryFunction and returns its result on every invoke.
 */
package app.bridge3;

import composablefunctions.NullaryFunction;

public final class ConfigSupplier implements NullaryFunction {
    @Override
    public final Object invoke() {
        return ConfigHolder.get();
    }
}
