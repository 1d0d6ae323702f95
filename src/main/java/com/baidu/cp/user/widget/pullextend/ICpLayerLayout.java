package com.baidu.cp.user.widget.pullextend;

/**
 * States of a pull-out layer: NONE before any pull, RESET when folded back, EXPEND when opened.
 */
public interface ICpLayerLayout {
    enum State {
        NONE,
        RESET,
        EXPEND
    }
}
