// Stand-in for the Xiaomi live photo SDK class com.xiaomi.exif.ExifConstants (not served by any registry): the constants of
// its EXIF writer.
package com.xiaomi.exif;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ExifConstants {
    public static final Charset CHARSET = StandardCharsets.US_ASCII;

    private ExifConstants() {
    }
}
