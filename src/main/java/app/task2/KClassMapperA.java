package app.task2;

import app.functions.UnaryFunction;

import kotlin.reflect.KClass;

public final class KClassMapperA implements UnaryFunction {
    @Override
    public final Object invoke(Object clazz) {
        // The argument must be a KClass, otherwise this throws ClassCastException.
        return DocTypeUtils.mapClass((KClass) clazz);
    }
}
