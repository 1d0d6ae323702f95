/*
 * Builds a three-layer progress drawable from a config's drawables and tags the layers with the
 * platform background, secondary-progress and progress ids so that a progress bar can find them.
 * It then applies the tile count, clipping and tints to each layer. getLayer casts whatever is
 * found by id to TiledLevelDrawable, so every layer the config supplies must be of that type.
 */
package ui.progress;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * A layered drawable with background, secondary progress and progress layers,
 * each of them a {@link TiledLevelDrawable}.
 */
public class LayeredProgressDrawable extends LayerDrawable {

    public LayeredProgressDrawable(ProgressTintConfig config) {
        // setId addresses layers by index, so the order of the config's array decides which
        // drawable gets which id.
        super(config.getDrawables());

        setId(0, android.R.id.background);

        setId(1, android.R.id.secondaryProgress);

        setId(2, android.R.id.progress);

        // This must run after the ids are set, because applyConfig looks each layer up by id.
        applyConfig(config);
    }

    @SuppressLint("NewApi")
    public final TiledLevelDrawable getLayer(int layer) {
        return (TiledLevelDrawable) findDrawableByLayerId(layer);
    }

    public float getAspectRatio() {
        // The ratio comes from the drawable wrapped by the progress layer; for example, 48 by 24
        // gives 2.0.
        Drawable firstFrame = getLayer(android.R.id.progress).getDrawable();

        if (firstFrame == null) {
            return 1;
        }
        return (float) firstFrame.getIntrinsicWidth() / firstFrame.getIntrinsicHeight();
    }

    public final void applyConfig(ProgressTintConfig config) {
        TiledLevelDrawable background = getLayer(android.R.id.background);
        TiledLevelDrawable secondary = getLayer(android.R.id.secondaryProgress);
        TiledLevelDrawable progress = getLayer(android.R.id.progress);

        // The background track is drawn whole, while the two progress layers are clipped to their
        // current level when tiled.
        background.setClipEnabled(false);
        secondary.setClipEnabled(true);
        progress.setClipEnabled(true);

        background.setTileCount(config.getTileCount());
        secondary.setTileCount(config.getTileCount());
        progress.setTileCount(config.getTileCount());

        // A null tint leaves that layer's existing tint unchanged.
        if (config.getBackgroundTint() != null) {
            background.setTintList(config.getBackgroundTint());
        }
        if (config.getSecondaryTint() != null) {
            secondary.setTintList(config.getSecondaryTint());
        }
        if (config.getProgressTint() != null) {
            progress.setTintList(config.getProgressTint());
        }

    }


    /**
     * Only the tile count changes here; each layer invalidates itself, and clipping and tints stay
     * as they are.
     */
    public void setTileCount(int count) {
        getLayer(android.R.id.background).setTileCount(count);
        getLayer(android.R.id.secondaryProgress).setTileCount(count);
        getLayer(android.R.id.progress).setTileCount(count);
    }
}
