/*
 * Converts between strings and byte arrays in a named charset, with UTF-8 shortcuts. Null input
 * gives null output. An unknown charset name turns the checked UnsupportedEncodingException into
 * an unchecked IllegalStateException. Every method first offers the call to $ic and returns its
 * objValue when that result is non-null.
 */
package app.util.codec;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.UnsupportedEncodingException;

public class StringCodec {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static byte[] toBytes(String s, String charsetName) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65536, null, s, charsetName)) != null) {
            return (byte[]) invokeLL.objValue;
        }
        // Null passes through instead of throwing, so callers must check the result for null.
        if (s == null) {
            return null;
        }
        try {
            return s.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            // Rethrown unchecked, so callers need no throws clause for a bad charset name.
            throw unsupportedEncodingError(charsetName, e);
        }
    }

    public static byte[] toUtf8Bytes(String text) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // UTF-8 is a charset every JVM must support, so this path never reaches the exception
        // branch in toBytes.
        return (interceptable == null || (invokeL = interceptable.invokeL(65537, null, text)) == null) ? toBytes(text, "UTF-8") : (byte[]) invokeL.objValue;
    }

    /**
     * Builds but does not throw; both callers throw the returned exception themselves.
     */
    public static IllegalStateException unsupportedEncodingError(String charsetName, UnsupportedEncodingException unsupportedEncodingException) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65538, null, charsetName, unsupportedEncodingException)) != null) {
            return (IllegalStateException) invokeLL.objValue;
        }
        // For a charset name X, the message is "X: " followed by the exception's toString().
        return new IllegalStateException(charsetName + ": " + unsupportedEncodingException);
    }

    public static String fromBytes(byte[] bytes, String charsetName) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65539, null, bytes, charsetName)) != null) {
            return (String) invokeLL.objValue;
        }
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw unsupportedEncodingError(charsetName, e);
        }
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Same null passthrough as fromBytes; new String replaces malformed UTF-8 sequences
        // instead of rejecting them.
        return (interceptable == null || (invokeL = interceptable.invokeL(65540, null, bytes)) == null) ? fromBytes(bytes, "UTF-8") : (String) invokeL.objValue;
    }
}
