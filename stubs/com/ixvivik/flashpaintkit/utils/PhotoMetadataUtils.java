// Stand-in for the FlashPaintKit SDK class com.ixvivik.flashpaintkit.utils.PhotoMetadataUtils (not served by any
// registry): the pixel size of an image, read from its header.
package com.ixvivik.flashpaintkit.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class PhotoMetadataUtils {
    public static Point getBitmapSize(Uri uri, Activity activity) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return new Point(0, 0);
        }
        return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }
}
