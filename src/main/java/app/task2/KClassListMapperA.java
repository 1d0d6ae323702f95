package app.task2;

import app.functions.BinaryFunction;

import java.util.List;

import kotlin.reflect.KClass;

public final class KClassListMapperA implements BinaryFunction {
    @Override
    public final Object invoke(Object clazz, Object elements) {
        // The first argument must be a KClass and the second a List, else ClassCastException.
        return DocTypeUtils.mapClassWithArguments((KClass) clazz, (List) elements);
    }
}
