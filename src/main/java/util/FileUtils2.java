/*
 * Reads a text file, named by directory and file name, and returns its contents as one string.
 */
package util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtils2 {

    /**
     * Get filename content
     * @param cacheFilePath dir
     * @param fileName filename
     * @return filename content
     */
    public static String readFileLines(String cacheFilePath, String fileName) {

        StringBuilder sb = new StringBuilder();

        BufferedReader br = null;
        try {

            File f = new File(cacheFilePath, fileName);
            // A missing file gives null. Other failures still return a string.
            if (!f.exists()) {
                return null;
            }

            br = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));

            String line = null;
            while ((line = br.readLine()) != null) {
                // readLine strips line terminators and none are added back, so a file holding
                // "a\nb" yields "ab".
                sb.append(line);
            }
        } catch (IOException ignored) {
        } finally {
            try {
                // Closing the reader also closes the underlying file stream.
                if (br != null) br.close();
            } catch (Throwable ignore) {
            }
        }

        // After an IOException this returns whatever was read before the error, which may be an
        // empty string.
        return sb.toString();
    }

}
