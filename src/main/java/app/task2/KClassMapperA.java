package app.task2;

import app.functions.UnaryFunction;

import kotlin.reflect.c_2;

public final class KClassMapperA implements UnaryFunction {
    @Override
    public final Object invoke(Object clazz) {
        // The argument must be a c_2, otherwise this throws ClassCastException.
        return DocTypeUtils.mapClass((c_2) clazz);
    }
}
