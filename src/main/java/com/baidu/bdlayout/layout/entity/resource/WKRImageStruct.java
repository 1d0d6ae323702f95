/*
 * Describes an image node: a file index, an image type, a source width, a placed rectangle and a
 * data string. The constructor assigns each of the eight values as given and the getters return
 * them unchanged; nothing is checked or derived.
 */
package com.baidu.bdlayout.layout.entity.resource;

/**
 * 图片节点
 */
public class WKRImageStruct extends WKResourceMetaStruct {
    // 文件索引
    public int fileIndex;
    // 图片类型
    public int imageType;
    // 图片源宽度
    public int sourceWidth;
    // 横轴
    public int x;
    // 竖轴
    public int y;
    // 宽
    public int width;
    // 高
    public int height;
    // 图片资源
    public String data;

    public WKRImageStruct(int fileIndex, int imageType, int sourceWidth, int x, int y, int width, int height, String data) {
        this.fileIndex = fileIndex;
        this.imageType = imageType;
        // sourceWidth is kept apart from width, so the two can differ; no scaling between them is
        // computed here.
        this.sourceWidth = sourceWidth;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.data = data;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public int getImageType() {
        return imageType;
    }

    public int getSourceWidth() {
        return sourceWidth;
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

    public String getData() {
        return data;
    }
}
