/*
 * Holds a button resource as an integer box (x, y, width, height), a file index and a data string.
 * The constructor copies each argument into a public field, and each getter returns its field
 * unchanged.
 */
package com.baidu.bdlayout.layout.entity.resource;

public class WKRButtonStruct extends WKResourceMetaStruct {
    public int x;
    public int y;
    public int width;
    public int height;
    public int fileIndex;
    public String data;

    /**
     * The file index and box are stored without any range or sign checks.
     */
    public WKRButtonStruct(int x, int y, int width, int height, int fileIndex, String data) {
        super();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.fileIndex = fileIndex;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
