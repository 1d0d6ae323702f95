package component.toolkit.utils.encrypt;

import java.nio.charset.StandardCharsets;

/**
 * Base64 (RFC 4648, with padding, no line breaks) of text and bytes.
 */
public class Base64 {

    public Base64() {
    }

    /** The Base64 of the UTF-8 bytes of {@code text} ("" for null). */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return android.util.Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    /** The Base64 of {@code bytes} ("" for null). */
    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }

    /** The bytes that {@code text} encodes; null for null or text that is not Base64. */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
