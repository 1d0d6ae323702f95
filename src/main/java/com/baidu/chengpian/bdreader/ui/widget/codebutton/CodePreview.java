/*
 * Draws a large image on a translucent surface above the window and shows a view-sized window of
 * it that the user can drag. The image size comes from the shared PreviewImageCache.
 * surfaceChanged sizes a buffer region 1.4 times the view and sets the first clipRect. refresh()
 * asks the cache to preload clipRect and draws the cached bitmap shifted by offset. refresh(x, y)
 * moves offset by scroll distances, clamps it to the image, moves clipRect when the view leaves
 * it, and redraws from what the cache already holds. An image that fits inside the view is drawn
 * once, whole, by the cache.
 */
package com.baidu.chengpian.bdreader.ui.widget.codebutton;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import k5.PreviewImageCache;

/**
 * 高清图预览surfaceview
 */
public class CodePreview extends SurfaceView implements SurfaceHolder.Callback {

    public SurfaceHolder holder;

    /**
     * The left, top position of current preview view in whole image
     */
    public Point offset;

    /**
     * View size
     */
    public int viewWidth, viewHeight;

    /**
     * The size of the Bitmap which will be dispalyed on current view
     */
    public int bufferWidth, bufferHeight;

    /**
     * Maximum move distance of imageRect
     */
    public int marginX, marginY;

    /**
     * ImageRect in origin image
     */
    public Rect imageRect;

    /**
     * The Rect relative to origin image will be preloaded
     */
    public Rect clipRect;

    /**
     * The paint used to drawer bitmap
     */
    public Paint paint;

    /**
     * Paint properties
     */
    public PorterDuffXfermode clearMode, srcMode;

    public CodePreview(Context context) {
        super(context);
        init();
    }

    public CodePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CodePreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * imageRect is read from the shared cache once, at construction; when it is null every refresh
     * path returns early. Z-order on top with a translucent format lets cleared pixels show what
     * lies behind the surface.
     */
    private void init() {
        holder = getHolder();
        holder.addCallback(this);
        offset = new Point();
        imageRect = PreviewImageCache.getInstance().getImageRect();
        clipRect = new Rect();
        clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        paint = new Paint();
        paint.setAntiAlias(true);
        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // For a 1080x600 view the buffer is 1512x840 and the margins are 216 and 120, the slack on
        // each side of a view centred in the buffer.
        viewWidth = width;
        viewHeight = height;
        bufferWidth = (int) (viewWidth * 1.4f);
        bufferHeight = (int) (viewHeight * 1.4f);
        marginX = (bufferWidth - viewWidth) / 2;
        marginY = (bufferHeight - viewHeight) / 2;
        if (imageRect == null) {
            return;
        }
        // When the image fits in the view it is not windowed; the cache draws it in one pass and
        // offset and clipRect stay unused.
        if (imageRect.width() <= viewWidth && imageRect.height() <= viewHeight) {
            refreshAll();
            return;
        }
        // Starts at the image's top-left corner with a buffer-sized clipRect cut to the image,
        // e.g. a 2000x500 image gives clipRect 0,0 to 1512,500.
        offset.set(0, 0);
        clipRect.left = 0;
        clipRect.right = imageRect.width() < bufferWidth ? imageRect.width() : bufferWidth;
        clipRect.top = 0;
        clipRect.bottom = imageRect.height() < bufferHeight ? imageRect.height() : bufferHeight;
        refresh();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The cache is released when the surface goes away.
        PreviewImageCache.getInstance().release();
    }

