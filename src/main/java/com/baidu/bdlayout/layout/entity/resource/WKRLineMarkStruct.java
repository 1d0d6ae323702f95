/*
 * Records a marked line: an offset array, a notation tag, a vertical position and height, and a
 * selection string with a flag for a custom string. It holds only y and height, with no x or
 * width, and each getter returns its stored value as it is.
 */
package com.baidu.bdlayout.layout.entity.resource;

/**
 * 整行数据
 */
public class WKRLineMarkStruct extends WKResourceMetaStruct {
    /**
     *  偏移信息
     */
    public int[] offsetInfo;

    /**
     *  标记信息
     */
    public int notationTag;

    /**
     * Y轴
     */
    public int y;

    /**
     *  高度
     */
    public int height;

    /**
     *  是否有自定义字符串
     */
    public boolean haveCustomStr;

    /**
     *  选择字符串
     */
    public String selectString;

    public WKRLineMarkStruct(int[] offsetInfo, int notationTag, int y,
                             int height, boolean haveCustomStr, String selectString) {
        // The array reference is stored, not copied, so later changes to the caller's array show
        // through getOffsetInfo.
        this.offsetInfo = offsetInfo;
        this.notationTag = notationTag;
        this.y = y;
        this.height = height;
        this.haveCustomStr = haveCustomStr;
        this.selectString = selectString;
    }

    public int getHeight() {
        return height;
    }

    public int getNotationTag() {
        return notationTag;
    }

    public int[] getOffsetInfo() {
        return offsetInfo;
    }

    public String getSelectString() {
        return selectString;
    }

    public int getY() {
        return y;
    }

    public boolean isHaveCustomStr() {
        return haveCustomStr;
    }
}
