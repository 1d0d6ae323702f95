/*
 * Maps Date values to epoch milliseconds as a Long and back. Deserialize needs a Long, so an
 * Integer input throws ClassCastException.
 */
package json;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateTypeAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public final boolean supports(Class<?> cls) {
        return Date.class.isAssignableFrom(cls);
    }

    @Override
    public final Object serialize(Object obj) {
        return Long.valueOf(((Date) obj).getTime());
    }

    @Override
    public final Object deserialize(Object obj, Type type) {
        return new Date(((Long) obj).longValue());
    }
}
