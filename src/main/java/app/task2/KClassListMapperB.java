/*
 * Adapts DocTypeUtils.mapClassWithArgumentsAlternative to a BinaryFunction; the arguments must be
 * a KClass and a List, else ClassCastException.
 */
package app.task2;

import app.functions.BinaryFunction;

import java.util.List;

import kotlin.reflect.KClass;

public final class KClassListMapperB implements BinaryFunction {
    @Override
    public final Object invoke(Object clazz, Object elements) {
        return DocTypeUtils.mapClassWithArgumentsAlternative((KClass) clazz, (List) elements);
    }
}
