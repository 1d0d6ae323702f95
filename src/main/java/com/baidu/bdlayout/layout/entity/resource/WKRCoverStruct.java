/*
 * Holds a cover resource string and a flag for whether the cover fills the screen, as a subtype of
 * WKResourceMetaStruct.
 */
package com.baidu.bdlayout.layout.entity.resource;

/**
 * 封面数据
 */
public class WKRCoverStruct extends WKResourceMetaStruct {
    // 封面资源
    public String data;
    // 是否铺满屏
    public boolean fullScreen;

    /**
     * Stores both values as given, with no check on data.
     */
    public WKRCoverStruct(String data, boolean fullScreen) {
        this.data = data;
        this.fullScreen = fullScreen;
    }

    /**
     * 封面资源
     */
    public String getData() {
        return data;
    }

    /**
     * 是否满屏
     */
    public boolean isFullScreen() {
        return fullScreen;
    }
}
