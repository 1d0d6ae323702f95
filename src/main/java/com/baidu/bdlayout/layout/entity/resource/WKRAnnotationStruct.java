/*
 * Holds an annotation resource as an integer position and size, together with a font size, a font
 * name and a data string. The constructor sets all of them once, and they are exposed both as
 * public fields and through plain getters.
 */
package com.baidu.bdlayout.layout.entity.resource;

public class WKRAnnotationStruct extends WKResourceMetaStruct {

    public int x;
    public int y;
    public int width;
    public int height;
    public int fontSize;
    public String fontName;
    public String data;

    /**
     * Arguments are stored unchanged, with no validation, so either string may be null.
     */
    public WKRAnnotationStruct(int x, int y, int width, int height, int fontSize, String fontName, String data) {
        super();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.fontSize = fontSize;
        this.fontName = fontName;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String getFontName() {
        return fontName;
    }

    public int getFontSize() {
        return fontSize;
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
