/*
 * Encodes bytes to Base64 text with line breaks, and decodes Base64 bytes back, using a lookup
 * table indexed by 6-bit values that is set in the static initializer. Encoding turns each 3-byte
 * group into 4 symbols and pads a short tail. Decoding skips whitespace, turns each symbol back
 * into 6 bits and emits 3 bytes per 4 symbols. Every method first lets the $ic interceptor supply
 * the result.
 */
package app.util3;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.UnsupportedEncodingException;

public final class Base64Codec {
	/**
	 * Maps a 6-bit value to its output symbol; it stays null when the runtime interceptor sets the
	 * low flag bit and takes over class initialization.
	 */
	public static final byte[] ALPHABET;
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	static {
		ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
		boolean initHandled = false;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeClinit(-2011409091, "Ls2/b;");
			if (result != null) {
				Interceptable interceptor = result.interceptor;
				if (interceptor != null) {
					$ic = interceptor;
				}
				if ((result.flags & 1) != 0) {
					interceptable.invokePostClinit(-2011409091, "Ls2/b;");
					initHandled = true;
				}
			}
		}
		// the interceptor may take over the class initialization
		ALPHABET = initHandled ? null : new byte[] { 65, 66, 67, 68, 69, 70, 71, 72,
				73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88,
				89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108,
				109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121,
				122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47 };
	}

	public static String encodeToString(byte[] data, String charset)
			throws UnsupportedEncodingException {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLL(65539, null, data, charset);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		// The output is sized at four thirds of the input, plus one slot per 76 symbols and three
		// more. For 10 input bytes, len is 13 and the buffer is 16: exactly 12 symbols plus one
		// padded tail of 4.
		int len = data.length * 4 / 3;
		byte[] out = new byte[len + (len / 76 + 3)];

		int datasize = data.length;
		int fullsize = datasize - datasize % 3;
		int outpos = 0;
		int lineBreaks = 0;

		for (int i = 0; i < fullsize; i += 3) {
			// Each 24-bit group is split into four 6-bit indexes, high bits first; masking with
			// 0xFF stops negative bytes from sign-extending into an index.
			out[(outpos++)] = ALPHABET[((data[i] & 0xFF) >> 2)];
			out[(outpos++)] = ALPHABET[((data[i] & 0x3) << 4
					| (data[(i + 1)] & 0xFF) >> 4)];
			out[(outpos++)] = ALPHABET[((data[(i + 1)] & 0xF) << 2
					| (data[(i + 2)] & 0xFF) >> 6)];
			out[(outpos++)] = ALPHABET[(data[(i + 2)] & 0x3F)];

			// line break after every 76 encoded characters
			if ((outpos - lineBreaks) % 76 == 0 && outpos != 0) {
				// The check subtracts lineBreaks so that only symbols are counted, putting a break
				// after symbol 76, 152 and so on; the tail code never adds one.
				out[(outpos++)] = 10;
				lineBreaks++;
			}
		}

		int remainder = data.length % 3;
		// One leftover byte yields two symbols, its top 6 bits and then its low 2 bits shifted up,
		// followed by two pad bytes; two leftover bytes yield three symbols and one pad.
		if (remainder == 1) {
			out[(outpos++)] = ALPHABET[((data[(datasize - 1)] & 0xFF) >> 2)];
			out[(outpos++)] = ALPHABET[((data[(datasize - 1)] & 0x3) << 4)];
			out[(outpos++)] = 61;
			out[(outpos++)] = 61;
		} else if (remainder == 2) {
			out[(outpos++)] = ALPHABET[((data[(datasize - 2)] & 0xFF) >> 2)];
			out[(outpos++)] = ALPHABET[((data[(datasize - 2)] & 0x3) << 4
					| (data[(datasize - 1)] & 0xFF) >> 4)];
			out[(outpos++)] = ALPHABET[((data[(datasize - 1)] & 0xF) << 2)];
			out[(outpos++)] = 61;
		}

		return new String(out, 0, outpos, charset);
	}

	public static byte[] decode(byte[] base64Data) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(65537, null, base64Data);
			if (result != null) {
				return (byte[]) result.objValue;
			}
		}
		return decodeRange(base64Data, base64Data.length);
	}

	public static byte[] decodeRange(byte[] base64Data, int len) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLI(65538, null, base64Data, len);
			if (result != null) {
				return (byte[]) result.objValue;
			}
		}
		// Capacity is counted before whitespace and padding are dropped, so it can be larger than
		// needed and is trimmed at the end; input shorter than four bytes gives an empty array.
		int numberQuadruple = len / 4;
		if (numberQuadruple == 0) {
			return new byte[0];
		}
		byte[] decodedData = new byte[numberQuadruple * 3];

		int padCount = 0;
		int symbol = base64Data[(len - 1)];

		// drop trailing whitespace and padding, counting the '=' characters
		while ((symbol == 10) || (symbol == 13) || (symbol == 32) || (symbol == 9)
				|| (symbol == 61)) {
			if (symbol == 61) {
				padCount++;
			}
			len--;
			symbol = base64Data[(len - 1)];
		}

		int bits = 0;
		int encodedIndex = 0;
		int dataIndex = 0;

		for (int i = 0; i < len; i++) {
			symbol = base64Data[i];
			byte b = 0;
			if ((symbol == 10) || (symbol == 13) || (symbol == 32) || (symbol == 9)) {
				continue;
			}
			// Accepted bytes map to values 0 to 63 through three ranges and two single codes; any
			// other byte makes the whole call return null.
			if ((symbol >= 65) && (symbol <= 90))
				b = (byte) (symbol - 65);
			else if ((symbol >= 97) && (symbol <= 122))
				b = (byte) (symbol - 71);
			else if ((symbol >= 48) && (symbol <= 57))
				b = (byte) (symbol + 4);
			else if (symbol == 43)
				b = 62;
			else if (symbol == 47)
				b = 63;
			else
				return null;

			// Older symbols move into higher bits; only the low 24 bits are ever read, so bits
			// lost off the top of the int do no harm. Every fourth symbol completes a group.
			bits = b | bits << 6;
			if (dataIndex % 4 == 3) {
				decodedData[(encodedIndex++)] = (byte) ((bits & 0xFF0000) >> 16);
				decodedData[(encodedIndex++)] = (byte) ((bits & 0xFF00) >> 8);
				decodedData[(encodedIndex++)] = (byte) (bits & 0xFF);
			}
			dataIndex++;
		}

		if (padCount > 0) {
			// A partial group is shifted up as if padded. With one pad, three symbols hold 18
			// bits, a shift of 6 fills 24 and gives two bytes; with two pads, 12 bits shifted by
			// 12 give one byte.
			bits <<= padCount * 6;
			decodedData[(encodedIndex++)] = (byte) ((bits & 0xFF0000) >> 16);
			if (padCount == 1) {
				decodedData[(encodedIndex++)] = (byte) ((bits & 0xFF00) >> 8);
			}
		}

		byte[] b = new byte[encodedIndex];
		System.arraycopy(decodedData, 0, b, 0, encodedIndex);
		return b;
	}
}
