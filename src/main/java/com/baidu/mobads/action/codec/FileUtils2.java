/*
 * Reads a whole file as text through a FileReader into a growing character buffer, and closes
 * streams without letting a close failure escape. Read errors go to logException, which discards
 * them, so readFile returns null instead of throwing.
 */
package com.baidu.mobads.action.codec;

import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class FileUtils2 {
    public static String readFile(File src) {
        FileReader reader = null;
        try {
            reader = new FileReader(src);
            char[] buffer = new char[8192];
            int len;
            CharArrayWriter logs = new CharArrayWriter();
            // The loop stops at the first read that returns 0 or -1.
            while ((len = reader.read(buffer)) > 0) {
                logs.write(buffer, 0, len);
            }
            return logs.toString();
        } catch (Exception e) {
            logException(e);
        } finally {
            closeQuietly(reader);
        }

        return null;
    }

    public static void logException(Throwable e) {
        // do nothing
    }

    public static void closeQuietly(Closeable resource) {
        if (resource != null) {
            try {
                resource.close();
            }
            catch (IOException e) {
                logException(e);
            }
        }
    }
}
