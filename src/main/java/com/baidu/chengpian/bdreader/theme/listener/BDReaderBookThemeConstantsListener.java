/*
 * Contract for describing a reading theme. It covers a settable theme name, named keys for
 * background, font, text color, night mode, divider, primary, secondary and icon, and numeric page
 * color, text color, font size, line spacing and a color array.
 */
package com.baidu.chengpian.bdreader.theme.listener;

public interface BDReaderBookThemeConstantsListener {
    /**
     * 获取主题名称
     */
    public String getThemeName();

    /**
     * 设置主题名字；
     */
    public void setThemeName(String fontSize);

    public String getBackgroundName();

    public String getFontName();

    public String getTextColorName();

    public String getNightModeName();

    public String getDividerName();

    public String getPrimaryName();

    public String getSecondaryName();

    public String getIconName();

    /**
     * 获取主题背景图
     *
     * @return 主题背景图
     */
    public int getPageColor();

    /**
     * 获取主题字体颜色
     *
     * @return 字体
     */
    public int getTextColor();

    /**
     * 获取主题字体大小
     *
     * @return 主题字体大小
     */
    public int getFontSize();

    /**
     * 获取主题的颜色集合
     */
    public int[] getThemeColors();

    public int getLineSpacing();
}
