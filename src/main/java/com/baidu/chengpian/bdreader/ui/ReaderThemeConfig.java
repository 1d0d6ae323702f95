package com.baidu.chengpian.bdreader.ui;

/**
 * The display settings of the reader that its views read when they draw: night mode, the
 * background colour of the page and the no-image focus mode.
 */
public class ReaderThemeConfig {

    public static boolean isNightMode;
    public static boolean nightMode;
    public static boolean isNight;
    public static boolean useBackgroundColor;
    public static boolean isFocusNoImageMode;

    /** Switches night mode for every view that reads these settings. */
    public static void setNightMode(boolean night) {
        isNightMode = night;
        nightMode = night;
        isNight = night;
    }
}
