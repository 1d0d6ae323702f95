/*
 * Stores a UUID as its standard text form, and keeps null as null.
 */
package converters;

import java.util.UUID;

public class UuidConverter extends BaseConverter<String, UUID> {

    @Override
    public String convert(UUID value) {
        return value == null ? null : value.toString();
    }
}
