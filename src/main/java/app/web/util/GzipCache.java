/*
 * Opens a cached body kept as a pair of files named after the key's MD5, with suffix ".0" for the
 * header and ".1" for the body. The body is returned as a stream that decompresses it when isGzip
 * sees the gzip magic bytes. The caller owns the returned stream and must close it.
 */
package app.web.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

/**
 * 读取Gzip缓存文件
 */
public class GzipCache {

    /**
     * 打开缓存文件
     */
    public static InputStream openCache(@NonNull File cacheDir, @NonNull String key) {
        if (TextUtils.isEmpty(key)) return null;
        try {
            // The key's UTF-8 bytes are hashed with MD5 and written as 32 lowercase hex digits,
            // which form the shared base name of both files.
            String md5Hex = ByteString.encodeUtf8(key).md5().hex();
            File headerFile = new File(cacheDir.getAbsolutePath(), md5Hex + ".0");
            File bodyFile = new File(cacheDir.getAbsolutePath(), md5Hex + ".1");
            // Both files must exist, but only the body is read.
            if (headerFile.exists() && bodyFile.exists()) {
                FileInputStream inputStream = new FileInputStream(bodyFile);
                // isGzip opens its own stream. The plain stream is closed first, because Okio
                // opens the file again for the gzip path.
                if (isGzip(bodyFile)) {
                    inputStream.close();
                    Source source = Okio.source(bodyFile);
                    BufferedSource bufferedSource = Okio.buffer(new GzipSource(source));
                    return bufferedSource.inputStream();
                }
                return inputStream;
            }
        } catch (Exception e) {
            // ignore
        }
        // Null covers an empty key, a missing file, and any exception while opening.
        return null;
    }

    public static boolean isGzip(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] header = new byte[2];
            // A file shorter than two bytes, including an empty one, counts as not gzip.
            if (fis.read(header) != 2) return false;
            return header[0] == (byte) 0x1F && header[1] == (byte) 0x8B;
        } catch (Throwable ignore) {
            return false;
        }
    }
}
