// Stand-in for the FlashPaintKit SDK enum com.ixvivik.flashpaintkit.imagepicker.mediastore.entities.MimeType (not served by
// any registry): the image types the picker offers.
package com.ixvivik.flashpaintkit.imagepicker.mediastore.entities;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    public final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }
}
