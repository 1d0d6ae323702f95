/*
 * Wraps a byte array and renders it as unpadded, unwrapped Base64 through ByteUtils.
 */
package codec;

public class Base64Bytes {

    public byte[] data = null;

    public Base64Bytes(byte[] array) {
        data = array;
    }

    public final String toBase64() {
        return ByteUtils.encodeBase64(data);
    }
}
