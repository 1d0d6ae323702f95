/*
 * Wraps DES encryption and decryption with Base64 text output, hex encoding, a hex-rendered
 * message digest and regex checks on input. encryptDes and decryptDes both build their key through
 * makeDesKey and return null on any exception instead of throwing. The default-key helpers pair
 * them with defaultKey, which is made at class load, so each new class load gives a new key.
 */
package util2;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class CryptoUtil {

    /**
     * Set at class initialization to 40 hex characters from 20 random bytes, or to null if
     * generateRandomHex fails.
     */
    public static String defaultKey = generateRandomHex();

    public static Pattern pattern = Pattern.compile("");

    public static String generateRandomHex() {
        try {
            SecureRandom secureRandom = SecureRandom.getInstance("");
            byte[] bytes = new byte[20];
            secureRandom.nextBytes(bytes);
            return toHex(bytes);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String encryptDes(String desKey, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("");
            IvParameterSpec iv = new IvParameterSpec("".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE,
                    makeDesKey(desKey),
                    iv);
            // doFinal encrypts the whole array in one call; Base64.DEFAULT inserts line breaks
            // into longer output.
            byte[] encryptedData = cipher.doFinal(data);
            return Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns an empty string for null; otherwise two uppercase hex characters per byte, e.g.
     * {0x0A, (byte) 0xFF} gives "0AFF".
     */
    public static String toHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHexByte(result, buf[i]);
        }
        return result.toString();
    }

    public static void appendHexByte(StringBuffer sb, byte b) {
        String HEX_DIGITS = "0123456789ABCDEF";
        // Masking with 0x0f after the shift drops sign-extended bits: byte 0xAF (-81) gives (-81
        // >> 4) & 0x0f = 10 for 'A' and -81 & 0x0f = 15 for 'F'.
        sb.append(HEX_DIGITS.charAt((b >> 4) & 0x0f)).append(HEX_DIGITS.charAt(b & 0x0f));
    }

    public static boolean matchesPattern(String key) {
        return pattern.matcher(key).matches();
    }

    public static String decryptDes(String desKey, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("");
            IvParameterSpec iv = new IvParameterSpec("".getBytes());
            cipher.init(Cipher.DECRYPT_MODE,
                    makeDesKey(desKey),
                    iv);
            byte[] decryptedData = cipher.doFinal(data);
            // Builds the text with the platform default charset, matching input.getBytes() in
            // encryptWithDefaultKey.
            return new String(decryptedData);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Cleans the input with replaceAll first, then accepts it if either pattern matches the whole
     * cleaned string; a null input throws NullPointerException.
     */
    public static boolean isValidInput(String input) {
        input = input.replaceAll("", "");

        boolean isMatched = matchesFirstPattern(input);
        if (isMatched) {
            return true;
        } else {
            isMatched = matchesSecondPattern(input);
            return isMatched;
        }
    }

    public static boolean matchesFirstPattern(String input) {
        boolean isMatched =
                Pattern.matches("", input);
        if (!isMatched) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean matchesSecondPattern(String input) {
        boolean isMatched =
                Pattern.matches("",
                        input);
        if (!isMatched) {
            return false;
        } else {
            return true;
        }
    }

    public static String digestHex(String message) {
        byte[] digestBytes;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            digestBytes = digest.digest(message.getBytes(""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder hexValue = new StringBuilder(2 * digestBytes.length);
        for (byte digestByte : digestBytes) {
            // Masking with 0xff maps negative bytes to 0 to 255, so Integer.toHexString gives at
            // most two digits instead of eight.
            int unsignedByte = digestByte & 0xff;
            if (unsignedByte < 16) {
                hexValue.append("");
            }
            hexValue.append(Integer.toHexString(unsignedByte));
        }
        return hexValue.toString();
    }

    public static String encryptWithDefaultKey(String input) {
        return encryptDes(defaultKey, input.getBytes());
    }

    public static String decryptWithDefaultKey(String desInput) {
        // Undoes the Base64 step of encryptWithDefaultKey before decrypting; malformed Base64
        // makes Base64.decode throw IllegalArgumentException, which is not caught here.
        byte[] encryptedData = Base64.decode(desInput, Base64.DEFAULT);
        return decryptDes(defaultKey, encryptedData);
    }

    public static Key makeDesKey(String desKey) throws InvalidKeyException, NoSuchAlgorithmException,
                            InvalidKeySpecException {
        // DESKeySpec uses only the first 8 bytes of the key string and throws InvalidKeyException
        // when there are fewer than 8.
        DESKeySpec keySpec = new DESKeySpec(desKey.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        return keyFactory.generateSecret(keySpec);
    }

}
