/*
 * Stores a Boolean as integer 1 or 0, and keeps null as null.
 */
package converters;

public class BooleanConverter extends BaseConverter<Integer, Boolean> {
    @Override
    public Integer convert(Boolean value) {
        return value == null ? null : value ? 1 : 0;
    }
}
