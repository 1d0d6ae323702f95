/*
 * Fixed table of screen modes, each with an index and two flags. In ALL_MODES every entry sits at
 * the position equal to its index. SPLIT is the only mode that is not scrollable, and LANDSCAPE is
 * the only closable one.
 */
package app.state2;

public class ScreenMode {
    public static final ScreenMode PORTRAIT = new ScreenMode(0, true, false);
    @Deprecated
    public static final ScreenMode LANDSCAPE = new ScreenMode(1, true, true);
    public static final ScreenMode SPLIT = new ScreenMode(2, false, false);
    public static final ScreenMode FULLSCREEN = new ScreenMode(3, true, false);
    public static final ScreenMode FLOATING = new ScreenMode(4, true, false);

    /**
     * Order matters: lookups by position rely on ALL_MODES[i].index being i.
     */
    public static final ScreenMode[] ALL_MODES = new ScreenMode[]{
            PORTRAIT,
            LANDSCAPE,
            SPLIT,
            FULLSCREEN,
            FLOATING,
    };

    public int index;

    public boolean scrollable;
    public boolean closable;

    public ScreenMode(int index, boolean scrollable, boolean closable) {
        this.index = index;
        this.scrollable = scrollable;
        this.closable = closable;
    }
}
