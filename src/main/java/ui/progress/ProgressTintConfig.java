package ui.progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * What a {@link LayeredProgressDrawable} is built from: the empty and the filled star, how many
 * stars, and the tints of the background, secondary progress and progress layers.
 */
public class ProgressTintConfig {

    private final int tileCount;
    private final Drawable emptyDrawable;
    private final Drawable filledDrawable;
    private final ColorStateList secondaryTint;
    private final ColorStateList backgroundTint;
    private final ColorStateList progressTint;

    public ProgressTintConfig(Context context, int tileCount, int emptyRes, int filledRes,
                              ColorStateList secondaryTint, ColorStateList backgroundTint,
                              ColorStateList progressTint) {
        this(context, tileCount, ContextCompat.getDrawable(context, emptyRes),
                ContextCompat.getDrawable(context, filledRes), secondaryTint, backgroundTint, progressTint);
    }

    public ProgressTintConfig(Context context, int tileCount, Drawable emptyDrawable, Drawable filledDrawable,
                              ColorStateList secondaryTint, ColorStateList backgroundTint,
                              ColorStateList progressTint) {
        this.tileCount = tileCount;
        this.emptyDrawable = emptyDrawable;
        this.filledDrawable = filledDrawable;
        this.secondaryTint = secondaryTint;
        this.backgroundTint = backgroundTint;
        this.progressTint = progressTint;
    }

    /** Background (empty stars), secondary progress and progress (filled stars), each tiled. */
    public Drawable[] getDrawables() {
        return new Drawable[] {
                new TiledLevelDrawable(copyOf(emptyDrawable)),
                new TiledLevelDrawable(copyOf(filledDrawable)),
                new TiledLevelDrawable(copyOf(filledDrawable)),
        };
    }

    public int getTileCount() {
        return tileCount;
    }

    public ColorStateList getBackgroundTint() {
        return backgroundTint;
    }

    public ColorStateList getSecondaryTint() {
        return secondaryTint;
    }

    public ColorStateList getProgressTint() {
        return progressTint;
    }

    private static Drawable copyOf(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable.ConstantState state = drawable.getConstantState();
        return state != null ? state.newDrawable().mutate() : drawable;
    }
}
