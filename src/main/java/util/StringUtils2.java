/*
 * Static string helpers for null-tolerant lookups and comparisons, blank checks, stack trace
 * capture, reading Android system properties through reflection, SHA-1 hex digests and
 * gzip-plus-Base64 compression. The property, digest and compression methods catch their own
 * exceptions and return a fallback instead: the caller's default, null or an empty string.
 */
package util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class StringUtils2 {

    /**
     * Get e.printStackTrace
     * @param e Throwable
     * @return Exception info
     */
    public static String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter();
        // The trace, including any causes, is written into the StringWriter's buffer and returned
        // from there.
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Get map.getOrDefault
     * @param headers map
     * @param key map key
     * @param defaultValue String
     * @return map value or default
     */
    public static String getOrDefault(Map<String, String> headers, String key, String defaultValue) {

        if (headers == null) {
            return defaultValue;
        }

        // A key that maps to null also yields the default, just like an absent key.
        String result = headers.get(key);
        if (result == null) {
            return defaultValue;
        }

        return result;
    }

    /**
     * isBlank
     * @param text String
     * @return Boolean
     */
    public static boolean isBlank(String text) {
        int strLen;
        // Both null and "" count as blank. strLen is assigned only when text is not null.
        if (text == null || (strLen = text.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            // For example, " \t\n" is blank and " a " is not.
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compare Strings
     * @param l String
     * @param r String
     * @return Boolean
     */
    public static boolean equalsNullSafe(String l, String r) {

        if (l == null) {
            // Two nulls count as equal.
            return r == null;
        }

        return l.equals(r);
    }

    /**
     * Get android SystemProperties
     * @param name SystemProperties_Name
     * @param defaultValue String default Value
     * @return SystemProperties_Value
     */
    public static String getSystemProperty(final String name, final String defaultValue) {
        try {
            // The class is looked up by name through reflection. Any failure, such as a missing
            // class or method or an invocation error, yields defaultValue.
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method getter = systemProperties.getMethod("get", String.class, String.class);
            return (String) getter.invoke(null, name, defaultValue);

        } catch (final Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * isNotBlank
     * @param text String
     * @return Boolean
     */
    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    /**
     * isPrintableAscii
     * @param text String
     * @return Boolean
     */
    public static boolean isPrintableAscii(String text) {
        // Uses the platform default charset. Every byte must lie between 32 and 126, so in UTF-8
        // 'é' fails because its bytes are negative as Java bytes. An empty string returns true and
        // null throws.
        for (byte b : text.getBytes()) {
            if (b <= 31 || b >= 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * nullToEmpty
     * @param text String
     * @return String
     */
    public static String nullToEmpty(String text) {

        if (text == null) {
            return "";
        }

        return text;
    }

    /**
     * Get sha1Hex
     * @param text String
     * @return sha1Hex
     */
    public static String sha1Hex(String text) {
        try {
            // Blank input returns null without hashing.
            if (isBlank(text)) {
                return null;
            }
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(text.getBytes("UTF-8"));
            byte[] bytes = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // %02x on a Byte prints it unsigned, so -1 becomes "ff". The 20 digest bytes give
                // 40 lowercase hex characters.
                sb.append(String.format("%02x", bytes[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Return compress_str_with_length
     * @param text String
     * @return compress_str_with_length
     */
    public static String compressWithLength(String text) {

        try {
            // The 4-byte little-endian prefix holds text.length(), the UTF-16 char count, so
            // "héllo" stores 5 even though it is 6 UTF-8 bytes.
            byte[] orgin_length_bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(text.length()).array();
            ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(text.length());
            java.util.zip.GZIPOutputStream gos = new java.util.zip.GZIPOutputStream(baos);
            gos.write(text.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, which must happen before the buffer is
            // read.
            gos.close();
            baos.close();
            byte[] result = new byte[orgin_length_bytes.length + baos.toByteArray().length];
            System.arraycopy(orgin_length_bytes, 0, result, 0, orgin_length_bytes.length);
            System.arraycopy(baos.toByteArray(), 0, result, orgin_length_bytes.length, baos.toByteArray().length);
            // URL_SAFE alone uses '-' and '_', keeps '=' padding and wraps lines.
            return Base64.encodeToString(result, Base64.URL_SAFE);

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @param text String
     * @return str_Base64_gzip
     */
    public static String compressGzipBase64(String text) {

        // Blank input returns "" without compressing.
        if (isBlank(text)) {
            return "";
        }

        try {
            ByteArrayInputStream in = new ByteArrayInputStream(text.getBytes("utf-8"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            byte[] buff = new byte[1024];
            int len = 0;
            // The input is copied into the gzip stream in chunks of up to 1024 bytes.
            while ((len = in.read(buff, 0, 1024)) != -1) {
                gzip.write(buff, 0, len);
            }
            gzip.flush();
            // Closing finishes the gzip trailer so that toByteArray returns a complete stream.
            gzip.close();
            out.flush();
            byte[] bytes = out.toByteArray();
            out.close();
            in.close();
            // NO_WRAP keeps the Base64 on one line with padding.
            return new String(android.util.Base64.encode(bytes, android.util.Base64.NO_WRAP));
        } catch (Exception e) {
        }
        // Reached only when an exception was caught.
        return "";
    }
}
