package com.baidu.datalib.docedit.listener;

/**
 * No callback carries a value, so the implementer must keep the current size and style.
 */
public interface OnFontSelectListener {
    void onFontSizeDown();

    void onFontSizeUp();

    void onFontReset();

    void onFontStyleSelected();
}
