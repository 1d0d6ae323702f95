package com.zaltero.general;

import java.io.IOException;

/**
 * Native-backed reader. reader holds the native handle, and flag marks whether this object opened
 * it.
 */
public class FileReadNative implements FileRead {
    public int reader;

    public boolean flag;

    /**
     * Close file
     *
     * @throws IOException
     */
    public void close() throws IOException {
        // Only closes readers this object opened. Zeroing reader makes a second close do nothing.
        if (flag == true)
            if (reader != 0) {
                close(reader);
                reader = 0;
            }
    }

    public FileReadNative(final String filename) {
        reader = 0;
        flag = false;
        fileOpen(filename, this);
        // Raised only after fileOpen returns, so an open that throws leaves close() inert.
        flag = true;
    }

    public FileReadNative(int r) {
        // The caller keeps ownership of r, and close() will not release it.
        flag = false;
        reader = r;
    }

    /**
     * After implementing this method, the value returned by getSize must be equal to the size of the file.
     *
     * @return Return the number of bytes in the file. Return -1 if it is not possible to obtain the size of the file.
     * @throws IOException
     */
    public int getSize() throws IOException {
        return getSize(reader);
    }

    /**
     * Read n bytes from the file starting from offset and store to dest.
     *
     * @param dest   A byte array in which read data are stored.
     * @param idest  A start index of dest that being stored.
     * @param offset A start offset of file to be read.
     * @param n      Size of data to be read.
     * @return the result of the native read.
     * @throws IndexOutOfBoundsException
     * @throws NullPointerException
     * @throws IOException
     */
    public int readBlock(byte[] dest, int idest, int offset, int n) throws IndexOutOfBoundsException,
            NullPointerException, IOException {
        // Arguments reach native code with no Java-side bounds test.
        return readBlock(reader, dest, idest, offset, n);
    }

    public native static int close(int reader);

    public native static int readBlock(int reader, byte[] dest, int idest, int offset, int n);

    public native static int getSize(int reader);

    public native static void fileOpen(String filename, FileReadNative fileread);

}
