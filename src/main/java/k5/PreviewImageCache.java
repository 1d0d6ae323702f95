package k5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

/**
 * Holds the picture of a code block that the code preview screen shows, with its background
 * colour, and the part of it cut out for the area about to be drawn.
 */
public class PreviewImageCache {

    private static final PreviewImageCache INSTANCE = new PreviewImageCache();

    private Bitmap image;
    private int backgroundColor = Color.WHITE;
    private Rect cachedRect;
    private Bitmap cachedBitmap;

    public static PreviewImageCache getInstance() {
        return INSTANCE;
    }

    public synchronized void setImage(Bitmap image, int backgroundColor) {
        release();
        this.image = image;
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** The image's bounds, or null when no image is held. */
    public synchronized Rect getImageRect() {
        if (image == null || image.isRecycled()) {
            return null;
        }
        return new Rect(0, 0, image.getWidth(), image.getHeight());
    }

    public synchronized void drawImage(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
        if (image != null && !image.isRecycled()) {
            canvas.drawBitmap(image, 0, 0, null);
        }
    }

    /** Cuts the part of the image inside clipRect, kept until the next call or release. */
    public synchronized void preload(Context context, Rect clipRect) {
        Rect bounds = getImageRect();
        if (bounds == null || clipRect == null) {
            return;
        }
        Rect rect = new Rect(clipRect);
        if (!rect.intersect(bounds) || rect.isEmpty()) {
            return;
        }
        if (rect.equals(cachedRect) && cachedBitmap != null && !cachedBitmap.isRecycled()) {
            return;
        }
        cachedBitmap = Bitmap.createBitmap(image, rect.left, rect.top, rect.width(), rect.height());
        cachedRect = rect;
    }

    public synchronized Rect getCachedRect() {
        return cachedRect;
    }

    public synchronized Bitmap getCachedBitmap() {
        return cachedBitmap;
    }

    public synchronized void release() {
        if (cachedBitmap != null && cachedBitmap != image) {
            cachedBitmap.recycle();
        }
        cachedBitmap = null;
        cachedRect = null;
        image = null;
    }
}
