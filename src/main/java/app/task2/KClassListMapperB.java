package app.task2;

import app.functions.BinaryFunction;

import java.util.List;

import kotlin.reflect.c_2;

public final class KClassListMapperB implements BinaryFunction {
    @Override
    public final Object invoke(Object clazz, Object elements) {
        // Same argument rules as KClassListMapperA; uses the alternative mapping.
        return DocTypeUtils.mapClassWithArgumentsAlternative((c_2) clazz, (List) elements);
    }
}
