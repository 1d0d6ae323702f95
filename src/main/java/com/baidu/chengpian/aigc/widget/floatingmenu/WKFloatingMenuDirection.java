package com.baidu.chengpian.aigc.widget.floatingmenu;

/**
 * The screen corner that the floating menu opens from.
 */
public enum WKFloatingMenuDirection {
    DIRECTION_TOP_LEFT,
    DIRECTION_TOP_RIGHT,
    DIRECTION_BOTTOM_LEFT,
    DIRECTION_BOTTOM_RIGHT
}
