/*
 * Plain holder whose getter returns the stored array reference itself.
 */
package app.payload;

public class ByteData {
    public byte[] data;

    public byte[] getData() {
        return data;
    }
}
