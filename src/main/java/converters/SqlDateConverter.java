/*
 * DBFlow type converter that stores a java.sql.Date as epoch milliseconds from getTime, and keeps
 * null as null.
 */
package converters;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

import java.sql.Date;

@TypeConverter
public class SqlDateConverter extends BaseConverter<Long, Date> {

    @Override
    public Long convert(Date value) {
        return value == null ? null : value.getTime();
    }
}
