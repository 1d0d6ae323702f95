/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding. Text and key are turned
 * into bytes with the GB2312 charset, and ciphertext travels as Base64 text. Both methods share
 * the same key handling and the iv constant, so encryptDES output decrypts with decryptDES under
 * the same key.
 */
package component.toolkit.utils.encrypt;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("restriction")
public class DES {

    /**
     * This IV is shared by both directions. Changing it stops data encrypted earlier from
     * decrypting correctly.
     */
    private static final byte[] iv = {1, 2, 3, 4, 5, 6, 7, 8};

    // 解密数据
    public static String decryptDES(String message, String key) throws Exception {
        new Base64();
        byte[] bytesrc = Base64.decode(message);

        IvParameterSpec zeroIv = new IvParameterSpec(iv);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("GB2312"), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, zeroIv);

        byte[] retByte = cipher.doFinal(bytesrc);
        return new String(retByte, "GB2312");
    }

    // 加密数据
    public static String encryptDES(String message, String key) throws Exception {

        IvParameterSpec zeroIv = new IvParameterSpec(iv);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("GB2312"), "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, zeroIv);
        byte[] retByte = cipher.doFinal(message.getBytes("GB2312"));
        return Base64.encode(retByte);
    }
}
