package com.baidu.chengpian.h5module.hades.view.widget.pullextend;

/**
 * States of a pull-out layer: NONE before anything happened, RESET when folded back, EXPEND when
 * pulled out to the list height.
 */
public interface ILayerLayout {
    enum State {
        NONE,
        RESET,
        EXPEND
    }
}
