/*
 * Produces a random IV as long as the cipher's block size, using a new SecureRandom that first
 * receives the seed string's bytes when the seed is neither null nor empty.
 */
package app.codec;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class IvGenerator {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public static byte[] generateIv(Cipher c, String seed) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65536, null, c, seed);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        SecureRandom ran = new SecureRandom();
        int blockSize = c.getBlockSize();
        if (!TextUtils.isEmpty(seed)) {
            ran.setSeed(seed.getBytes());
        }
        // A cipher that reports a block size of 0 gets an empty array.
        byte[] iv = new byte[blockSize];
        ran.nextBytes(iv);
        return iv;
    }
}
