/*
 * Holds a link area: its rectangle, a background color, a file index, a notation tag, extended
 * width and height, and a data string. Every field is public and set by the constructor, and each
 * getter returns its field unchanged.
 */
package com.baidu.bdlayout.layout.entity.resource;

/**
 * 链接定义
 */
public class WKRHrefStruct extends WKResourceMetaStruct {

    // 横轴
    public int x;
    // 竖轴
    public int y;
    // 宽
    public int width;
    // 高
    public int height;
    // 背景颜色
    public int bgColor;
    // 文件索引
    public int fileIndex;
    // 标记信息
    public int notationTag;
    // 扩展宽
    public int extendWidth;
    // 扩展高
    public int extendHeight;
    // 数据
    public String data;

    /**
     * The parameter order puts fileIndex before bgColor, unlike the field declaration order, so
     * callers must pass them in this order; both are int, so swapping them would still compile.
     */
    public WKRHrefStruct(int x, int y, int width, int height,int fileIndex, int bgColor, int notationTag,
                         int extendWidth, int extendHeight, String data) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.fileIndex = fileIndex;
        this.bgColor = bgColor;
        this.notationTag = notationTag;
        this.extendWidth = extendWidth;
        this.extendHeight = extendHeight;
        this.data = data;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getNotationTag() {
        return notationTag;
    }

    public int getExtendWidth() {
        return extendWidth;
    }

    public int getExtendHeight() {
        return extendHeight;
    }

    public String getData() {
        return data;
    }
}
