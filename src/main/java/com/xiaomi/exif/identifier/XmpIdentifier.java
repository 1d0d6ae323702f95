/*
 * Identifier with marker -31, the lowest marker isValid accepts; the registry fills its payload
 * from data that begins with its magic.
 */
package com.xiaomi.exif.identifier;

import com.xiaomi.exif.ExifConstants;

public final class XmpIdentifier extends AbstractIdentifier {
    /**
     * Static, so one prefix serves all instances.
     */
    public static byte[] magic = "".getBytes(ExifConstants.CHARSET);
    public byte[] value = null;

    @Override
    public String getName() {
        return "XmpIdentifier";
    }

    @Override
    public byte getMarker() {
        return -31;
    }

    @Override
    public byte[] getMagic() {
        return magic;
    }

    @Override
    public byte[] getValue() {
        return value;
    }

    @Override
    public void setValue(byte[] value) {
        this.value = value;
    }

}
