/*
 * Routes raw data to one identifier per class: dispatch stores the bytes after each matching magic
 * as that identifier's payload, and hasValid and writeAll use isValid to pick what exists and what
 * gets written.
 */
package com.xiaomi.exif.identifier;

import com.xiaomi.exif.DensityUtils2;
import com.xiaomi.exif.ExifOutputStream;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class IdentifierRegistry {
    /**
     * Keyed by concrete class; HashMap iteration order is unspecified, so the order of writeAll's
     * entries need not match insertion order.
     */
    public HashMap<Class<?>, AbstractIdentifier> identifiers = new HashMap();

    public IdentifierRegistry() {
        XmpIdentifier xmp = new XmpIdentifier();
        IccProfileIdentifier icc = new IccProfileIdentifier();
        AlgoCommonIdentifier common = new AlgoCommonIdentifier();
        identifiers.put(xmp.getClass(), xmp);
        identifiers.put(icc.getClass(), icc);
        identifiers.put(common.getClass(), common);
    }

    public void dispatch(byte[] data) {
        // Empty input leaves every stored payload unchanged.
        if (data.length == 0) {
            return;
        }
        identifiers.forEach((clazz, identifier) -> register(data, clazz, identifier));
    }

    public boolean hasValid() {
        AtomicBoolean result = new AtomicBoolean(false);
        identifiers.forEach((clazz, identifier) -> checkValid(result, clazz, identifier));
        return result.get();
    }

    // Writes marker, length (magic + payload + 2) and the magic/payload bytes.
    public static void writeEntry(ExifOutputStream consumer, Class<?> clazz, AbstractIdentifier value) {
        if (value.isValid()) {
            {
                short lengthFieldSize = 2;
                try {
                    byte[] target = value.getMagic();
                    byte[] payload = value.getValue();
                    // The length counts its own two bytes plus the magic and the payload; a 4-byte
                    // magic and a 10-byte payload give 16. The short cast keeps only the low 16
                    // bits.
                    short size = ((short) (target.length + lengthFieldSize + payload.length));
                    consumer.writeShort(((short) value.getMarker()));
                    consumer.writeShort(size);
                    consumer.out.write(target);
                    consumer.out.write(payload);
                } catch (IOException e) {
                }

                return;
            }
        }
    }

    public static void checkValid(AtomicBoolean result, Class<?> clazz, AbstractIdentifier identifier) {
        if (identifier != null) {
            if (identifier.isValid()) {
                result.set(true);
            }
        }
    }

    public void writeAll(ExifOutputStream consumer) {
        identifiers.forEach((clazz, identifier) -> writeEntry(consumer, clazz, identifier));
    }

    // Stores the bytes following the identifier's magic prefix as its value.
    public void register(byte[] dat, Class<?> clazz, AbstractIdentifier identifier) {
        if (DensityUtils2.startsWith(dat, identifier.getMagic())) {
            {
                // The value is the tail after the prefix: 10 bytes of data with a 4-byte magic
                // yield 6 bytes, and data equal to the magic yields an empty, invalid value.
                identifier.setValue(Arrays.copyOfRange(dat, identifier.getMagic().length, dat.length));
                // Re-puts an existing key during forEach; this replaces a value without a
                // structural change, so the iteration is not disturbed.
                identifiers.put(clazz, identifier);
            }

            return;
        }
    }
}
