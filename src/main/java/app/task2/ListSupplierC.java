/*
 * Wraps a captured list as a NullaryFunction that calls GuideTrigger.supplyFromList with it on
 * every invoke.
 */
package app.task2;

import app.functions.NullaryFunction;

import java.util.List;

public final class ListSupplierC implements NullaryFunction {

    public final List items;

    public ListSupplierC(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke() {
        return GuideTrigger.supplyFromList(items);
    }
}
