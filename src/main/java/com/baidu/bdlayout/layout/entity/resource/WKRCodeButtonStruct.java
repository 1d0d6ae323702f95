/*
 * Holds a code button resource made of two integer rectangles, the plain x/y/width/height one and
 * the full-prefixed one, plus a file index, a background color and a data string. The constructor
 * sets all eleven fields, and the getters return them unchanged.
 */
package com.baidu.bdlayout.layout.entity.resource;

public class WKRCodeButtonStruct extends WKResourceMetaStruct {
    public int x;
    public int y;
    public int width;
    public int height;
    /**
     * The full rectangle is stored independently of the first one; nothing checks that one
     * contains the other or that the sizes are positive.
     */
    public int fullX;
    public int fullY;
    public int fullWidth;
    public int fullHeight;
    public int fileIndex;
    /**
     * The color is kept as a raw int, with no conversion or validation.
     */
    public int bgColor;
    public String data;

    /**
     * Arguments come in this order: the first box, the full box, fileIndex, bgColor, then data.
     * Because the first ten are all ints, swapping two of them still compiles.
     */
    public WKRCodeButtonStruct(int x, int y, int width, int height, int fullX, int fullY, int fullWidth, int fullHeight, int fileIndex, int bgColor, String data) {
        super();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.fullX = fullX;
        this.fullY = fullY;
        this.fullWidth = fullWidth;
        this.fullHeight = fullHeight;
        this.fileIndex = fileIndex;
        this.bgColor = bgColor;
        this.data = data;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getData() {
        return data;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public int getFullHeight() {
        return fullHeight;
    }

    public int getFullWidth() {
        return fullWidth;
    }

    public int getFullX() {
        return fullX;
    }

    public int getFullY() {
        return fullY;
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
