package com.baidu.datalib.docedit.listener;

/**
 * Paragraph actions of the bottom panel: alignment, indent and list style.
 */
public interface OnParagraphSelectListener {
    void onAlignLeft();

    void onAlignCenter();

    void onAlignRight();

    void onAlignJustify();

    void onIndent();

    void onOutdent();

    void onBulletList();

    void onOrderedList();
}
