/*
 * Converts Java arrays to and from lists. Serialize builds an ArrayList from the elements passed
 * through JsonEncoder.toSerializable, and deserialize builds a typed array from an a_2 value,
 * decoding each element against the component type with JsonDecoder.
 */
package json;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a_2;

public final class ArrayTypeAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final boolean supports(Class<?> cls) {
        return cls.isArray();
    }

    @Override
    public final Object serialize(Object obj) {
        // Only arrays of reference types pass this cast; an int[] throws ClassCastException.
        Object[] objArr = (Object[]) obj;
        List arrayList = new ArrayList();
        for (Object serializable : objArr) {
            arrayList.add(JsonEncoder.toSerializable(serializable));
        }
        return arrayList;
    }

    @Override
    public final Object deserialize(Object obj, Type type) {
        if (!obj.getClass().equals(a_2.class)) {
            // Returning null lets JsonDecoder.decode move on to later adapters.
            return null;
        }
        a_2 array = (a_2) obj;
        if (type instanceof GenericArrayType) {
            throw new IllegalArgumentException("Does not support generic array!");
        }
        // For example, String[].class gives String.class.
        Class componentType = ((Class) type).getComponentType();
        int length = array.a();
        Object newInstance = Array.newInstance(componentType, length);
        for (int i = 0; i < length; i++) {
            Array.set(newInstance, i, JsonDecoder.decode(array.a(i), componentType));
        }
        return newInstance;
    }
}
