// Stand-in for a helper of the Xiaomi live photo SDK, com.xiaomi.exif.DensityUtils2 (not served by any registry): copies
// streams and compares byte prefixes.
package com.xiaomi.exif;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DensityUtils2 {
    private DensityUtils2() {
    }

    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    public static boolean startsWith(byte[] data, byte[] prefix) {
        if (data == null || prefix == null || prefix.length > data.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
