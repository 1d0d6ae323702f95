package com.baidu.datalib.syvirio.listener;

/**
 * Alignment of the content inside a selected PPT element.
 */
public interface OnInsideAlignPanelClickListener {

    void onAlignLeft();

    void onAlignCenter();

    void onAlignRight();

    void onAlignTop();

    void onAlignStyleSelected(String style);

    void onAlignBottom();

    void onAlignMiddle();

    void onDistributeHorizontal();

    void onDistributeVertical();
}
