/*
 * Draws the current progress as a whole-number percentage in bold white text centred on the seek
 * bar's thumb. The constructor sets up the paint once. Each onDraw reuses that paint and the
 * thumbBounds rect: it draws the standard bar first, then measures the text and places it over the
 * thumb.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.baidu.chengpian.uniformcomponent.R;

import java.util.Locale;

public class TextThumbSeekBar extends SeekBar {
    public Rect thumbBounds = new Rect();
    public TextPaint textPaint;
    /**
     * Thumb width in pixels, read from a dimension resource, used to shift the text so it tracks
     * the thumb's centre.
     */
    public int thumbSize = getResources().getDimensionPixelSize(R.dimen.thumb_size);

    public TextThumbSeekBar(Context context) {
        this(context, null);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.thumb_text_size));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // The standard bar and thumb are drawn first, so the text is painted on top of them.
        super.onDraw(canvas);
        //计算滑块百分比
        float percent = (float) getProgress() / getMax();
        //滑块上显示的百分比文字
        String text = new StringBuilder().append(String.format(Locale.getDefault(), "%.0f", 100 * percent)).append("%").toString();
        //获取文字边界
        textPaint.getTextBounds(text, 0, text.length(), thumbBounds);
        // Each side's padding is reduced by the thumb offset before the track length is worked
        // out.
        int paddingLeft = getPaddingLeft() - getThumbOffset();
        int paddingRight = getPaddingRight() - getThumbOffset();
        // Example with width 500, zero net padding and thumbSize 40: at 0% x is 20, at 50% x is
        // 250, at 100% x is 480. The text stays half a thumb inside each end.
        float x = (getWidth() - paddingLeft - paddingRight) * percent + paddingLeft + thumbSize * (0.5f - percent);//滑块中央x坐标
        // The baseline sits half the text height below the vertical centre, so the glyphs appear
        // vertically centred.
        float y = getHeight() / 2f + thumbBounds.height() / 2f;
        canvas.drawText(text, x, y, textPaint);
    }

}
