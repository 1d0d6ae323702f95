package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Byte helpers of the sign-in screens: Base64 text of image bytes, MD5 digests of phone numbers
 * and tokens, and AES-CBC sealing of the contacts upload with a 16-character key and IV.
 */
public final class BitmapDecoder {
    private static final String AES = "AES/CBC/PKCS5Padding";

    private BitmapDecoder() {
    }

    /** Base64 text (no line breaks) of cropped image bytes. */
    public static String toImageData(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Base64 text (no line breaks) of sealed bytes. */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** Hex MD5 digest, in upper case when asked. */
    public static String toMd5(byte[] bytes, boolean upperCase) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] hash = digest.digest(bytes);
        StringBuilder sb = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String encode(byte[] bytes, boolean upperCase) {
        return toMd5(bytes, upperCase);
    }

    public static String encodeBytes(byte[] bytes, boolean upperCase) {
        return toMd5(bytes, upperCase);
    }

    public static byte[] encrypt(String text, String iv, String key) throws GeneralSecurityException {
        return cipher(Cipher.ENCRYPT_MODE, iv, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] decrypt(byte[] data, String iv, String key) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, iv, key).doFinal(data);
    }

    private static Cipher cipher(int mode, String iv, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
