package com.baidu.datalib.syvirio.listener;

/**
 * Colour picked for a shape on a PPT slide.
 */
public interface OnShapeColorClickListener {

    void onColorSelected(String shapeColor);
}
