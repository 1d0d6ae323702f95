package codec;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Turns character data into bytes without going through a String, so secrets such as passwords
 * can be wiped after use.
 */
public class CharCodec {

    public CharCodec() {
    }

    /** The UTF-8 bytes of {@code chars}; the encoder's work buffer is zeroed before returning. */
    public static byte[] toBytes(char[] chars) {
        ByteBuffer buffer = StandardCharsets.UTF_8.encode(CharBuffer.wrap(chars));
        byte[] bytes = Arrays.copyOfRange(buffer.array(), buffer.position(), buffer.limit());
        Arrays.fill(buffer.array(), (byte) 0);
        return bytes;
    }
}
