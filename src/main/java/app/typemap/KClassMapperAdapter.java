/*
 * Exposes KClassMapper.map as a UnaryFunction by casting the argument to KClass; any other
 * argument type throws ClassCastException.
 */
package app.typemap;

import composablefunctions.UnaryFunction;

public final class KClassMapperAdapter implements UnaryFunction {
    @Override
    public final Object invoke(Object obj) {
        return KClassMapper.map((kotlin.reflect.KClass) obj);
    }
}
