/*
 * Compresses a byte array into GZIP format and expands GZIP data back, entirely in memory with
 * 4096-byte copy buffers, letting IOException reach the caller. Each method first returns the
 * Titan interceptor's result when $ic gives one. Otherwise it builds its stream chain, copies the
 * data, returns the buffered bytes, and in finally closes every stream it opened, ignoring errors
 * from close.
 */
package app.codec;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public static byte[] gzipCompress(byte[] data) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, data);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        GZIPOutputStream gzip = null;
        try {
            bis = new ByteArrayInputStream(data);
            bos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bos);
            byte[] buf = new byte[4096];
            int len = 0;
            while ((len = bis.read(buf)) != -1) {
                gzip.write(buf, 0, len);
            }
            gzip.flush();
            // finish writes the remaining compressed data and the GZIP trailer into bos; without
            // it, toByteArray would return an incomplete stream.
            gzip.finish();
            byte[] compressed = bos.toByteArray();
            return compressed;
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                }
            }
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static byte[] gzipDecompress(byte[] data) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, data);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        GZIPInputStream gzip = null;
        ByteArrayInputStream bis = null;
        ByteArrayOutputStream bos = null;
        try {
            bis = new ByteArrayInputStream(data);
            // The constructor reads the GZIP header at once, so input that is not GZIP fails here
            // with an IOException before anything is copied.
            gzip = new GZIPInputStream(bis);
            byte[] buf = new byte[4096];
            int len = 0;
            bos = new ByteArrayOutputStream();
            // read returns -1 only at the true end of the compressed stream; a truncated stream
            // throws instead, so no partial result is returned.
            while ((len = gzip.read(buf, 0, 4096)) != -1) {
                bos.write(buf, 0, len);
            }
            bos.flush();
            byte[] decompressed = bos.toByteArray();
            return decompressed;
        } finally {
            // Exceptions from close are ignored, so they never replace the returned array or an
            // exception already thrown by the copy loop.
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                }
            }
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception e) {
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
