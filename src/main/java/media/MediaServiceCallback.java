package media;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Looks at a PDF file before it is opened: whether it is protected by a password (its trailer
 * names an /Encrypt dictionary).
 */
public class MediaServiceCallback {

    private static final byte[] ENCRYPT = "/Encrypt".getBytes(StandardCharsets.US_ASCII);
    private static final int TAIL = 64 * 1024;

    private boolean locked;

    /** Reads the end of the book's file, where the trailer is. */
    public void load(WenkuBook book) {
        locked = false;
        File file = book == null ? null : book.getFile();
        if (file == null || !file.isFile()) {
            return;
        }
        long length = file.length();
        try (InputStream in = new FileInputStream(file)) {
            long skip = Math.max(0, length - TAIL);
            while (skip > 0) {
                long skipped = in.skip(skip);
                if (skipped <= 0) {
                    break;
                }
                skip -= skipped;
            }
            byte[] tail = new byte[(int) Math.min(TAIL, length)];
            int read = 0;
            int n;
            while (read < tail.length && (n = in.read(tail, read, tail.length - read)) > 0) {
                read += n;
            }
            locked = indexOf(tail, read, ENCRYPT) >= 0;
        } catch (IOException e) {
            locked = false;
        }
    }

    /** Whether the last file looked at is password protected. */
    public boolean isLocked() {
        return locked;
    }

    private static int indexOf(byte[] data, int length, byte[] pattern) {
        outer:
        for (int i = 0; i + pattern.length <= length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
