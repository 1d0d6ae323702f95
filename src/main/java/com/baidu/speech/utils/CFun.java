/*
 * Byte helpers for the speech code: KMP byte search, range copy, UTF-8 decoding, native-order
 * conversion between bytes and float, int or short arrays, MD5 hex, gzip compression, blocking
 * stream reads and an endianness check. Every method first offers its call to the Titan
 * interceptor $ic under its own id and returns any non-null result. Only otherwise does the local
 * body run. Most helpers are static and allocate fresh buffers. byteToShortArray instead reuses
 * the shortArray and byteBuffer fields allocated by the constructor, so an instance is sized once
 * for a fixed sample count.
 */
package com.baidu.speech.utils;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.zip.GZIPOutputStream;

public class CFun {
    // Titan hotfix interceptor; when set, it may take over a method and give its result
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Output of byteToShortArray, len samples; the same array is returned and overwritten on each
     * call.
     */
    public short shortArray[] = null;
    /**
     * Staging buffer of 2*len bytes, matching shortArray at two bytes per sample.
     */
    public ByteBuffer byteBuffer = null;

    public CFun(int len) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{len};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor takes over the constructor (bit 1), the method returns before
            // allocating, leaving both fields null.
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Example: len 160 gives 160 shorts and a 320-byte buffer.
        shortArray = new short[len];
        byteBuffer = ByteBuffer.allocate(len * 2);
    }

    public static String app(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return context.getPackageName();
    }

    /**
     * Computes the failure function using a boot-strapping process,
     * where the pattern is matched against itself.
     */
    public static int[] computeFailure(byte[] pattern) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65542, null, pattern);
            if (result != null) {
                return (int[]) result.objValue;
            }
        }
        // Entry 0 stays 0 because a single byte has no proper prefix; an empty pattern gives an
        // empty array.
        int[] failure = new int[pattern.length];

        // failure[i] is the length of the longest proper prefix of pattern[0..i] that is also its
        // suffix; on a mismatch j falls back through earlier entries instead of restarting.
        // Example: pattern "abab" gives [0,0,1,2].
        int j = 0;
        for (int i = 1; i < pattern.length; i++) {
            while (j > 0 && pattern[j] != pattern[i]) {
                j = failure[j - 1];
            }
            if (pattern[j] == pattern[i]) {
                j++;
            }
            failure[i] = j;
        }

        return failure;
    }

    public static byte[] copyBytesOfRange(byte[] original, int from, int to) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLII(65543, null, original, from, to);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        // An invalid range gives null rather than an exception, and from equal to to gives an
        // empty array. The bound to is exclusive: from 2, to 5 copies indices 2, 3 and 4.
        if (from > to || from < 0 || to < 0 || to > original.length) {
            return null;
        }

        byte[] value = new byte[to - from];

        for (int i = from; i < to; i++) {
            value[i - from] = original[i];
        }

        return value;
    }

    public static char[] getChars(byte[] original) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65545, null, original);
            if (result != null) {
                return (char[]) result.objValue;
            }
        }
        Charset cs = Charset.forName("UTF-8");
        ByteBuffer bb = ByteBuffer.allocate(original.length);
        bb.put(original);
        bb.flip();
        // Charset.decode replaces malformed UTF-8 sequences instead of throwing.
        CharBuffer cb = cs.decode(bb);
        // the backing array may be longer than the decoded characters
        char[] chars = new char[cb.remaining()];
        cb.get(chars);
        return chars;
    }

    public static byte[] getDESKey() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65546, null);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        byte[] seed = {'s', 'e', 'e', 'd', 'k', 'e', 'y', '0'};
        byte[] key = new byte[8];
        for (int i = 0; i < key.length; i++) {
            // Each seed byte is multiplied by 127, made non-negative, reduced mod 95 and shifted
            // by 32, so every key byte falls in the printable range 32 to 126 and each call
            // returns the same key.
            key[i] = (byte)(Math.abs((seed[i] * 127)) % 95 + 32);
        }
        return key;
    }

    public static int indexOf(byte[] input, byte[] pattern, int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLI(65547, null, input, pattern, index);
            if (result != null) {
                return result.intValue;
            }
        }
        // The failure table is built before the range checks, so it is computed even when the
        // search returns -1 at once.
        int[] failure = computeFailure(pattern);

        int j = 0;

        if (input.length == 0) {
            return -1;
        }
        if (index >= input.length) {
            return -1;
        }
        // Scans forward from index, with j holding how many pattern bytes are matched so far; when
        // j reaches the pattern length, the match starts at i minus that length plus 1. Example:
        // input "xabab", pattern "ab", index 0 matches at i 2 and returns 1.
        for (int i = index; i < input.length; i++) {
            while (j > 0 && pattern[j] != input[i]) {
                j = failure[j - 1];
            }
            if (pattern[j] == input[i]) {
                j++;
            }
            if (j == pattern.length) {
                return i - pattern.length + 1;
            }
        }
        return -1;
    }

    public static float[] byteToFloatArray(byte[] byteArray) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, byteArray);
            if (result != null) {
                return (float[]) result.objValue;
            }
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(byteArray.length);
        byteBuffer.order(ByteOrder.nativeOrder());
        byteBuffer.put(byteArray);
        // clear returns the position to 0 after the put, so the float view covers the buffer from
        // its start. Bytes past a multiple of 4 are dropped: 10 bytes give 2 floats.
        byteBuffer.clear();
        float floatArray[] = new float[byteArray.length / 4];
        byteBuffer.asFloatBuffer().get(floatArray);
        return floatArray;
    }

    public static float[] byteToFloatArray(byte[] byteArray, int offset, int length) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLII(65539, null, byteArray, offset, length);
            if (result != null) {
                return (float[]) result.objValue;
            }
        }
        // Only length bytes starting at offset are copied. They are read in the platform's native
        // byte order, as in the overload above.
        ByteBuffer byteBuffer = ByteBuffer.allocate(length);
        byteBuffer.order(ByteOrder.nativeOrder());
        byteBuffer.put(byteArray, offset, length);
        byteBuffer.clear();
        float floatArray[] = new float[length / 4];
        byteBuffer.asFloatBuffer().get(floatArray);
        return floatArray;
    }

    public short[] byteToShortArray(byte[] byteArray) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, byteArray);
            if (result != null) {
                return (short[]) result.objValue;
            }
        }
        // The input may hold at most 2*len bytes, or put throws BufferOverflowException. The view
        // always reads all len shorts, so with a shorter input the trailing samples come from
        // bytes left in the buffer by earlier calls. clear sets the position back to 0 so the next
        // call writes from the start.
        byteBuffer.order(ByteOrder.nativeOrder());
        byteBuffer.put(byteArray);
        byteBuffer.clear();
        byteBuffer.asShortBuffer().get(shortArray);
        return shortArray;
    }

    public static int[] byteToIntArray(byte[] byteArray) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65540, null, byteArray);
            if (result != null) {
                return (int[]) result.objValue;
            }
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(byteArray.length);
        byteBuffer.order(ByteOrder.nativeOrder());
        byteBuffer.put(byteArray);
        byteBuffer.clear();
        // Same steps as byteToFloatArray, but the bytes are read as native-order ints; a length
        // that is not a multiple of 4 drops the tail.
        int intArray[] = new int[byteArray.length / 4];
        byteBuffer.asIntBuffer().get(intArray);
        return intArray;
    }

    public static int[] byteToIntArray(byte[] byteArray, int offset, int length) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLII(65541, null, byteArray, offset, length);
            if (result != null) {
                return (int[]) result.objValue;
            }
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(length);
        byteBuffer.order(ByteOrder.nativeOrder());
        byteBuffer.put(byteArray, offset, length);
        byteBuffer.clear();
        int intArray[] = new int[length / 4];
        byteBuffer.asIntBuffer().get(intArray);
        return intArray;
    }

    public static byte[] floatToByteArray(float[] floatArray, int offset, int length) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLII(65544, null, floatArray, offset, length);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(4 * length);
        byteBuffer.order(ByteOrder.nativeOrder());
        // The float view writes through to the same backing array without moving the byte buffer's
        // position, so array() returns all 4*length bytes filled.
        byteBuffer.asFloatBuffer().put(floatArray, offset, length);
        byte byteArray[] = byteBuffer.array();
        return byteArray;
    }

    public static byte[] intToByteArray(int[] intArray, int offset, int length) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLII(65549, null, intArray, offset, length);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(4 * length);
        byteBuffer.order(ByteOrder.nativeOrder());
        // As in floatToByteArray, each int takes 4 bytes in native order: length 3 gives 12 bytes.
        byteBuffer.asIntBuffer().put(intArray, offset, length);
        byte byteArray[] = byteBuffer.array();
        return byteArray;
    }

    public static byte[] intToByteArray(int value, ByteOrder order) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeIL(65548, null, value, order);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(order);
        // Example: value 1 gives 00 00 00 01 with BIG_ENDIAN and 01 00 00 00 with LITTLE_ENDIAN.
        byteBuffer.putInt(value);
        byte byteArray[] = byteBuffer.array();
        return byteArray;
    }

    public static String md5(String s) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65550, null, s);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            BigInteger bi = new BigInteger(1, messageDigest);
            // BigInteger drops leading zeros, so they are padded back to make 32 hex digits.
            String hashtext = bi.toString(16);
            while (hashtext.length() < 32) {
                hashtext = "0" + hashtext;
            }
            return hashtext;
        } catch (Exception e) {
            // On any exception the input string itself is returned unhashed.
            return s;
        }
    }

    public static String pfm(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65551, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Hands the Context to Util.pfm and returns its value unchanged.
        return Util.pfm(context);
    }

    // 读取一定数量的byte
    public static final int readFully(InputStream s, byte[] b, int off, int len) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLII(65552, null, s, b, off, len);
            if (result != null) {
                return result.intValue;
            }
        }
        // A negative length throws at once; a zero length reads nothing and returns 0.
        if (len < 0)
            throw (new IndexOutOfBoundsException());
        int n = 0;
        while (n < len) {
            // Loops until len bytes are read or read returns -1 at end of stream, so the returned
            // count can be less than len.
            int count = s.read(b, off + n, len - n);
            if (count < 0)
                break;
            // A read of zero bytes sleeps 10 ms before retrying; an interrupt during the sleep is
            // ignored and the loop goes on.
            if (count == 0) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {

                }
            }
            n += count;
        }
        return n;
    }

    public boolean testCPU() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        boolean shouldswap = false;
        // Returns true only when the platform's native byte order is big-endian.
        if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
            shouldswap = true;
        } else {
            shouldswap = false;
        }
        return shouldswap;
    }

    // 压缩数据
    public static byte[] zip(byte[] data) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65553, null, data);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        byte[] gzip = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gzip_out = new GZIPOutputStream(baos);
            gzip_out.write(data);
            // finish writes the gzip trailer and close flushes it, so toByteArray must come after
            // them to hold a complete stream.
            gzip_out.finish();
            gzip_out.close();
            gzip = baos.toByteArray();
            baos.close();
        } catch (Exception e) {
            // On failure the stack trace is printed and null is returned.
            e.printStackTrace();
        }
        return gzip;

    }

}
