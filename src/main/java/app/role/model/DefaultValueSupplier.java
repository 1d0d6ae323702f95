/*
 * Supplies the serializer from InspirationData's companion each time it is invoked, returned as an
 * untyped Object.
 */
package app.role.model;

import composablefunctions.NullaryFunction;

public final class DefaultValueSupplier implements NullaryFunction {

    @Override
    public Object invoke() {
        return InspirationData.Companion.serializer();
    }
}
