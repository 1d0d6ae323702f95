/*
 * Turns objects into JSON text. toSerializable asks each encoder in list order and keeps the first
 * non-null result, throwing if none gives one. toJson then writes simple types through b_2.c,
 * collections through a_2 and maps through b_2.
 */
package json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.alipay.a_2;
import org.json.alipay.b_2;

import recoverUrl.TypeUtils;

public final class JsonEncoder {
    /**
     * Same order as the decoder list, but with no ObjectTypeAdapter.
     */
    public static List<JsonSerializer> encoders = new ArrayList();

    static {
        encoders.add(new PrimitiveTypeAdapter());
        encoders.add(new EnumTypeAdapter());
        encoders.add(new DateTypeAdapter());
        encoders.add(new MapTypeAdapter());
        encoders.add(new CollectionTypeAdapter());
        encoders.add(new ArrayTypeAdapter());
        encoders.add(new ReflectiveTypeAdapter());
    }

    public static String toJson(Object obj) {
        if (obj == null) {
            return null;
        }
        obj = toSerializable(obj);
        // Checked after conversion, so an enum becomes its name and a Date becomes a Long before
        // this test.
        if (TypeUtils.isSimpleType(obj.getClass())) {
            return b_2.c(obj.toString());
        }
        if (Collection.class.isAssignableFrom(obj.getClass())) {
            // Array and collection adapters both return ArrayList, so they always take this
            // branch.
            return new a_2((List) obj).toString();
        } else if (Map.class.isAssignableFrom(obj.getClass())) {
            return new b_2((Map) obj).toString();
        } else {
            throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
        }
    }

    public static Object toSerializable(Object obj) {
        if (obj == null) {
            return null;
        }
        for (JsonSerializer jsonSerializer : encoders) {
            if (jsonSerializer.supports(obj.getClass())) {
                Object serialize = jsonSerializer.serialize(obj);
                if (serialize != null) {
                    return serialize;
                }
            }
        }
        // Reached when no encoder supports the class or all that do return null.
        throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
    }
}
