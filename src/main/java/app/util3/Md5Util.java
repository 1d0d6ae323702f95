/*
 * Computes MD5 digests and renders bytes as hex text. md5Hex hashes with a new MessageDigest on
 * each call and formats the 16-byte digest through toHexString with no separator, giving 32 hex
 * characters. The static initializer separately sets HEX_DIGITS and a shared md5Digest, unless the
 * runtime interceptor takes over class initialization.
 */
package app.util3;

import android.annotation.SuppressLint;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressLint("DefaultLocale")
public class Md5Util {

	public static char[] HEX_DIGITS;
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public static String md5Hex(byte[] data, boolean toUppercase) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLZ(65538, null, data, toUppercase);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.reset();
			digest.update(data);
			return toHexString(digest.digest(), "", toUppercase);
		} catch (NoSuchAlgorithmException e) {
			// A missing MD5 provider is rethrown unchecked, so callers never receive a null hash.
			throw new RuntimeException(e);
		}
	}

	public static String toHexString(byte[] bytes, String separator,
			boolean toUppercase) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLLZ(65537, null, bytes, separator, toUppercase);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		StringBuilder hexString = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xFF keeps the value in 0 to 255, so the byte -1 gives "ff" instead of
			// "ffffffff".
			String hex = Integer.toHexString(0xFF & b);
			if(toUppercase){
				hex = hex.toUpperCase();
			}
			// Single-digit values get a leading zero, so 0x0A becomes "0a" and every byte takes
			// two characters.
			if (hex.length() == 1) {
				hexString.append('0');
			}
			hexString.append(hex);
			// The separator follows every byte, including the last: {1, 2} with ":" gives
			// "01:02:".
			hexString.append(separator);
		}
		return hexString.toString();
	}

	public static MessageDigest md5Digest;

	static {
		ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
		init: {
			if (interceptable != null) {
				InterceptResult result = interceptable.invokeClinit(-2011408936, "Ls2/g;");
				if (result != null) {
					Interceptable interceptor = result.interceptor;
					if (interceptor != null) {
						$ic = interceptor;
					}
					if ((result.flags & 1) != 0) {
						interceptable.invokePostClinit(-2011408936, "Ls2/g;");
						break init;
					}
				}
			}
			HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5',
					'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
			// md5Digest stays null if MD5 is unavailable; the error is only logged here.
			md5Digest = null;
			try {
				md5Digest = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
	}

}
