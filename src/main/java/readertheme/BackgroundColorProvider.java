package readertheme;

import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.readermodule.R;

import theme.ThemeManager;

/**
 * The page background of the reader for the chosen theme: its colour, its colour resource, and the
 * fade masks drawn over code blocks that run past the page edge.
 */
public final class BackgroundColorProvider {

    private BackgroundColorProvider() {
    }

    private static boolean isNight() {
        return ReaderThemeConfig.isNightMode || ThemeManager.getInstance().getThemeIndex() == ThemeManager.MODE_NIGHT;
    }

    /** The index of the chosen reading theme. */
    public static int getThemeType() {
        return isNight() ? ThemeManager.MODE_NIGHT : ThemeManager.getInstance().getThemeIndex();
    }

    /** The page style handed to the page views; the same index as {@link #getThemeType()}. */
    public static int getPageStyle() {
        return getThemeType();
    }

    /** The page background as a colour value. */
    public static int getBackgroundColor() {
        ThemeManager manager = ThemeManager.getInstance();
        return isNight() ? manager.getNightBackgroundColor() : manager.getBackgroundColor();
    }

    /** The page background as a colour resource. */
    public static int getBackgroundColorRes() {
        return isNight() ? R.color.reader_page_background_black : R.color.reader_white;
    }

    public static int getHorizontalMaskRes() {
        return isNight() ? R.drawable.bdreader_code_mask_horizontal_night : R.drawable.bdreader_code_mask_horizontal;
    }

    public static int getVerticalMaskRes() {
        return isNight() ? R.drawable.bdreader_code_mask_vertical_night : R.drawable.bdreader_code_mask_vertical;
    }
}
