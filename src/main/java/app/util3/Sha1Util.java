/*
 * Computes the SHA-1 digest of a byte array, unless the $ic interceptor supplies a result.
 */
package app.util3;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 *
 * SHA1 utility
 */
public final class Sha1Util {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	/**
	 * @param data
	 *            Data to be SHA1.
	 */
	public static byte[] sha1(byte[] data) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(65536, null, data);
			if (result != null) {
				return (byte[]) result.objValue;
			}
		}
		try {
			// A fresh MessageDigest on each call returns a 20-byte hash and shares no state
			// between threads.
			return MessageDigest.getInstance("SHA-1").digest(data);
		} catch (NoSuchAlgorithmException e) {
			// Missing SHA-1 support is rethrown as an unchecked exception.
			throw new RuntimeException(e);
		}
	}

}
