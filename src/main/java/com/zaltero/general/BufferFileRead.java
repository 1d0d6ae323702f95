package com.zaltero.general;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Serves a byte array as a file whose byte 0 is input[offset]. The array is wrapped, not copied.
 */
public class BufferFileRead implements FileRead {
    public ByteArrayInputStream byInput;

    public int size;

    public BufferFileRead(byte[] input, int offset) {
        size = 0;
        // Example: a 100-byte input with offset 10 gives size 90.
        size = input.length - offset;
        byInput = new ByteArrayInputStream(input, offset, size);
        // ByteArrayInputStream ignores the mark argument and marks the current position, which the
        // constructor already set to offset. reset() in readBlock returns there.
        byInput.mark(offset);
    }

    /**
     * Close file
     *
     * @throws IOException
     */
    public void close() throws IOException {
        byInput.close();
    }

    /**
     * After implementing this method, the value returned by getSize must be equal to the size of the file.
     *
     * @return Return the number of bytes in the file. Return -1 if it is not possible to obtain the size of the file.
     * @throws IOException
     */
    public int getSize() throws IOException {
        return size;
    }

    /**
     * Read n bytes from the file starting from offset and store to dest.
     * Invalid dest indexes or a negative size throw an IndexOutOfBoundsException.
     *
     * @param dest   A byte array in which read data are stored.
     * @param idest  A start index of dest that being stored.
     * @param offset A start offset of file to be read.
     * @param n      Size of data to be read.
     * @return the number of bytes read, or -1 if no data remains at offset.
     * @throws IndexOutOfBoundsException
     * @throws NullPointerException
     * @throws IOException
     */
    public int readBlock(byte[] dest, int idest, int offset, int n) throws IndexOutOfBoundsException,
            NullPointerException, IOException {
        if (idest < 0 || n < 0 || idest + n > dest.length)
            throw new IndexOutOfBoundsException();
        // Each read rewinds to the start of the view, so offset is absolute rather than relative
        // to the previous read.
        byInput.reset();
        byInput.skip(offset);
        // Returns fewer than n bytes near the end, and -1 once offset reaches size.
        int mount = byInput.read(dest, idest, n);
        return mount;
    }
}
