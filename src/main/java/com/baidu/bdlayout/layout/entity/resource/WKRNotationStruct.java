/*
 * Holds a text notation as a tag, a two-dimensional array of rectangle data, and a selection
 * string with a flag for a custom string; the constructor sets the values and getters read them.
 */
package com.baidu.bdlayout.layout.entity.resource;

/**
 * 指定标记，用于标记文本
 */
public class WKRNotationStruct extends WKResourceMetaStruct {

    /**
     *  标记信息
     */
    public int notationTag;

    /**
     *  矩形
     */
    public int[][] rectData;

    /**
     *  是否有自定义字符串
     */
    public boolean haveCustomStr;

    /**
     *  选择字符串
     */
    public String selectString;

    public WKRNotationStruct(int notationTag, int[][] rectData, boolean haveCustomStr, String selectString) {
        this.notationTag = notationTag;
        // The nested array is kept by reference, so getRectData returns the caller's own rows.
        this.rectData = rectData;
        this.haveCustomStr = haveCustomStr;
        this.selectString = selectString;
    }

    public int getNotationTag() {
        return notationTag;
    }

    public int[][] getRectData() {
        return rectData;
    }

    public String getSelectString() {
        return selectString;
    }

    public boolean isHaveCustomStr() {
        return haveCustomStr;
    }
}
