/*
 * Binds a ConfigHolder, so each call of this UnaryFunction casts its item to ReflectEntity and
 * forwards it with that holder to ConfigHolder.applyEntity.
 */
package app.task2;

import app.bridge.ReflectEntity;
import app.functions.UnaryFunction;

public final class OwnerFunction implements UnaryFunction {

    public final ConfigHolder holder;

    public OwnerFunction(ConfigHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object item) {
        return ConfigHolder.applyEntity(holder, (ReflectEntity) item);
    }
}
