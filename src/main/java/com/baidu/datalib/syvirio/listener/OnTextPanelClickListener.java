package com.baidu.datalib.syvirio.listener;

/**
 * Choices made on the PPT text panel.
 */
public interface OnTextPanelClickListener {

    void onFontSelected(String font);

    void onFontColorSelected(String color);

    void onFontSizeSelected(String size);

    void onTextStyleSelected(String style);

    void onBoldClick();

    void onItalicClick();

    void onUnderlineClick();

    void onTextAlignSelected(String align);

    void onTextClose();
}
