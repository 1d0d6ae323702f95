package com.zaltero.general;

import java.io.IOException;

/**
 * Native-backed writer. writer holds the native handle.
 */
public class FileWriteNative implements FileWrite {
    public int writer;

    public int size;

    public boolean flag;

    /**
     * Does nothing; the native writer is not closed here.
     *
     * @throws IOException
     */
    public void close() throws IOException {
    }

    /**
     * Flush the native writer.
     *
     * @throws IOException
     */
    public void flush() throws IOException {
        flush(writer);
    }

    /**
     * After implementing this method, the value returned by getSize must be equal to the size of the file.
     *
     * @return Return the number of bytes in the file. Return -1 if it is not possible to obtain the size of the file.
     * @throws IOException
     */
    public int getSize() throws IOException {
        // size only caches the last value returned here, and nothing else updates it.
        size = getSize(writer);
        return size;
    }

    /**
     * Add n bytes data to the file starting from offset.
     *
     * @param src     Contains the data that needs to be write to file.
     * @param isrc    Start index of the data.
     * @param offset  How many bytes offset of the file to be write.
     * @param n       Size of the data need to be write.
     * @return the result of the native write.
     * @throws IndexOutOfBoundsException
     * @throws NullPointerException
     * @throws IOException
     */
    public int writeBlock(byte[] src, int isrc, int offset, int n) throws IndexOutOfBoundsException,
            NullPointerException, IOException {
        // Arguments reach native code with no Java-side bounds test.
        return WriteBlock(writer, src, isrc, offset, n);
    }

    public FileWriteNative(final String filename) {
        writer = 0;
        size = 0;
        flag = false;
        fileOpen(filename, this);
        // Raised only after fileOpen returns, so an open that throws leaves it false.
        flag = true;
    }

    public FileWriteNative(int w) {
        // The writer handle comes from the caller, and close() here never releases it.
        size = 0;
        flag = false;
        writer = w;
    }

    public native static int close(int writer);

    public native static int WriteBlock(int writer, byte[] src, int isrc, int offset, int n);

    public native static int flush(int writer);

    public native static int getSize(int writer);

    public native static void fileOpen(String filename, FileWriteNative filewrite);

}
