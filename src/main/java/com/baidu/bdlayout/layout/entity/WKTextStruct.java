/*
 * Holds one run of laid-out text. The constructor fixes the paint attributes, and the setters fill
 * in glyph spacing, rotation and the text range afterwards. isPaintEqual compares those paint
 * attributes with another meta struct, so a caller can tell whether two runs share the same paint.
 * Every field is public and the setters overwrite it without checks, so each field keeps whatever
 * value was last written. Until it is set, a numeric field reads zero and textContent reads null.
 */
package com.baidu.bdlayout.layout.entity;

import android.graphics.Typeface;

public class WKTextStruct extends WKMetaStruct {

    public Typeface paintTypeface;
    public float paintSize;
    public boolean paintBold;
    public boolean paintItalic;
    public boolean paintUnderline;
    public int paintColor;
    public float leftSpace;
    public float rightSpace;
    public float rotateDegrees; //选中的文字旋转角度
    public float rotatePx; //旋转的中心点px
    public float rotatePy; //旋转的中心点py
    /**
     * Only setRotateInfo turns this flag on, and nothing here turns it off again, so a struct
     * stays marked as rotated once rotation has been set.
     */
    public boolean isRotate = false; //选中的文字是否需要旋转
    public String textContent; // 当前text metaStruct保存的字符串
    public int textStart;       // 当前text metaStruct对应的字符串的起始index
    public int textEnd;         // 当前text metaStruct对应的字符串的终止index
    public float textX;
    public float textY;
    /**
     * This field is written only by setCharWidth and read by getCharWidth; it stays 0 until it is
     * set.
     */
    public float chartwidth; // 字符宽度


    /**
     * Only paint attributes are taken here; spacing, rotation, text range and char width keep
     * their default zero or null values until the setters run.
     */
    public WKTextStruct(Typeface typeface, float paintSize, boolean paintBold, boolean paintItalic, boolean paintUnderline, int paintColor) {
        super();
        this.paintTypeface = typeface;
        this.paintSize = paintSize;
        this.paintBold = paintBold;
        this.paintItalic = paintItalic;
        this.paintUnderline = paintUnderline;
        this.paintColor = paintColor;
    }


    @Override
    public boolean isPaintEqual(WKMetaStruct lastTextStruct) {
        // This returns false for any other WKMetaStruct subtype and whenever this run's typeface
        // is null, so two runs that both have a null typeface are never equal.
        if (!(lastTextStruct instanceof  WKTextStruct) || paintTypeface == null)
            return  false;
        // The typeface is compared with equals and every other attribute with ==, so the float
        // sizes must match exactly; for example, 12.0f and 12.000001f count as different paints.
        return paintTypeface.equals(((WKTextStruct) lastTextStruct).getPaintTypeface())
                && paintSize == ((WKTextStruct) lastTextStruct).getPaintSize()
                && paintBold == ((WKTextStruct) lastTextStruct).isPaintBold()
                && paintItalic == ((WKTextStruct) lastTextStruct).isPaintItalic()
                && paintUnderline == ((WKTextStruct) lastTextStruct).isPaintUnderline()
                && paintColor == ((WKTextStruct) lastTextStruct).getPaintColor();
    }

    /**
     * @brief 该函数用于设置辅助选中文本的属性
     */
    public void setGlyphInfo(float leftSpace, float rightSpace) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    /**
     * @brief 该函数用于设置辅助选中文本旋转的属性
     */
    public void setRotateInfo(float rotateDegrees, float rotatePx, float rotatePy) {
        // Any call marks the run as rotated, even one with 0 degrees, because the flag is set
        // regardless of the values passed.
        this.isRotate = true;
        this.rotateDegrees = rotateDegrees;
        this.rotatePx = rotatePx;
        this.rotatePy = rotatePy;
    }

    /**
     * @brief 该函数用于设置辅助选择文本字符串的属性
     */
    public void setTextInfo(String textContent, int textStart, int textEnd, float textX, float textY) {
        // The range is stored exactly as given; nothing checks that textStart and textEnd lie
        // inside textContent or that textStart is no greater than textEnd.
        this.textContent = textContent;
        this.textStart = textStart;
        this.textEnd = textEnd;
        this.textX = textX;
        this.textY = textY;
    }

    public float getCharWidth() {
        return chartwidth;
    }

    public float getLeftSpace() {
        return leftSpace;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public float getPaintSize() {
        return paintSize;
    }

    public Typeface getPaintTypeface() {
        return paintTypeface;
    }

    public float getRightSpace() {
        return rightSpace;
    }

    public float getRotateDegrees() {
        return rotateDegrees;
    }

    public float getRotatePx() {
        return rotatePx;
    }

    public float getRotatePy() {
        return rotatePy;
    }

    public String getTextContent() {
        return textContent;
    }

    public int getTextEnd() {
        return textEnd;
    }

    public int getTextStart() {
        return textStart;
    }

    public float getTextX() {
        return textX;
    }

    public float getTextY() {
        return textY;
    }

    public boolean isPaintBold() {
        return paintBold;
    }

    public boolean isPaintItalic() {
        return paintItalic;
    }

    public boolean isPaintUnderline() {
        return paintUnderline;
    }

    public boolean isRotate() {
        return isRotate;
    }

    /**
     * Only the x position changes; textY, the string and its range keep their earlier values.
     */
    public void reSetTextX(final float textxx) {
        this.textX = textxx;
    }

    public void setCharWidth(final float chartwidth) {
        this.chartwidth = chartwidth;
    }
}
