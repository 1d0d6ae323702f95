/*
 * Reads one variable-length integer from a StreamReader, where the first set bit in the leading
 * byte gives the total length, from 0x80 for 1 byte to 0x01 for 8 bytes. readVarint reads the
 * leading byte and finds the length with lengthFromMask. It then reads the rest into the 8-byte
 * buffer and builds a big-endian value with bytesToLong, optionally clearing the marker bit. The
 * state field lets a call that failed after the leading byte resume without re-reading it.
 * getLength reports the last varint's length until reset clears it, and each method first defers
 * to the Titan interceptor in $ic when it gives a result.
 */
package app.varint;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.IOException;

import w00.StreamReader;

public final class VarintReader {

    /**
     * Index i holds the marker bit that means a length of i + 1.
     */
    public static long[] masks;
    public static Interceptable $ic;

    public transient FieldHolder $fh;
    /**
     * 0 means the next call must read a leading byte; 1 means buffer[0] and length already hold
     * it.
     */
    public int state;
    public int length;

    public byte[] buffer;

    static {
        // Titan hotfix hook: a patch may take over class initialisation.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-2025600521, "Lz00/e;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-2025600521, "Lz00/e;");
                        break init;
                    }
                }
            }
            masks = new long[] { 0x80L, 0x40L, 0x20L, 0x10L, 0x8L, 0x4L, 0x2L, 0x1L };
        }
    }

    public VarintReader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // Eight bytes, the longest length a mask can give.
        buffer = new byte[8];
    }

    public static long bytesToLong(byte[] data, int length, boolean clearMask) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65538, null, new Object[]{data, length, clearMask});
            if (result != null) {
                return result.longValue;
            }
        }
        // Example: bytes 0x40 0x05 with length 2 give 5 when clearMask is set (0x40 & ~0x40 = 0,
        // then 0 << 8 | 5). When clearMask is not set they give 0x4005 = 16389.
        long value = data[0] & 0xFF;
        if (clearMask) {
            value &= ~masks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value <<= 8;
            value |= data[i] & 0xFF;
        }
        return value;
    }

    // Returns the varint length encoded by the first set bit of the leading byte, or -1 if none is set.
    public static int lengthFromMask(int mask) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(65539, null, mask);
            if (result != null) {
                return result.intValue;
            }
        }
        // Bits are tested from the most significant down, so 0x60 gives 2, and a zero byte gives
        // -1.
        for (int i = 0; i < masks.length; i++) {
            if ((masks[i] & mask) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    public int getLength() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return length;
    }

    /**
     * Returns -1 when tryReadFully yields no leading byte, -2 when the length exceeds maxAllowed,
     * and otherwise the value. readUnsignedInt chooses whether the marker bit is cleared.
     */
    public long readVarint(StreamReader reader, boolean allowEndOfInput, boolean readUnsignedInt, int maxAllowed)
            throws IOException, InterruptedException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048577, this,
                    new Object[]{reader, allowEndOfInput, readUnsignedInt, maxAllowed});
            if (result != null) {
                return result.longValue;
            }
        }
        if (state == 0) {
            if (!reader.tryReadFully(buffer, 0, 1, allowEndOfInput)) {
                return -1;
            }
            length = lengthFromMask(buffer[0] & 0xff);
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            // state is set before the remaining bytes are read. If readFully throws, the next call
            // skips the already consumed leading byte and reuses length.
            state = 1;
        }
        // A varint that is too long returns -2 with its leading byte consumed and its remaining
        // bytes left unread.
        if (length > maxAllowed) {
            state = 0;
            return -2;
        }
        if (length != 1) {
            reader.readFully(buffer, 1, length - 1);
        }
        state = 0;
        return bytesToLong(buffer, length, readUnsignedInt);
    }

    public void reset() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the clearing of state and length.
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            state = 0;
            length = 0;
        }
    }

}
