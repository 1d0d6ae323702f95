/*
 * Holds a three-integer stream-cipher key state and derives keystream bytes from it. setPassword
 * resets the keys to fixed start values and feeds each password character through updateKeys,
 * which mixes one byte into all three keys using crc32Update and a multiply step.
 * nextKeyStreamByte then turns keys[2] into the next keystream byte. The CRC table is built once
 * in the static initialiser and shared by all instances.
 */
package crypto.zip;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ZipCryptoKeys
{
    public static final int[] crcTable;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public int[] keys;
    
    public ZipCryptoKeys() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.keys = new int[3];
    }
    
    public final int crc32Update(final int n, final byte b) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(1048576, this, new Object[]{n, b});
            if (result != null) {
                return result.intValue;
            }
        }
        // The shift binds tighter than the XOR, so this is table[(n ^ b) & 0xFF] ^ (n >>> 8). The
        // mask keeps the index in 0..255 even when a negative byte sign-extends; for example, b =
        // -1 with n = 0 uses index 255.
        return ZipCryptoKeys.crcTable[(n ^ b) & 0xFF] ^ n >>> 8;
    }
    
    public byte nextKeyStreamByte() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.byteValue;
            }
        }
        // Setting bit 1 makes temp and temp ^ 1 consecutive values, and the result is bits 8..15
        // of their product; for example, keys[2] = 0x100 gives 0x102 * 0x103 = 0x10506, so the
        // byte is 0x05.
        return (byte)(((this.keys[2] | 0x2) * ((this.keys[2] | 0x2) ^ 0x1) >>> 8 & 0xFF));
    }
    
    public void setPassword(final char[] array) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, array) == null) {
            // 重置为初始密钥后再逐字符更新
            this.keys[0] = 305419896;
            this.keys[1] = 591751049;
            this.keys[2] = 878082192;
            for (int i = 0; i < array.length; ++i) {
                // Only the low 8 bits of each char are used, so characters above U+00FF lose their
                // high bits; a null array throws on length.
                this.updateKeys((byte)(array[i] & 0xFF));
            }
        }
    }
    
    public void updateKeys(final byte b) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeB(1048579, this, b) == null) {
            this.keys[0] = this.crc32Update(this.keys[0], b);
            final int[] keys2 = this.keys;
            final int[] keys3 = this.keys;
            // Uses the keys[0] just updated, and the int multiply wraps modulo 2^32. keys[2] below
            // then takes the top byte of this new keys[1], so the three steps must stay in this
            // order.
            keys3[1] = (keys3[1] + (this.keys[0] & 0xFF)) * 134775813 + 1;
            keys2[2] = this.crc32Update(this.keys[2], (byte)(this.keys[1] >> 24));
        }
    }
    
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        l1: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(2103132902, "Lt60/b;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(2103132902, "Lt60/b;");
                        crcTable = null;
                        break l1;
                    }
                }
            }
            // 生成 CRC32 查找表
            crcTable = new int[256];
            for (int i = 0; i < 256; ++i) {
                int n = i;
                for (int j = 0; j < 8; ++j) {
                    // Bitwise step: shift right and XOR in the polynomial when the bit shifted out
                    // was 1. For i = 0 every step shifts a zero, so crcTable[0] is 0.
                    if ((n & 0x1) == 0x1) {
                        n = (n >>> 1 ^ 0xEDB88320);
                    }
                    else {
                        n >>>= 1;
                    }
                }
                ZipCryptoKeys.crcTable[i] = n;
            }
        }
    }
}
