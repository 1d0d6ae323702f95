/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes such text back, using two
 * lookup tables built once in the static initialiser. encode splits each 24-bit input group into
 * four 6-bit indexes into encodeTable. decode strips whitespace with removeWhitespace, checks
 * characters with isBase64Char and isPadding, and reverses the split through decodeTable. Every
 * method first offers the call to the Titan interceptor in $ic and returns its result unchanged
 * when it gives one.
 */
package app.codec;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class Base642 {

    /**
     * Maps an ASCII code 0..127 to its 6-bit Base64 value, or to -1 for any character outside the
     * alphabet, including '='. Indexes must stay below 128, which isBase64Char checks.
     */
    public static byte[] decodeTable;
    public static char[] encodeTable;
    /**
     * Interceptor set by the static initialiser when a patch supplies one; while it is null, every
     * method runs its own body.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: a patch may take over class initialisation.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-2004974266, "Lz1/a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // When flag bit 1 is set, the tables below are not built here at all.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-2004974266, "Lz1/a;");
                        break init;
                    }
                }
            }
            // Builds the standard alphabet: 'A'..'Z' map to 0..25, 'a'..'z' to 26..51, '0'..'9' to
            // 52..61, '+' to 62 and '/' to 63.
            decodeTable = new byte[128];
            encodeTable = new char[64];
            for (int i = 0; i < 128; i++) {
                decodeTable[i] = (byte) -1;
            }
            for (int i = 90; i >= 65; i--) {
                decodeTable[i] = (byte) (i - 65);
            }
            // Lower-case letters subtract 71, so 'a' (97) gives 26 and 'z' (122) gives 51.
            for (int i = 122; i >= 97; i--) {
                decodeTable[i] = (byte) (i - 71);
            }
            for (int i = 57; i >= 48; i--) {
                decodeTable[i] = (byte) (i + 4);
            }
            decodeTable[43] = (byte) 62;
            decodeTable[47] = (byte) 63;
            for (int i = 0; i <= 25; i++) {
                encodeTable[i] = (char) (i + 65);
            }
            int i = 26;
            int j = 0;
            while (i <= 51) {
                encodeTable[i] = (char) (j + 97);
                i++;
                j++;
            }
            i = 52;
            j = 0;
            while (i <= 61) {
                encodeTable[i] = (char) (j + 48);
                i++;
                j++;
            }
            encodeTable[62] = (char) 43;
            encodeTable[63] = (char) 47;
        }
    }

    /**
     * Compacts data in place by moving each non-whitespace character left over the removed ones,
     * and returns how many were kept. Entries from that count onward keep stale contents, so
     * callers must read only the returned count. A null array yields 0.
     */
    public static int removeWhitespace(char[] data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, data);
            if (result != null) {
                return result.intValue;
            }
        }
        if (data == null) {
            return 0;
        }
        int p = 0;
        for (int i = 0; i < data.length; i++) {
            char c = data[i];
            if (!isWhitespace(c)) {
                data[p++] = c;
            }
        }
        return p;
    }

    /**
     * Returns null for null input and an empty string for an empty array. The output length rounds
     * up to a multiple of four: 4 bytes are 32 bits, which is one 24-bit group plus 8 leftover
     * bits, giving 8 characters.
     */
    public static String encode(byte[] bytes) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, bytes);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (bytes == null) {
            return null;
        }
        int numBits = bytes.length * 8;
        if (numBits == 0) {
            return "";
        }
        int numDivisibleChars = numBits / 24;
        int numRemainingBits = numBits % 24;
        int numChars = numRemainingBits == 0 ? numDivisibleChars * 4 : (numDivisibleChars + 1) * 4;
        char[] output = new char[numChars];
        int inputIndex = 0;
        int outputIndex = 0;
        // Negative bytes get their sign-extended high bits cleared after the shift.
        for (int group = 0; group < numDivisibleChars; group++) {
            // Each group yields the top 6 bits of b0, then the low 2 bits of b0 above the top 4 of
            // b1, then the low 4 of b1 above the top 2 of b2, then the low 6 of b2. For 0x4D 0x61
            // 0x6E the indexes are 19, 22, 5 and 46, giving "TWFu".
            byte b0 = bytes[inputIndex];
            byte b1 = bytes[inputIndex + 1];
            byte b2 = bytes[inputIndex + 2];
            inputIndex += 3;
            byte l0 = (byte) (b1 & 15);
            byte l1 = (byte) (b0 & 3);
            // For b0 = (byte) 0xFF, b0 >> 2 is -1, and -1 ^ 192 cast to byte is 63, so the index
            // stays in 0..63.
            byte h0 = (byte) ((b0 & 128) != 0 ? (b0 >> 2) ^ 192 : b0 >> 2);
            byte h1 = (byte) ((b1 & 128) != 0 ? (b1 >> 4) ^ 240 : b1 >> 4);
            byte h2 = (byte) ((b2 & 128) != 0 ? (b2 >> 6) ^ 252 : b2 >> 6);
            output[outputIndex] = encodeTable[h0];
            output[outputIndex + 1] = encodeTable[(l1 << 4) | h1];
            output[outputIndex + 2] = encodeTable[(l0 << 2) | h2];
            output[outputIndex + 3] = encodeTable[b2 & 63];
            outputIndex += 4;
        }
        // One leftover byte yields two characters plus "==". For 0x4D the indexes are 19 and 1 <<
        // 4 = 16, giving "TQ==".
        if (numRemainingBits == 8) {
            byte b0 = bytes[inputIndex];
            byte l1 = (byte) (b0 & 3);
            byte h0 = (byte) ((b0 & 128) != 0 ? (b0 >> 2) ^ 192 : b0 >> 2);
            output[outputIndex] = encodeTable[h0];
            outputIndex++;
            output[outputIndex] = encodeTable[l1 << 4];
            outputIndex++;
            output[outputIndex] = '=';
            outputIndex++;
            output[outputIndex] = '=';
        } else if (numRemainingBits == 16) {
            byte b0 = bytes[inputIndex];
            byte b1 = bytes[inputIndex + 1];
            byte l0 = (byte) (b1 & 15);
            byte l1 = (byte) (b0 & 3);
            byte h0 = (byte) ((b0 & 128) != 0 ? (b0 >> 2) ^ 192 : b0 >> 2);
            byte h1 = (byte) ((b1 & 128) != 0 ? (b1 >> 4) ^ 240 : b1 >> 4);
            output[outputIndex] = encodeTable[h0];
            outputIndex++;
            output[outputIndex] = encodeTable[l1 << 4 | h1];
            outputIndex++;
            output[outputIndex] = encodeTable[l0 << 2];
            outputIndex++;
            output[outputIndex] = '=';
        }
        return new String(output);
    }

    public static boolean isBase64Char(char c) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65539, null, new Object[]{c});
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Codes of 128 and above are rejected before the lookup, which keeps the index inside the
        // 128-entry table.
        return c < 128 && decodeTable[c] != (byte) -1;
    }

    /**
     * Returns null when the input is null, when its whitespace-free length is not a multiple of
     * four, when a character is outside the alphabet, when padding is misplaced, or when padding
     * hides nonzero bits. Empty or all-whitespace input gives an empty array.
     */
    public static byte[] decode(String encoded) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65540, null, encoded);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        if (encoded == null) {
            return null;
        }
        char[] base64Data = encoded.toCharArray();
        // Whitespace is removed from a char copy of the string, so "TW Fu" decodes like "TWFu".
        int len = removeWhitespace(base64Data);
        if (len % 4 != 0) {
            return null;
        }
        int numberQuadruple = len / 4;
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        byte[] decodedData = new byte[(numberQuadruple * 3)];
        char d1;
        char d2;
        char d3;
        char d4;
        byte b1;
        byte b2;
        byte b3;
        byte b4;
        int i = 0;
        int dataIndex = 0;
        int encodedIndex = 0;
        // All quadruples except the last are decoded here. On exit, i counts them, so encodedIndex
        // equals i * 3 when the final quadruple is handled.
        for (; i < numberQuadruple - 1; i++) {
            d1 = base64Data[dataIndex++];
            if (!isBase64Char(d1)) {
                return null;
            }
            d2 = base64Data[dataIndex++];
            if (!isBase64Char(d2)) {
                return null;
            }
            d3 = base64Data[dataIndex++];
            if (!isBase64Char(d3)) {
                return null;
            }
            d4 = base64Data[dataIndex++];
            if (!isBase64Char(d4)) {
                return null;
            }
            b1 = decodeTable[d1];
            b2 = decodeTable[d2];
            b3 = decodeTable[d3];
            b4 = decodeTable[d4];
            decodedData[encodedIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[encodedIndex++] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
            decodedData[encodedIndex++] = (byte) ((b3 << 6) | b4);
        }
        // The last quadruple may carry '=' padding.
        d1 = base64Data[dataIndex++];
        if (!isBase64Char(d1)) {
            return null;
        }
        d2 = base64Data[dataIndex++];
        if (!isBase64Char(d2)) {
            return null;
        }
        b1 = decodeTable[d1];
        b2 = decodeTable[d2];
        d3 = base64Data[dataIndex++];
        d4 = base64Data[dataIndex];
        byte[] out;
        if (isBase64Char(d3) && isBase64Char(d4)) {
            b3 = decodeTable[d3];
            b4 = decodeTable[d4];
            decodedData[encodedIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[encodedIndex++] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
            decodedData[encodedIndex] = (byte) (b4 | (b3 << 6));
            return decodedData;
        }
        // With "==" only one byte is encoded, so the low 4 bits of the second value must be zero.
        // For "TQ==", b1 = 19 and b2 = 16; 16 & 15 is 0, and the byte is (19 << 2) | (16 >> 4) =
        // 77.
        if (isPadding(d3) && isPadding(d4)) {
            if ((b2 & 15) != 0) {
                return null;
            }
            out = new byte[((i * 3) + 1)];
            System.arraycopy(decodedData, 0, out, 0, i * 3);
            out[encodedIndex] = (byte) ((b1 << 2) | (b2 >> 4));
            return out;
        }
        // With a single '=', two bytes are encoded, and the low 2 bits of the third value must be
        // zero.
        if (isBase64Char(d3) && isPadding(d4)) {
            b3 = decodeTable[d3];
            if ((b3 & 3) != 0) {
                return null;
            }
            out = new byte[((i * 3) + 2)];
            System.arraycopy(decodedData, 0, out, 0, i * 3);
            out[encodedIndex] = (byte) ((b1 << 2) | (b2 >> 4));
            out[encodedIndex + 1] = (byte) (((b3 >> 2) & 15) | ((b2 & 15) << 4));
            return out;
        }
        return null;
    }

    public static boolean isPadding(char pad) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65541, null, new Object[]{pad});
            if (result != null) {
                return result.booleanValue;
            }
        }
        return pad == '=';
    }

    /**
     * Only space, carriage return, line feed and tab count as whitespace. Other control characters
     * are kept and then fail isBase64Char during decode.
     */
    public static boolean isWhitespace(char octect) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65542, null, new Object[]{octect});
            if (result != null) {
                return result.booleanValue;
            }
        }
        return octect == 32 || octect == 13 || octect == 10 || octect == 9;
    }
}
