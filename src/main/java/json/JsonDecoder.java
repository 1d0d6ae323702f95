/*
 * Turns JSON text or parsed values into objects of a requested type. Text is first wrapped as a_2
 * or b_2 according to its outer brackets. Decode then asks each registered adapter in list order,
 * and the first non-null result is returned.
 */
package json;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.alipay.a_2;
import org.json.alipay.b_2;

import recoverUrl.TypeUtils;

public final class JsonDecoder {
    /**
     * Order matters: earlier adapters get first try, and the reflective adapter is last as the
     * catch-all.
     */
    public static List<JsonDeserializer> decoders = new ArrayList();

    static {
        decoders.add(new PrimitiveTypeAdapter());
        decoders.add(new EnumTypeAdapter());
        decoders.add(new DateTypeAdapter());
        decoders.add(new MapTypeAdapter());
        decoders.add(new ObjectTypeAdapter());
        decoders.add(new CollectionTypeAdapter());
        decoders.add(new ArrayTypeAdapter());
        decoders.add(new ReflectiveTypeAdapter());
    }

    public static final Object fromJson(String str, Type type) {
        if (str != null) {
            if (str.length() != 0) {
                Object parsed;
                // Surrounding whitespace is dropped before the bracket checks.
                String trim = str.trim();
                if (trim.startsWith("[") && trim.endsWith("]")) {
                    parsed = new a_2(trim);
                } else if (!trim.startsWith("{") || !trim.endsWith("}")) {
                    // Text that is not bracketed, such as 42, is passed to decode as a plain
                    // string.
                    return decode(trim, type);
                } else {
                    parsed = new b_2(trim);
                }
                return decode(parsed, type);
            }
        }
        return null;
    }

    public static final <T> T decode(Object obj, Type type) {
        for (JsonDeserializer jsonDeserializer : decoders) {
            // The raw class is recomputed for each adapter tried.
            if (jsonDeserializer.supports(TypeUtils.getRawClass(type))) {
                Object deserialize = jsonDeserializer.deserialize(obj, type);
                if (deserialize != null) {
                    return (T) deserialize;
                }
            }
        }
        // Also reached when every matching adapter returned null.
        return null;
    }
}
