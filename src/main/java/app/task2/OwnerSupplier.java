/*
 * Binds a ConfigHolder, so each invoke of this NullaryFunction returns ConfigHolder.supplyValue
 * for that same holder.
 */
package app.task2;

import app.functions.NullaryFunction;

public final class OwnerSupplier implements NullaryFunction {

    public final ConfigHolder holder;

    public OwnerSupplier(ConfigHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return ConfigHolder.supplyValue(holder);
    }
}
