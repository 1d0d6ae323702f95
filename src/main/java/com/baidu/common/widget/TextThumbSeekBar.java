/*
 * Seek bar that paints its progress as a rounded whole percentage, in bold white centered text,
 * over the thumb. All three constructors end in the three-argument one, which builds the shared
 * text paint. Each onDraw lets the stock bar draw first. It then measures the label into the
 * reused bounds rect and places it along the track by the progress fraction.
 */
package com.baidu.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.baidu.chengpian.uniformcomponent.R;

import java.util.Locale;

@SuppressLint("AppCompatCustomView")
public class TextThumbSeekBar extends SeekBar {

    public TextPaint textPaint;
    public Rect textBounds = new Rect();
    /**
     * Pixel size of the thumb_size dimension. onDraw shifts the label right by half of it at 0%,
     * left by half of it at 100%, and not at all at 50%.
     */
    public int thumbTextOffset = getResources().getDimensionPixelSize(R.dimen.thumb_size);


    public TextThumbSeekBar(Context context) {
        this(context, null);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint = new TextPaint();
        textPaint.setColor(0xffffffff);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.thumb_text_size));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String showText;
        // For progress 30 and max 200 this is 0.15, which is formatted as "15%".
        float maxInt = (float) getProgress() / (float) getMax();
        showText = new StringBuilder()
                .append(String.format(Locale.getDefault(), "%.0f", maxInt * 100))
                .append("%")
                .toString();

        textPaint.getTextBounds(showText, 0, showText.length(), textBounds);

        int startX = getPaddingLeft() - getThumbOffset();
        // Track span: the width minus both paddings, with the thumb offset added back on each
        // side.
        int right = getWidth() - startX - (getPaddingRight() - getThumbOffset());

        // Draw the progress percentage over the thumb, vertically centered
        canvas.drawText(showText, startX + maxInt * right + thumbTextOffset * (0.5f - maxInt),
                getHeight() / 2.0f + textBounds.height() / 2.0f, textPaint);
    }
}
