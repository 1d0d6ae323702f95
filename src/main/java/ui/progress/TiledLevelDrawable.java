package ui.progress;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Drawable that repeats until the view has filled its space.
 * Supports clipping.
 */
public class TiledLevelDrawable extends WrapperDrawable {

    public Drawable drawable;

    /**
     * A value of zero or less fills the width with as many intrinsic-width tiles as fit; a
     * positive value draws exactly that many tiles, evenly spaced.
     */
    public int tileCount = -1;
    public boolean clipEnabled = false;

    public TiledLevelDrawable(Drawable drawable) {
        super();
        this.drawable = drawable;
    }

    @Override
    public void drawTiles(Canvas canvas, int width, int height) {
        // Any exception while drawing is swallowed, leaving whatever tiles were already drawn.
        try {
            if (null == drawable) {
                return;
            }
            // The alpha and colour filter set on this wrapper are pushed onto the wrapped drawable
            // before each draw; a null filter leaves the wrapped one's filter as it is.
            drawable.setAlpha(alpha);

            final ColorFilter curColorFilter = getColorFilter();
            if (curColorFilter != null) {
                drawable.setColorFilter(curColorFilter);
            }
            int originalHeight = drawable.getIntrinsicHeight();
            // The canvas is scaled so the intrinsic height fills the given height, and later
            // widths are in unscaled units: height 48, intrinsic 24 and width 300 give scale 2 and
            // scaledWidth 150.
            float scale = (height * 1.0f) / originalHeight;
            canvas.scale(scale, scale);
            final float scaledWidth = width / scale;

            if (tileCount <= 0) {
                int originalWidth = drawable.getIntrinsicWidth();
                int tiledWidth = 0;
                // The last tile may run past scaledWidth: 40-wide tiles over 150 draw four tiles,
                // ending at 160.
                while (originalWidth > 0 && (float) tiledWidth < scaledWidth) {
                    drawable.setBounds(tiledWidth, 0, Math.round(tiledWidth + originalWidth), originalHeight);
                    drawable.draw(canvas);
                    tiledWidth += originalWidth;
                }
            } else {
                // Each tile gets an equal slot with the drawable centred in it, for example 150 /
                // 5 = 30.
                float tileWidth = scaledWidth / tileCount;

                clipToLevel(canvas, tileWidth, originalHeight);

                for (int i = 0; i < tileCount; i++) {
                    int w = drawable.getIntrinsicWidth();
                    final float originalMidX = (i + 0.5f) * tileWidth;
                    drawable.setBounds(Math.round(originalMidX - w / 2f), 0, Math.round(originalMidX + w / 2f), originalHeight);
                    drawable.draw(canvas);
                }
            }

        } catch (Exception e) {
            // Errors while drawing are ignored.
        }
    }

    /**
     * Clip the canvas to the current level.
     *
     * @param canvas The canvas to be clipped.
     * @param tileWidth The width of a tile.
     * @param tileHeight The height of a tile (required by clipRect).
     */
    public final void clipToLevel(Canvas canvas, float tileWidth, int tileHeight) {
        if (null == drawable) {
            return;
        }

        // No clipping without tiles, at the full level of 10000, or when clipping is disabled.
        final int level = getLevel();
        if (tileCount <= 0 || level == 10000 || !isClipEnabled()) {
            return;
        }

        // Levels 0 to 10000 are split per tile with integer division, so tileCount 5 gives 2000
        // and tileCount 3 gives 3333.
        final int tilesPerLevel = 10000 / tileCount;

        final int lastCompleteTileIndex = level / tilesPerLevel;

        // Center the drawable in the tile.
        final float horizontalPad = (tileWidth - drawable.getIntrinsicWidth()) / 2f;

        final float percentComplete = 1f * (level % tilesPerLevel) / tilesPerLevel;
        // The left pad is added so a partial fill starts at the drawable's edge rather than the
        // slot's; tileWidth 30, intrinsic 20 and level 4500 give pad 5, fraction 0.25, width 10
        // and rightEdge 2*30+10 = 70.
        final float widthComplete = 0 >= percentComplete ? 0 : horizontalPad + percentComplete * drawable.getIntrinsicWidth();

        final float completeTileWidth = lastCompleteTileIndex * tileWidth;

        final float rightEdge = completeTileWidth + widthComplete;

        // Drawn starting at 0,0.
        canvas.clipRect(0, 0, rightEdge, tileHeight);
    }

    /**
     * Retrieve the wrapped {@link android.graphics.drawable.Drawable}.
     *
     * @return The wrapped drawable, may be null.
     */
    public Drawable getDrawable() {
        return drawable;
    }

    public boolean isClipEnabled() {
        return clipEnabled;
    }

    public void setClipEnabled(boolean clip) {
        this.clipEnabled = clip;
    }

    public void setTileCount(int tileCount) {
        this.tileCount = tileCount;
        invalidateSelf();
    }

    @NonNull
    @Override
    public Drawable mutate() {
        if (drawable != null) {
            drawable = drawable.mutate();
        }

        return this;
    }
}
