package com.baidu.datalib.syvirio.listener;

/**
 * Alignment and layering of selected PPT elements on the slide.
 */
public interface OnOutsideAlignPanelClickListener {

    void alignLeft();

    void alignRight();

    void alignVertical();

    void moveUp();

    void moveDown();

    void moveToTop();

    void alignBottom();

    void alignHorizontal();

    void moveToBottom();

    void alignTop();
}
