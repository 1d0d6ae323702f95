/*
 * Encrypts or decrypts with SM4 in CBC mode with PKCS5 padding, using the cipher from the provider
 * named "BC". sm4Crypt checks each argument first and reports each bad one as a CryptoException
 * with its own ResourceEnvironment code, then wraps any cipher failure the same way.
 */
package com.baidu.sso.core;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Sm4Util {
    public static byte[] sm4Crypt(byte[] key, byte[] iv, byte[] src, int opMode) throws CryptoException {
        // The key must be exactly 16 bytes; null or any other length gives E10410. src is checked
        // before iv, so when both are null the result is E10400.
        if (key != null && key.length == 16) {
            if (src == null) {
                throw new CryptoException(ResourceEnvironment.E10400);
            } else if (iv == null) {
                throw new CryptoException(ResourceEnvironment.E10411);
            } else {
                int len = src.length;
                // opMode 1 is Cipher.ENCRYPT_MODE: plaintext needs only to be non-empty, while
                // other modes need a positive multiple of 16, so 20 bytes are rejected with E10409
                // before the cipher runs.
                if (opMode == 1) {
                    if (len <= 0) {
                        throw new CryptoException(ResourceEnvironment.E10408);
                    }
                } else if (len <= 0 || src.length % 16 != 0) {
                    throw new CryptoException(ResourceEnvironment.E10409);
                }

                if (iv.length != 16) {
                    throw new CryptoException(ResourceEnvironment.E10411);
                } else {
                    Key sm4Key = new SecretKeySpec(key, "SM4");
                    IvParameterSpec ivParam = new IvParameterSpec(iv);

                    try {
                        // Throws if no provider named "BC" is registered; that failure is wrapped
                        // below like any other.
                        Cipher cipher = Cipher.getInstance("SM4/CBC/PKCS5Padding", "BC");
                        cipher.init(opMode, new SecretKeySpec(key, "SM4"), ivParam);
                        // With padding, 20 plaintext bytes encrypt to 32, and exactly 16 bytes
                        // also encrypt to 32.
                        return cipher.doFinal(src);
                    } catch (Exception e) {
                        // Encryption failures map to E10204 and all others to E10205, with the
                        // original exception passed as the cause.
                        if (opMode == 1) {
                            throw new CryptoException(ResourceEnvironment.E10204, e);
                        } else {
                            throw new CryptoException(ResourceEnvironment.E10205, e);
                        }
                    }
                }
            }
        } else {
            throw new CryptoException(ResourceEnvironment.E10410);
        }
    }

}
