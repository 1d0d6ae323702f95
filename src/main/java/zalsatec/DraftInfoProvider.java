/*
 * Wraps an ItemInput so that invoking it with no arguments returns ItemInput.create applied to
 * that host.
 */
package zalsatec;

import composablefunctions.NullaryFunction;

public final class DraftInfoProvider implements NullaryFunction {
    public final ItemInput host;

    public DraftInfoProvider(ItemInput host) {
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return ItemInput.create(host);
    }
}
