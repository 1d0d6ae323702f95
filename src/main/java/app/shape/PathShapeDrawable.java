/*
 * Draws a list of parsed path strings as filled shapes, coloring each path by its index.
 * setPathData parses the strings, and updateBounds measures their union so drawing shifts that
 * union to the drawable's top-left and the bounds shrink to fit it. Later setBounds calls with a
 * new size rescale the parsed originals against the base size. Opaque paint draws straight to the
 * canvas, while translucent paint renders into a cached bitmap that is redrawn only when marked
 * dirty.
 */
package app.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

import androidx.annotation.NonNull;

import pathutil.PathParser;

import loading.PaintedDrawable;

import java.util.ArrayList;
import java.util.List;

public class PathShapeDrawable extends PaintedDrawable {

    /**
     * Holds an off-screen copy of the shapes, used only when the paint is translucent.
     */
    public Bitmap cacheBitmap;
    /**
     * Set when colors, paths or the bitmap size change, so the next translucent draw re-renders
     * cacheBitmap.
     */
    public boolean dirty;

    /**
     * A scratch region shared by every instance; updateBounds overwrites it for each path, so its
     * content is only meaningful right after setPath.
     */
    public static final Region emptyRegion = new Region();
    /**
     * This clip spans the whole int range, so setPath keeps each path's full extent.
     */
    public static final Region clipRegion = new Region(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);

    /**
     * Current size of the path union; it starts at 1 and falls back to 1 when the union is empty.
     */
    public int boundsWidth = 1;
    public int boundsHeight = 1;

    /**
     * Size the original paths were measured at; setBounds divides the new size by it to get the
     * scale factor.
     */
    public int baseWidth;
    public int baseHeight;

    /**
     * Top-left of the path union, subtracted when drawing so the shapes start at the bounds'
     * corner.
     */
    public int offsetX = 0;
    public int offsetY = 0;

    /**
     * Holds the paths as parsed by setPathData; paths holds the copy scaled to the current size
     * and starts as the same list.
     */
    public List<Path> originalPaths;
    public List<Path> paths;
    public List<Integer> colors;
    public List<String> pathData;

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Rescales only when paths exist and the size differs from the union size; for example,
        // base 100x50 and setBounds(0,0,200,100) scale every original path by 2 on each axis.
        if (originalPaths != null && originalPaths.size() > 0 && (width != boundsWidth || height != boundsHeight)) {
            final int oldOffsetX = offsetX;
            final int oldOffsetY = offsetY;
            paths = PathParser.scalePaths(1f * width / baseWidth, (1.f * height / baseHeight), originalPaths, pathData);
            // For a non-empty union, updateBounds has already set the bounds to left/top plus the
            // union size, so the requested right and bottom are replaced and the super call is
            // skipped.
            if (updateBounds()) {
                return;
            }
            boundsWidth = width;
            boundsHeight = height;
            // For an empty union, the requested size is kept and the offset saved before
            // updateBounds is scaled by the same ratio.
            offsetX = (int) (1f * oldOffsetX * width / baseWidth);
            offsetY = (int) (1f * oldOffsetY * height / baseHeight);
        }
        super.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public PathShapeDrawable() {
        super();
    }

    /**
     * Reallocates only when the bitmap is missing or its size changed, and marks it dirty because
     * a new bitmap is blank.
     */
    public final void ensureBitmap(int width, int height) {
        if (cacheBitmap == null || width != cacheBitmap.getWidth() || height != cacheBitmap.getHeight()) {
            cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            dirty = true;
        }
    }

    public final void drawPaths(Canvas canvas) {
        // Moves the union's top-left to the bitmap origin.
        canvas.translate(-offsetX, -offsetY);
        if (paths == null) {
            return;
        }
        final int alpha = paint.getAlpha();
        for (int i = 0; i < paths.size(); i++) {
            // setColor also replaces the paint's alpha with the color's own, which is why the
            // alpha is saved and restored around the loop; paths past the end of colors reuse the
            // last color set.
            if (colors != null && i < colors.size()) {
                paint.setColor(colors.get(i));
            }
            canvas.drawPath(paths.get(i), paint);
        }
        paint.setAlpha(alpha);
    }

