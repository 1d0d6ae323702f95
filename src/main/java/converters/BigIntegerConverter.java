/*
 * Stores a BigInteger as its decimal toString text, and keeps null as null.
 */
package converters;

import java.math.BigInteger;

public class BigIntegerConverter extends BaseConverter<String, BigInteger> {
    @Override
    public String convert(BigInteger value) {
        return value == null ? null : value.toString();
    }
}
