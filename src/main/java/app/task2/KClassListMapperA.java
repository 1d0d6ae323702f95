package app.task2;

import app.functions.BinaryFunction;

import java.util.List;

import kotlin.reflect.c_2;

public final class KClassListMapperA implements BinaryFunction {
    @Override
    public final Object invoke(Object clazz, Object elements) {
        // The first argument must be a c_2 and the second a List, else ClassCastException.
        return DocTypeUtils.mapClassWithArguments((c_2) clazz, (List) elements);
    }
}
