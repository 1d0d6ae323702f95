/*
 * Each invoke returns whatever PreloadEntryProvider.getCachedDefault() currently yields; nothing
 * is held here.
 */
package app.supplier;

import composablefunctions.NullaryFunction;

public final class CachedDefaultSupplier implements NullaryFunction {

    public CachedDefaultSupplier() {
    }

    @Override
    public final Object invoke() {
        return PreloadEntryProvider.getCachedDefault();
    }
}
