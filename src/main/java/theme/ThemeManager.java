package theme;

import android.graphics.Color;

/**
 * The reading themes of the reader: which one is chosen, and the background and text colours of
 * each. Mode {@link #MODE_NIGHT} is the night theme.
 */
public class ThemeManager {

    public static final int MODE_NIGHT = 4;

    private static final int[] BACKGROUND_COLORS = {
            Color.parseColor("#FFFFFF"), Color.parseColor("#F6EFDC"), Color.parseColor("#E3EDE1"),
            Color.parseColor("#DCE6F0"), Color.parseColor("#1F2023")
    };
    private static final int[] TEXT_COLORS = {
            Color.parseColor("#222222"), Color.parseColor("#3A2F1B"), Color.parseColor("#1F3320"),
            Color.parseColor("#1B2A3A"), Color.parseColor("#55585C")
    };

    private static volatile ThemeManager instance;

    private int themeIndex;

    public static ThemeManager getInstance() {
        if (instance == null) {
            synchronized (ThemeManager.class) {
                if (instance == null) {
                    instance = new ThemeManager();
                }
            }
        }
        return instance;
    }

    public void setThemeIndex(int index) {
        if (index >= 0 && index < BACKGROUND_COLORS.length) {
            this.themeIndex = index;
        }
    }

    public int getThemeIndex() {
        return themeIndex;
    }

    public int getCurrentTheme() {
        return themeIndex;
    }

    public int getThemeMode() {
        return themeIndex;
    }

    public int getMode() {
        return themeIndex;
    }

    public int getBackgroundType() {
        return themeIndex;
    }

    public int getBackgroundColor() {
        return BACKGROUND_COLORS[themeIndex];
    }

    public int getNightBackgroundColor() {
        return BACKGROUND_COLORS[MODE_NIGHT];
    }

    /** The text colour of the theme; throws for a theme that does not exist. */
    public int getTextColor(int theme) {
        return TEXT_COLORS[theme];
    }
}
