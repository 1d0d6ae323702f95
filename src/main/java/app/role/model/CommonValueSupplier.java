/*
 * Supplies the serializer from FeaturePanelData's companion each time it is invoked, returned as
 * an untyped Object.
 */
package app.role.model;

import composablefunctions.NullaryFunction;

public final class CommonValueSupplier implements NullaryFunction {

    @Override
    public Object invoke() {
        return FeaturePanelData.Companion.serializer();
    }
}
