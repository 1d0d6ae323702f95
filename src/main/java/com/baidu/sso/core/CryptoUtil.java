/*
 * Thin static entry points for SM2 public-key encryption and for symmetric encryption and
 * decryption, each delegating to Sm2Cipher or Sm4Util after the interceptor $ic gets the first
 * chance to supply a result. Loading this class calls Sm2Cipher.getInstance(), which makes
 * Sm2Cipher's static initializer run early unless the interceptor's post-init hook replaces the
 * normal static body.
 */
package com.baidu.sso.core;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * 加密工具类
 */
public final class CryptoUtil {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-894285144, "Lcom/baidu/sso/o/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Flag bit 1 means the interceptor's post-init hook runs in place of the normal
                // static body; when there is no interceptor storage or no result, the normal body
                // runs.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-894285144, "Lcom/baidu/sso/o/a;");
                } else {
                    Sm2Cipher.getInstance();
                }
            } else {
                Sm2Cipher.getInstance();
            }
        } else {
            Sm2Cipher.getInstance();
        }
    }

    public static byte[] encryptSm2(byte[] source, byte[] publicKey) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, source, publicKey);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        // The argument order is swapped here: callers pass the data first, while Sm2Cipher.encrypt
        // takes the key first.
        return Sm2Cipher.encrypt(publicKey, source);
    }

    public static byte[] encryptCipher(byte[] source, byte[] aesKey, byte[] aesIV) throws CryptoException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65538, null, source, aesKey, aesIV);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        // encryptCipher and decryptCipher differ only in the final argument passed to
        // Sm4Util.sm4Crypt, 1 here and 2 in decryptCipher.
        return Sm4Util.sm4Crypt(aesKey, aesIV, source, 1);
    }

    public static byte[] decryptCipher(byte[] result, byte[] aesKey, byte[] aesIV) throws CryptoException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLLL(65539, null, result, aesKey, aesIV);
            if (interceptResult != null) {
                return (byte[]) interceptResult.objValue;
            }
        }
        return Sm4Util.sm4Crypt(aesKey, aesIV, result, 2);
    }
}
