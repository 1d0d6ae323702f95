/*
 * Stores a BigDecimal as its toString text, and keeps null as null.
 */
package converters;

import java.math.BigDecimal;

public class BigDecimalConverter extends BaseConverter<String, BigDecimal> {
    @Override
    public String convert(BigDecimal value) {
        return value == null ? null : value.toString();
    }
}
