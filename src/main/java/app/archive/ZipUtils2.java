/*
 * Static helpers for zip metadata: decoding raw name bytes into a String under a chosen charset,
 * picking an entry's size from its plain or extended record, and summing entry sizes across a
 * list. Each method first offers the call to the interceptor in $ic and returns the interceptor's
 * result when it gives one.
 */
package app.archive;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import app.zipmodel.ZipEntry2;
import app.zipmodel.ZipSource;

import app.zipcore.Charsets;

public class ZipUtils2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * A null encoding falls back to the default charset, while the default charset without the
     * UTF-8 flag goes through the Cp437 code page instead.
     */
    public static String decodeBytes(byte[] bytes, boolean useUTF8, Charset encoding) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65536, null, new Object[]{bytes, Boolean.valueOf(useUTF8), encoding});
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The default charset without the flag set is decoded with the Cp437 code page
        if (Charsets.DEFAULT_CHARSET.equals(encoding) && !useUTF8) {
            try {
                return new String(bytes, "Cp437");
            } catch (UnsupportedEncodingException e) {
                // If the runtime lacks Cp437, the bytes are decoded with the platform default
                // charset.
                return new String(bytes);
            }
        } else if (encoding != null) {
            return new String(bytes, encoding);
        } else {
            return new String(bytes, Charsets.DEFAULT_CHARSET);
        }
    }

    /**
     * Extended sources report the size from their extended record; all others report the size from
     * their plain record.
     */
    public static long getEntrySize(ZipSource zipSource) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65537, null, zipSource)) != null) {
            return result.longValue;
        }
        return zipSource.isExtended() ? zipSource.getExtendedRecord().getExtendedSize() : zipSource.getRecord().getSize();
    }

    /**
     * An empty list gives 0, and a null list throws NullPointerException at the iterator call.
     */
    public static long totalSize(List<ZipEntry2> list) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeL(65538, null, list)) != null) {
            return result.longValue;
        }
        Iterator<ZipEntry2> it = list.iterator();
        long total = 0;
        while (it.hasNext()) {
            // Example: entries of size 10 and 20, where the second has an extra record of size 25,
            // give 10 + 25 = 35. An extra record size of 0 or less falls back to the entry's own
            // size.
            ZipEntry2 next = it.next();
            // Prefer the size from the extra record when it holds a positive value
            total += (next.getExtraRecord() == null || next.getExtraRecord().getRecordSize() <= 0) ? next.getSize() : next.getExtraRecord().getRecordSize();
        }
        return total;
    }

}
