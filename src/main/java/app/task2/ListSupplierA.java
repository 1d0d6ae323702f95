/*
 * Captures a list at construction, passes it to DocTypeUtils.supplyFromList on each invoke and
 * returns that result.
 */
package app.task2;

import app.functions.NullaryFunction;

import java.util.List;

public final class ListSupplierA implements NullaryFunction {

    public final List items;

    public ListSupplierA(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke() {
        return DocTypeUtils.supplyFromList(items);
    }
}
