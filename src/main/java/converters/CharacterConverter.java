/*
 * Stores a Character as a one-character String, and keeps null as null.
 */
package converters;

public class CharacterConverter extends BaseConverter<String, Character> {
    @Override
    public String convert(Character value) {
        return value == null ? null : new String(new char[] { value });

    }
}
