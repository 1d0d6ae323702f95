package codec2;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;
import org.junit.Test;

/** The raw 6-bit codec: input streamed in parts encodes as the whole does. */
public class Base642Test {

    @Test
    public void aByteLeftFromTheFirstCallComesBeforeTheLastByte() {
        Base642.Base64Encoder encoder = new Base642.Base64Encoder(19, new byte[8]);
        encoder.encodeBytes(new byte[] {1, 2, 3, 4}, 0, 4, false);
        byte[] first = Arrays.copyOf(encoder.output, encoder.outputLength);
        encoder.encodeBytes(new byte[] {5}, 0, 1, true);
        byte[] last = Arrays.copyOf(encoder.output, encoder.outputLength);

        byte[] streamed = Arrays.copyOf(first, first.length + last.length);
        System.arraycopy(last, 0, streamed, first.length, last.length);
        assertArrayEquals(Base642.encode(new byte[] {1, 2, 3, 4, 5}), streamed);
    }
}
