/*
 * Stores a java.util.Date as epoch milliseconds, and keeps null as null.
 */
package converters;

import java.util.Date;

public class UtilDateConverter extends BaseConverter<Long, Date> {

    @Override
    public Long convert(Date value) {
        return value == null ? null : value.getTime();
    }
}
