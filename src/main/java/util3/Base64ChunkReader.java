package util3;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Base64ChunkReader {

    public InputStream input;
    public byte[] buffer;
    public Base64ChunkReader() {
        // 24 * 1024 = 24576 is a multiple of 3, so a full chunk encodes to 32768 characters with
        // no padding.
        buffer = new byte[24 * 1024];
    }

    /**
     * Reads the next chunk of the opened file.
     * @return the chunk Base64-encoded, or null at the end of the file or on a read error
     */
    public byte[] readChunk() {
        int readed = 0;
        try {
            // Only the bytes read are encoded, so a short last read leaves out the stale tail of
            // the buffer.
            readed = input.read(buffer);
            if (readed == -1) {
                // The stream is closed at end of file, so a later read fails and returns null
                // until open is called again.
                closeQuietly();
                return null;
            }
        } catch (IOException e) {
            closeQuietly();
            e.printStackTrace();
            return null;
        }
        return Base64.encode(buffer, 0, readed, Base64.NO_WRAP);
    }

    public void open(File file) throws FileNotFoundException {
        input = new FileInputStream(file);
    }

    public final void closeQuietly() {
        try {
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
