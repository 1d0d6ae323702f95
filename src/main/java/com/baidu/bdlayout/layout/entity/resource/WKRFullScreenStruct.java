/*
 * Carries a single full-screen flag as a WKResourceMetaStruct subtype: the constructor sets it and
 * isFullScreen reads it back.
 */
package com.baidu.bdlayout.layout.entity.resource;

/**
 * 全屏定义
 */
public class WKRFullScreenStruct extends WKResourceMetaStruct {

    public boolean fullScreen;

    public WKRFullScreenStruct(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * 是否全屏
     */
    public boolean isFullScreen() {
        return fullScreen;
    }
}
