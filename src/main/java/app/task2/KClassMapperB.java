/*
 * Adapts DocTypeUtils.mapClassAlternative to a UnaryFunction; any non-KClass argument throws
 * ClassCastException.
 */
package app.task2;

import app.functions.UnaryFunction;

import kotlin.reflect.KClass;

public final class KClassMapperB implements UnaryFunction {
    @Override
    public final Object invoke(Object clazz) {
        return DocTypeUtils.mapClassAlternative((KClass) clazz);
    }
}
