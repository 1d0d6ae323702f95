// Stand-in for the Xiaomi live photo SDK class com.xiaomi.exif.ExifOutputStream (not served by any registry): writes JPEG
// segment fields, big-endian, to the stream it wraps.
package com.xiaomi.exif;

import java.io.IOException;
import java.io.OutputStream;

public class ExifOutputStream {
    public final OutputStream out;

    public ExifOutputStream(OutputStream out) {
        this.out = out;
    }

    public void writeShort(short value) throws IOException {
        out.write((value >> 8) & 0xff);
        out.write(value & 0xff);
    }
}
