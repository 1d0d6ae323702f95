/*
 * Decodes UTF-8 bytes into a char array by copying them into a ByteBuffer and running the charset
 * decoder over it.
 */
package app.util3;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public class Utf8Decoder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static char[] decodeUtf8(byte[] bytes) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, bytes);
            if (result != null) {
                return (char[]) result.objValue;
            }
        }
        Charset charset = Charset.forName("UTF-8");
        ByteBuffer burffer = ByteBuffer.allocate(bytes.length);
        // After the put, the position sits at the end; the flip that follows resets it to 0 with
        // the limit at the byte count, so decode sees every byte.
        burffer.put(bytes);
        ((Buffer) burffer).flip();
        // Charset.decode replaces malformed input instead of throwing.
        CharBuffer decode = charset.decode(burffer);
        char[] array = new char[decode.remaining()];
        decode.get(array);
        return array;
    }
}
