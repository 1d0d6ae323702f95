/*
 * Exposes ClientFactory.create() as a NullaryFunction and returns its result on every invoke.
 */
package app.bridge3;

import composablefunctions.NullaryFunction;

public final class ClientSupplier implements NullaryFunction {
    @Override
    public final Object invoke() {
        return ClientFactory.create();
    }
}