    // Computes the union bounds of all paths; returns true when they are non-empty and were applied.
    public boolean updateBounds() {
        // Nulls mean no path has been seen yet, so the first path's bounds seed each edge.
        Integer left = null, top = null, right=null, bottom=null;
        if (paths != null) {
            for (Path path : paths) {
                emptyRegion.setPath(path, clipRegion);
                Rect bounds = emptyRegion.getBounds();

                Integer t = top == null ? bounds.top : top;
                top = Math.min(t, bounds.top);

                Integer l = left == null ? bounds.left : left;
                left = Math.min(l, bounds.left);

                Integer r = right == null ? bounds.right : right;
                right = Math.max(r, bounds.right);

                Integer b = bottom == null? bounds.bottom: bottom;
                bottom = Math.max(b, bounds.bottom);
            }
        }

        // For example, path bounds (10,5)-(30,25) and (20,0)-(50,15) give offset (10,0) and size
        // 40x25.
        offsetX = left == null?0:left;
        offsetY = top == null?0:top;
        boundsWidth = right == null?0: (right - offsetX);
        boundsHeight = bottom == null?0: (bottom - offsetY);

        // A zero base means the path data was just set, so the measured size becomes the reference
        // for later scaling.
        if (baseWidth == 0) {
            baseWidth = boundsWidth;
        }

        if (baseHeight == 0) {
            baseHeight = boundsHeight;
        }

        Rect bounds = getBounds();

        if (boundsWidth != 0 && boundsHeight != 0) {
            // Keeps the current left/top and sizes the drawable to the union.
            super.setBounds(bounds.left, bounds.top, bounds.left + boundsWidth, bounds.top + boundsHeight);
            return true;
        } else {
            // Zero sizes are replaced by 1 so the divisions in setBounds stay finite.
            if (baseWidth == 0) baseWidth = 1;
            if (baseHeight == 0) baseHeight = 1;
            boundsHeight = 1;
            boundsWidth = 1;
            return false;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();

        // Translucent paint goes through the cached bitmap, which is then drawn with the paint so
        // its alpha applies to the combined image.
        if (paint.getAlpha() == 255) {
            canvas.save();
            // Places the union point (offsetX, offsetY) at the bounds' top-left; for example,
            // bounds left 50 and offsetX 10 shift the canvas by 40.
            canvas.translate(bounds.left - offsetX, bounds.top - offsetY);
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    if (colors != null && i < colors.size()) {
                        paint.setColor(colors.get(i));
                    }
                    canvas.drawPath(paths.get(i), paint);
                }
                // Undoes the alpha left by the last setColor, restoring the opaque alpha this
                // branch started with.
                paint.setAlpha(255);
            }
            canvas.restore();
        } else {
            ensureBitmap(width, height);
            if (dirty) {
                // Clears the bitmap to transparent first, because it is reused across redraws.
                cacheBitmap.eraseColor(0);
                drawPaths(new Canvas(cacheBitmap));
                dirty = false;
            }
            canvas.drawBitmap(cacheBitmap, bounds.left, bounds.top, paint);
        }
    }

    public void setColors(int... colors) {
        // Colors are matched to paths by index, and setting them forces the cached bitmap to be
        // redrawn.
        this.colors = new ArrayList<>();
        for (int color : colors) {
            this.colors.add(color);
        }
        dirty = true;
    }

    public boolean setPathData(String... data) {
        // Zeroing the base makes updateBounds adopt the new union size as the scaling reference.
        this.baseHeight = 0;
        this.baseWidth = 0;
        dirty = true;
        pathData = new ArrayList<>();
        // Both fields share one list until setBounds replaces paths with a rescaled copy.
        originalPaths = this.paths = new ArrayList<>();
        for (String item : data) {
            pathData.add(item);
            Path path = PathParser.parsePath(item);
            originalPaths.add(path);
        }
        // Returns false when the parsed paths have an empty or zero-area union, leaving a 1x1
        // union size.
        return updateBounds();
    }
}
