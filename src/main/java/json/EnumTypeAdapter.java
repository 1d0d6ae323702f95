/*
 * Writes an enum as its constant name and reads it back with Enum.valueOf, so an unknown name
 * throws IllegalArgumentException.
 */
package json;

import java.lang.reflect.Type;

public final class EnumTypeAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final boolean supports(Class<?> cls) {
        return Enum.class.isAssignableFrom(cls);
    }

    @Override
    public final Object serialize(Object obj) {
        return ((Enum) obj).name();
    }

    @Override
    public final Object deserialize(Object obj, Type type) {
        return Enum.valueOf((Class) type, obj.toString());
    }
}
