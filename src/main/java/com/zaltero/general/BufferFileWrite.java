package com.zaltero.general;

import java.io.IOException;

/**
 * Writes into the caller's array in place. File offset 0 is buf[startoffset].
 */
public class BufferFileWrite implements FileWrite {
    public byte[] buf;

    public int curoffset;

    public int startoffset;

    public BufferFileWrite(byte[] source, int offset) {
        buf = source;
        startoffset = offset;
        curoffset = offset;
    }

    /**
     * Nothing to release for a memory buffer.
     *
     * @throws IOException
     */
    public void close() throws IOException {
    }

    /**
     * Nothing to flush for a memory buffer.
     *
     * @throws IOException
     */
    public void flush() throws IOException {
    }

    /**
     * After implementing this method, the value returned by getSize must be equal to the size of the file.
     *
     * @return Return the number of bytes in the file. Return -1 if it is not possible to obtain the size of the file.
     * @throws IOException
     */
    public int getSize() throws IOException {
        // Size is the furthest end written, not a count of bytes written. Example: with
        // startoffset 4, writing 10 bytes at 0 and then 3 bytes at 2 leaves curoffset 14 and size
        // 10.
        return curoffset - startoffset;
    }

    /**
     * Add n bytes data to the file starting from offset.
     *
     * @param src     Contains the data that needs to be write to file.
     * @param isrc    Start index of the data.
     * @param offset  How many bytes offset of the file to be write.
     * @param n       Size of the data need to be write.
     * @return Returns 1 if write normally.
     * @throws IndexOutOfBoundsException
     * @throws NullPointerException
     * @throws IOException
     */
    public int writeBlock(byte[] src, int isrc, int offset, int n) throws IndexOutOfBoundsException,
            NullPointerException, IOException {
        if (isrc < 0 || n < 0 || isrc + n > src.length || buf.length - offset < n)
            throw new IndexOutOfBoundsException();
        // Offsets are relative to startoffset, and overlapping writes overwrite earlier data.
        System.arraycopy(src, isrc, buf, startoffset + offset, n);
        // Track the furthest end written so far
        curoffset = Math.max(curoffset, startoffset + offset + n);
        // Always 1, so failures surface only as exceptions.
        return 1;
    }
}
