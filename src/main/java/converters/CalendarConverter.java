/*
 * DBFlow type converter that stores a Calendar as its epoch milliseconds from getTimeInMillis, and
 * keeps null as null.
 */
package converters;

import com.raizlabs.android.dbflow.annotation.TypeConverter;

import java.util.Calendar;

@TypeConverter
public class CalendarConverter extends BaseConverter<Long, Calendar> {
    @Override
    public Long convert(Calendar value) {
        return value == null ? null : value.getTimeInMillis();
    }
}
