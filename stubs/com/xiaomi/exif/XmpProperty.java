// Stand-in for the Xiaomi live photo SDK class com.xiaomi.exif.XmpProperty (not served by any registry): one property of a
// photo's XMP packet, as text.
package com.xiaomi.exif;

public class XmpProperty {
    public final String name;
    public final String value;

    public XmpProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** The value as a whole number; data is the photo the property was read from. */
    public int parseInt(byte[] data) {
        if (value == null) {
            throw new NumberFormatException("no value for " + name);
        }
        return Integer.parseInt(value.trim());
    }
}
