/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using a key and an IV
 * passed as strings and turned into bytes with the platform default charset. Each method first
 * lets the static $ic interceptor answer. Otherwise it builds a fresh Cipher for that call, so the
 * methods share no cipher state.
 */
package app.util3;

import android.annotation.SuppressLint;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private static final String AES_CIPHER = "AES/CBC/PKCS5Padding";

    /**
     * AES加密
     */
    @SuppressLint("TrulyRandom")
    public static byte[] aesEncrypt(String iv, String key,
                                    byte[] sSrc) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65537, null, iv, key, sSrc);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        // The key's bytes must form a valid AES key length of 16, 24 or 32 bytes, and the IV must
        // be 16 bytes, or init throws.
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance(AES_CIPHER);// "算法/模式/补码方式"
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));// 使用CBC模式，需要一个向量iv，可增加加密算法的强度
        return cipher.doFinal(sSrc);
    }

    public static byte[] aesDecrypt(String iv, String key,
                                    byte[] sSrc) throws Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65536, null, iv, key, sSrc);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        SecretKeySpec skey = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance(AES_CIPHER);
        // Decryption needs the same key and IV that were used to encrypt; a mismatch usually shows
        // up as a padding exception from doFinal.
        cipher.init(Cipher.DECRYPT_MODE, skey, new IvParameterSpec(iv.getBytes()));
        return cipher.doFinal(sSrc);
    }
}
