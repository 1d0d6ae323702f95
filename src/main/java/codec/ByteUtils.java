/*
 * Static helpers that build small byte arrays from primitives, join arrays, draw random bytes and
 * encode them as Base64. The multi-byte numeric conversions write the low byte first. concat
 * copies its inputs in argument order into one new array. Random bytes come from a single
 * SecureRandom that all callers share and that is created on first use.
 */
package codec;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class ByteUtils {

    public ByteUtils() {
    }

    /**
     * Uppercase hex lookup in which index 0 to 15 maps to its digit character.
     */
    public static char[] hexDigits = "0123456789ABCDEF".toCharArray();

    public static String encodeBase64(byte[] array) {
        // NO_PADDING drops trailing '=' and NO_WRAP adds no line breaks, so one input byte gives 2
        // characters rather than "xx==".
        return Base64.encodeToString(array, Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Volatile so that the double-checked read in getSecureRandom sees a fully constructed
     * instance from another thread.
     */
    public static volatile SecureRandom secureRandom = null;

    // Lazily creates one shared instance (double-checked locking).
    public static SecureRandom getSecureRandom() {

        if (secureRandom != null) {
            return secureRandom;
        }

        synchronized (ByteUtils.class) {
            // Checked again under the lock because another thread may have created the instance
            // after the first check.
            if (secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }

        return secureRandom;
    }

    public static byte[] fromByte(byte value) {
        return new byte[]{value};
    }

    public static byte[] fromChars(char value1, char value2) {

        byte value0B1 = (byte) (value1 & 0xff);
        byte value0B2 = (byte) (value2 & 0xff);

        return new byte[]{value0B1, value0B2};
    }

    // Little-endian byte order.
    public static byte[] fromLong(long value) {
        // Each cast keeps the low 8 bits of the shifted value, so 0x0102L gives {0x02, 0x01, 0, 0,
        // 0, 0, 0, 0}.
        byte value0B1 = (byte) value;
        byte value0B2 = (byte) (value >> 8);
        byte value0B3 = (byte) (value >> 16);
        byte value0B4 = (byte) (value >> 24);

        byte value0B5 = (byte) (value >> 32);
        byte value0B6 = (byte) (value >> 40);
        byte value0B7 = (byte) (value >> 48);
        byte value0B8 = (byte) (value >> 56);

        return new byte[]{value0B1, value0B2, value0B3, value0B4, value0B5, value0B6, value0B7, value0B8};
    }

    // Little-endian byte order.
    public static byte[] fromShort(short value) {

        byte value1 = (byte) (value & 0xff);
        // For example, 0x1234 gives {0x34, 0x12}.
        byte value2 = (byte) (value >> 8);

        return new byte[]{value1, value2};
    }

    /**
     * With no arguments the loop never runs and the method returns null rather than an empty
     * array. A null element throws NullPointerException.
     */
    public static byte[] concat(byte[]... values) {

        int totalLen = 0;
        for (byte[] value : values) {
            totalLen += value.length;
        }

        int position = 0;

        byte[] result = null;
        for (byte[] value : values) {
            if (result == null) {
                // The first array is copied and padded to the full length, and later arrays fill
                // the remaining slots in order.
                result = Arrays.copyOf(value, totalLen);
                position = value.length;
            } else {
                System.arraycopy(value, 0, result, position, value.length);
                position += value.length;
            }
        }

        return result;
    }

    public static byte[] randomBytes2() {

        byte[] result = new byte[2];
        getSecureRandom().nextBytes(result);

        return result;
    }

    public static byte[] randomBytes4() {

        byte[] result = new byte[4];
        getSecureRandom().nextBytes(result);

        return result;
    }
}