    /**
     * Refresh current view
     */
    private void refreshAll() {
        // lockCanvas returns null when the surface is not ready; only a real canvas is posted
        // back.
        Canvas canvas = holder.lockCanvas();
        PreviewImageCache.getInstance().drawImage(canvas);
        if (canvas != null) {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Preload necessary views according to current status
     */
    public void refresh() {
        // Same fit-in-view test as surfaceChanged, so whole-image previews are never redrawn from
        // the cached region.
        if (imageRect == null || (imageRect.width() <= viewWidth && imageRect.height() <= viewHeight)) {
            return;
        }
        /**
         * Preload the portion which will soon be use and reset cachedImageRect in PreviewImageCache
         */
        PreviewImageCache.getInstance().preload(getContext(), clipRect);
        // Extract area where cached Bitmap points to current drawable Bitmap
        Rect rect = PreviewImageCache.getInstance().getCachedRect();
        Bitmap bitmap = PreviewImageCache.getInstance().getCachedBitmap();
        if (rect == null || bitmap == null) {
            return;
        }
        // The cached bitmap starts at image point rect.left, so it is drawn shifted by the view's
        // offset: with rect.left 284 and offset.x 500 it is drawn at x -216, putting image column
        // 500 at the view's left edge.
        int offsetx = rect.left - offset.x;
        int offsety = rect.top - offset.y;
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            // CLEAR wipes every pixel to transparent so uncovered areas show nothing from the
            // previous frame, then SRC copies the bitmap pixels, alpha included.
            paint.setXfermode(clearMode);
            canvas.drawPaint(paint);
            paint.setXfermode(srcMode);
            canvas.drawBitmap(bitmap, offsetx, offsety, paint);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Set imageRect boundary and refresh current view
     * @param x horizontal scroll distance
     * @param y vertical scroll distance
     */
    public void refresh(float x, float y) {
        if (imageRect == null || (imageRect.width() <= viewWidth && imageRect.height() <= viewHeight)) {
            return;
        }
        // Compound assignment truncates the float sum back to int.
        offset.x += x;
        offset.y += y;
        // Keep the offset within the image bounds
        if (offset.x <= 0) {
            offset.x = 0;
        } else if (offset.x + viewWidth > imageRect.width()) {
            offset.x = Math.max(0, imageRect.width() - viewWidth);
        }
        if (offset.y <= 0) {
            offset.y = 0;
        } else if (offset.y + viewHeight > imageRect.height()) {
            offset.y = imageRect.height() - viewHeight;
        }
        // clipRect only moves once the view leaves it, and nothing is preloaded here; the activity
        // calls refresh() on finger up to load it, so until then drawing uses the older cached
        // bitmap.
        if (!contains(offset, viewWidth, viewHeight)) {
            if (imageRect.width() <= bufferWidth) {
                clipRect.left = 0;
                clipRect.right = imageRect.width();
            } else {
                // Centres the buffer on the view where possible: offset.x 500 with margin 216
                // gives 284 to 1796, while offset.x 100 would start before 0, so the buffer is
                // pinned to 0 to 1512.
                if (offset.x - marginX >= 0) {
                    clipRect.left = offset.x - marginX;
                    clipRect.right = clipRect.left + bufferWidth;
                } else {
                    clipRect.left = 0;
                    clipRect.right = bufferWidth;
                }
            }
            // Same rule vertically: an image no taller than the buffer is taken whole, otherwise
            // the buffer is centred on the view or pinned to the top.
            if (imageRect.height() <= bufferHeight) {
                clipRect.top = 0;
                clipRect.bottom = imageRect.height();
            } else {
                if (offset.y - marginY >= 0) {
                    clipRect.top = offset.y - marginY;
                    clipRect.bottom = clipRect.top + bufferHeight;
                } else {
                    clipRect.top = 0;
                    clipRect.bottom = bufferHeight;
                }
            }
        }
        // Draws with whatever region the cache last loaded, which may not yet match the clipRect
        // just computed.
        Rect rect = PreviewImageCache.getInstance().getCachedRect();
        Bitmap bitmap = PreviewImageCache.getInstance().getCachedBitmap();
        if (rect == null || bitmap == null) {
            return;
        }
        int offsetx = rect.left - offset.x;
        int offsety = rect.top - offset.y;
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        paint.setXfermode(clearMode);
        canvas.drawPaint(paint);
        paint.setXfermode(srcMode);
        canvas.drawBitmap(bitmap, offsetx, offsety, paint);
        holder.unlockCanvasAndPost(canvas);
    }

    /**
     * Check if bufferBitmap contains current preview view
     * @param offset left, top in origin image
     * @param width view width
     * @param height view height
     * @return true if contains
     *          false if not
     */
    private boolean contains(Point offset, int width, int height) {
        // With clipRect 284 to 1796 across, offset.x 500 and width 1080 fit (500 + 1080 = 1580),
        // but offset.x 800 reaches 1880 and fails.
        int x = offset.x;
        int y = offset.y;
        Rect rect = clipRect;
        return rect.left <= x && x + width <= rect.right && rect.top <= y && y + height <= rect.bottom;
    }

}
