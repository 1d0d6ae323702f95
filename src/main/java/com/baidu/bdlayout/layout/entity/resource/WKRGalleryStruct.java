/*
 * Describes a gallery as a rectangle given by x, y, width and height, with a cover index and a
 * data string; the constructor fills every field and each getter returns its field unchanged.
 */
package com.baidu.bdlayout.layout.entity.resource;

/**
 * 画廊
 */
public class WKRGalleryStruct extends WKResourceMetaStruct {

    // 横轴
    public int x;
    // 竖轴
    public int y;
    // 宽
    public int width;
    // 高
    public int height;
    // 封面索引值
    public int coverIndex;
    // 图片资源
    public String data;

    public WKRGalleryStruct(int x, int y, int width, int height, int coverIndex, String data) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // coverIndex is stored as given, with no range check.
        this.coverIndex = coverIndex;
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

    public int getCoverIndex() {
        return coverIndex;
    }

    public String getData() {
        return data;
    }
}
