/*
 * Callbacks for the bold, italic, underline and strikethrough font buttons.
 */
package com.baidu.datalib.docedit.listener;

public interface OnFontSelectListener {
    void onBoldClick();

    void onItalicClick();

    void onUnderlineClick();

    void onStrikeClick();
}
