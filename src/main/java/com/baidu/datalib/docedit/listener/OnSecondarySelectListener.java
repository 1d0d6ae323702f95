package com.baidu.datalib.docedit.listener;

/**
 * 二级面板选择回调
 */
public interface OnSecondarySelectListener {
    // 样式
    void onSecondaryStyleSelected(String style);

    // 颜色
    void onSecondaryColorSelected(String color);

    // 字号
    void onSecondarySizeSelected(String size);

    // 字体
    void onSecondaryFontSelected(String font);

    // 行距
    void onSecondaryLineSelected(String line);
}
