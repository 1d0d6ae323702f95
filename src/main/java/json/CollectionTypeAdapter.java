/*
 * Converts Collection values to and from lists. Serialize copies each element through
 * JsonEncoder.toSerializable. Deserialize accepts only a_2 input, picks a concrete collection for
 * the requested type through createCollection, then decodes each element against the first type
 * argument.
 */
package json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import org.json.alipay.a_2;

import recoverUrl.TypeUtils;

public final class CollectionTypeAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final boolean supports(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @Override
    public final Object serialize(Object obj) {
        Iterable iterable = (Iterable) obj;
        List arrayList = new ArrayList();
        for (Object serializable : iterable) {
            arrayList.add(JsonEncoder.toSerializable(serializable));
        }
        return arrayList;
    }

    @Override
    public final Object deserialize(Object obj, Type type) {
        // A null result sends JsonDecoder.decode on to the next adapter.
        if (!obj.getClass().equals(a_2.class)) {
            return null;
        }
        Class rawClass = TypeUtils.getRawClass(type);
        a_2 array = (a_2) obj;
        // The collection is built before the generic check, so a raw type still runs
        // createCollection before the exception is thrown.
        Collection createCollection = createCollection(rawClass, type);
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            for (int i = 0; i < array.a(); i++) {
                createCollection.add(JsonDecoder.decode(array.a(i), elementType));
            }
            return createCollection;
        }
        throw new IllegalArgumentException("Does not support the implement for generics.");
    }

    /**
     * Tests run in order, and the first concrete class that cls can hold wins. For example,
     * Collection and Set get a HashSet, SortedSet gets a TreeSet, and List gets an ArrayList.
     */
    public static Collection<Object> createCollection(Class<?> cls, Type type) {
        Collection<Object> newInstance;
        // Checked first because AbstractCollection can hold a HashSet, which would otherwise be
        // chosen.
        if (cls == AbstractCollection.class) {
            newInstance = new ArrayList();
        } else if (cls.isAssignableFrom(HashSet.class)) {
            newInstance = new HashSet();
        } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
            newInstance = new LinkedHashSet();
        } else if (cls.isAssignableFrom(TreeSet.class)) {
            newInstance = new TreeSet();
        } else if (cls.isAssignableFrom(ArrayList.class)) {
            newInstance = new ArrayList();
        } else {
            if (cls.isAssignableFrom(EnumSet.class)) {
                Type elementType;
                if (type instanceof ParameterizedType) {
                    // EnumSet.noneOf needs the enum class, which comes from the type argument.
                    elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                } else {
                    elementType = Object.class;
                }
                newInstance = EnumSet.noneOf((Class) elementType);
            } else {
                try {
                    // Falls back to a public no-arg constructor. Any failure is rethrown as
                    // IllegalArgumentException naming the class.
                    newInstance = (Collection) cls.newInstance();
                } catch (Exception e) {
                    throw new IllegalArgumentException("create instane error, class " + cls.getName());
                }
            }
        }
        return newInstance;
    }
}
