package com.baidu.datalib.docedit.listener;

/**
 * 二级面板选择回调
 */
public interface OnSecondarySelectListener {
    // 背景色
    void onBgColorSelected(String color);

    // 文字颜色
    void onFontColorSelected(String color);

    // 字号
    void onSecondarySizeSelected(String size);

    // 字体
    void onFontTypeSelected(String font);

    // 行距
    void onLineHeightSelected(String lineHeight);
}
