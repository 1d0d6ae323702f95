/*
 * Pairs a file index with a page type code for a chapter page; the constructor sets both and the
 * getters return them unchanged.
 */
package com.baidu.bdlayout.layout.entity.resource;

/**
 * 章节页类型定义
 */
public class WKRPageTypeStruct extends WKResourceMetaStruct {
    // 文件索引
    public int fileIndex;
    // 页面类型
    public int pageType;

    public WKRPageTypeStruct(int fileIndex, int pageType) {
        this.fileIndex = fileIndex;
        this.pageType = pageType;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public int getPageType() {
        return pageType;
    }
}
