/*
 * Each invoke returns whatever PreloadEntryProvider.getCachedEntry() currently yields.
 */
package app.supplier;

import composablefunctions.NullaryFunction;

public final class CachedEntrySupplier implements NullaryFunction {
    @Override
    public final Object invoke() {
        return PreloadEntryProvider.getCachedEntry();
    }
}
