/*
 * Encrypts a string with an RSA public key given as Base64 text, using RSA/ECB/PKCS1Padding.
 * loadPublicKey decodes the text with Base642 and parses the bytes as an X.509 public key.
 * rsaEncrypt encrypts the UTF-8 bytes in chunks and concatenates the ciphertexts. Both methods
 * first return the Titan interceptor's result when $ic gives one.
 */
package app.codec;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;


public class RsaEncryptor {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public static byte[] rsaEncrypt(String data, String publicKey) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65536, null, data, publicKey);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        ByteArrayOutputStream bo = null;
        // Stays null when any step throws, for example with a malformed key or null data, because
        // the exception is only printed; the caller then receives null.
        byte[] doFinal = null;
        try {
            PublicKey key = loadPublicKey("RSA", publicKey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, key);
            byte[] plaintext = data.getBytes("UTF-8");
            int keySize = cipher.getBlockSize();
            int offset = 0;
            bo = new ByteArrayOutputStream();
            // Encrypt block by block, since RSA can only handle one block per call.
            while (offset < plaintext.length) {
                // Each chunk is at most the cipher's block size, and the last chunk holds whatever
                // remains. For example, 250 bytes with a block size of 117 are sent as 117, 117
                // and 16.
                bo.write(cipher.doFinal(plaintext, offset, plaintext.length - offset < keySize ? plaintext.length - offset : keySize));
                offset += keySize;
            }
            doFinal = bo.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bo != null) {
                try {
                    bo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return doFinal;
    }

    public static PublicKey loadPublicKey(String algorithm, String keyData) throws NoSuchAlgorithmException, Exception {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65537, null, algorithm, keyData);
            if (result != null) {
                return (PublicKey) result.objValue;
            }
        }
        // Malformed Base64 makes decode return null, and key construction then fails with an
        // exception that reaches the caller.
        byte[] decode = Base642.decode(keyData);
        return KeyFactory.getInstance(algorithm).generatePublic(new X509EncodedKeySpec(decode));
    }
}
