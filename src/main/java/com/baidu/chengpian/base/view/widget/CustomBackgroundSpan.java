/*
 * Draws a span of text as a filled rounded label with its own text color and, optionally, its own
 * text size. Values come from the Builder (gray background, white text, every length zero) or the
 * full constructor. Lengths are kept in dp and size in sp, and are converted to pixels on every
 * measure and draw through DeviceUtils2. getSize reserves text width plus padding on both sides
 * plus a right margin. draw fills only the text and padding part, so the margin stays an empty
 * gap. Both methods change the shared Paint and restore it before returning.
 */
package com.baidu.chengpian.base.view.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

/**
 * 自定义颜色和样式的span
 */
public class CustomBackgroundSpan extends ReplacementSpan {
    public @ColorInt
    int backgroundColor;

    public @ColorInt
    int textColor;

    /**
     * In sp; zero keeps the Paint's current size.
     */
    public float textSize;

    public float cornerRadius;

    public float horizontalPadding;

    public float textVerticalOffset;

    public float backgroundRightMargin;

    public float backgroundVerticalOffset;

    /**
     * In dp; zero makes the background as tall as the line.
     */
    public float backgroundHeight;

    public static class Builder {
        /**
         * Defaults: gray background, white text, all sizes and offsets zero.
         */
        public Builder() {
            this.backgroundColor = Color.GRAY;
            this.textColor = Color.WHITE;
            this.textSize = 0;
            this.cornerRadius = 0;
            this.horizontalPadding = 0;
            this.textVerticalOffset = 0;
            this.backgroundRightMargin = 0;
            this.backgroundVerticalOffset = 0;
            this.backgroundHeight = 0;
        }

        public Builder setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

       public Builder setTextColor(@ColorInt int textColor) {
           this.textColor = textColor;
            return this;
        }

        public Builder setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setHorizontalPadding(float horizontalPadding) {
            this.horizontalPadding = horizontalPadding;
            return this;
        }

        public Builder setTextVerticalOffset(float textVerticalOffset) {
            this.textVerticalOffset = textVerticalOffset;
            return this;
        }

        public Builder setBackgroundRightMargin(float backgroundRightMargin) {
            this.backgroundRightMargin = backgroundRightMargin;
            return this;
        }

        public Builder setBackgroundVerticalOffset(float backgroundVerticalOffset) {
            this.backgroundVerticalOffset = backgroundVerticalOffset;
            return this;
        }

        public Builder setBackgroundHeight(float backgroundHeight) {
            this.backgroundHeight = backgroundHeight;
            return this;
        }


        public @ColorInt
        int backgroundColor;
        public @ColorInt
        int textColor;
        public float textSize;
        public float cornerRadius;
        public float horizontalPadding;
        public float textVerticalOffset;

        public float backgroundRightMargin;

        public float backgroundVerticalOffset;

        public float backgroundHeight;

        public CustomBackgroundSpan build() {
            return new CustomBackgroundSpan(this);
        }

    }

    /**
     * Reached only through Builder.build(); copies every builder value.
     */
    private CustomBackgroundSpan(@NonNull Builder builder) {
        this.backgroundColor = builder.backgroundColor;
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;
        this.cornerRadius = builder.cornerRadius;
        this.horizontalPadding = builder.horizontalPadding;
        this.textVerticalOffset = builder.textVerticalOffset;
        this.backgroundRightMargin = builder.backgroundRightMargin;
        this.backgroundVerticalOffset = builder.backgroundVerticalOffset;
        this.backgroundHeight = builder.backgroundHeight;
    }


    /**
     * Takes the same units as the Builder: colors as ints, size in sp, the rest in dp.
     */
    public CustomBackgroundSpan(int backgroundColor, int textColor, float textSize, float cornerRadius, float horizontalPadding, float textVerticalOffset,
                                float backgroundRightMargin, float backgroundVerticalOffset, float backgroundHeight) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.cornerRadius = cornerRadius;
        this.horizontalPadding = horizontalPadding;
        this.textVerticalOffset = textVerticalOffset;
        this.backgroundRightMargin = backgroundRightMargin;
        this.backgroundVerticalOffset = backgroundVerticalOffset;
        this.backgroundHeight = backgroundHeight;
    }

    private float dpToPx(float dp) {
        return DeviceUtils2.dpToPxGlobal(dp);
    }

    private float spToPx(float sp) {
        return DeviceUtils2.spToPx(sp);
    }

    /**
     * fm is left untouched, so line height comes from the surrounding text, and only the width is
     * reserved.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        // 记录原始文字大小
        float textBreadthNew = paint.getTextSize();
        // Measures at the same size draw uses, so the reserved width matches the drawn label.
        if (textSize != 0) {
            paint.setTextSize(spToPx(textSize));
        }
        // 背景色宽度
        float breadth = paint.measureText(text, start, end) + dpToPx(horizontalPadding) * 2 + dpToPx(backgroundRightMargin);
        // 恢复原始文字大小
        paint.setTextSize(textBreadthNew);
        // The cast truncates: text 40.6px, padding 8px, margin 4px gives 40.6 + 16 + 4 = 60.6,
        // reported as 60.
        return (int) breadth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        // 记录原始文字大小
        float textBreadthNew = paint.getTextSize();
        // Color and typeface are saved so the Paint, shared with the rest of the text, is restored
        // at the end.
        int bgOriginalColor = paint.getColor();
        Typeface oldTypeFace = paint.getTypeface();
        if (textSize != 0) {
            paint.setTextSize(spToPx(textSize));
        }
        // 测量文字宽度
        float textlength = paint.measureText(text, start, end);
        // 虽然传递进来了top、bottom，但这个属性只适用于这一行的范围，所以还需要自定义高度
        float lineHeight = bottom - top;
        float bgHeight;
        // A set height is used as is, even if taller than the line.
        if (backgroundHeight == 0) {
            bgHeight = lineHeight;
        } else {
            bgHeight = dpToPx(backgroundHeight);
        }
        // 背景在行内垂直居中
        float centeredTop = top + (lineHeight - bgHeight) / 2;
        float allTop = centeredTop + dpToPx(backgroundVerticalOffset);
        float allBottom = centeredTop + bgHeight + dpToPx(backgroundVerticalOffset);
        // backgroundRightMargin is left out here, so the margin counted in getSize shows as blank
        // space after the label.
        float allRight = x + textlength + dpToPx(horizontalPadding) * 2;
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        // 绘制背景
        canvas.drawRoundRect(new RectF(x, allTop, allRight, allBottom), dpToPx(cornerRadius), dpToPx(cornerRadius), paint);
        // 绘制文字
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        // Centers the ascent-to-descent box in the background; ascent is negative, so subtracting
        // it reaches the baseline. With allTop 14, bgHeight 40, ascent -28, descent 8: fontHeight
        // 36, baseline 14 + 2 + 28 = 44, plus the text offset.
        float baseLineY = allTop + (bgHeight - fontHeight) / 2 - fontMetrics.ascent + dpToPx(textVerticalOffset);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // Text starts after the left padding, inside the background.
        canvas.drawText(text, start, end, x + dpToPx(horizontalPadding), baseLineY, paint);
        // Restores size, color and typeface so later text drawn with this Paint is unaffected.
        paint.setTextSize(textBreadthNew);
        paint.setColor(bgOriginalColor);
        paint.setTypeface(oldTypeFace);
    }
}
