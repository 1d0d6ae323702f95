/*
 * Draws up to four concentric stroked circles centred in the view, each with its own width and
 * colour read from XML attributes. readAttributes fills the eight fields and builds one shared
 * stroke paint. onDraw derives nested radii from the view's width and restyles that paint before
 * each circle. A circle whose width is 0 is skipped.
 */
package com.baidu.chengpian.newcontentmodule.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.chengpian.newcontentmodule.R;

public class MultiRingView extends View {

    /**
     * Stroke widths in pixels, innermost first; a width of 0 means that ring is not drawn.
     */
    public int firstBorderWidth = 0;
    public int secondBorderWidth = 0;
    public int thirdBorderWidth = 0;
    public int fourthBorderWidth = 0;

    /**
     * Colours as packed ARGB ints, paired with the widths above; each is 0 when its attribute is
     * absent.
     */
    public int firstBorderColor = 0;
    public int secondBorderColor = 0;
    public int thirdBorderColor = 0;
    public int fourthBorderColor = 0;

    /**
     * Created only in readAttributes, so it stays null under the Context-only constructor. That
     * does no harm there, because all widths stay 0 and onDraw never reaches the paint.
     */
    public Paint paint;

    public MultiRingView(Context context) {
        super(context);
    }

    public MultiRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public MultiRingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    /**
     * Resolves the MultiCircleViewAttr attributes through the theme, with defStyle as the default
     * style attribute; missing sizes and colours fall back to 0.
     */
    public void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MultiCircleViewAttr,
                defStyle, 0);

        firstBorderWidth = typedArray.getDimensionPixelSize(R.styleable.MultiCircleViewAttr_first_border_width, 0);
        secondBorderWidth = typedArray.getDimensionPixelSize(R.styleable.MultiCircleViewAttr_second_border_width, 0);
        thirdBorderWidth = typedArray.getDimensionPixelSize(R.styleable.MultiCircleViewAttr_third_border_width, 0);
        fourthBorderWidth = typedArray.getDimensionPixelSize(R.styleable.MultiCircleViewAttr_fourth_border_width, 0);

        firstBorderColor = typedArray.getColor(R.styleable.MultiCircleViewAttr_first_border_color, 0);
        secondBorderColor = typedArray.getColor(R.styleable.MultiCircleViewAttr_second_border_color, 0);
        thirdBorderColor = typedArray.getColor(R.styleable.MultiCircleViewAttr_third_border_color, 0);
        fourthBorderColor = typedArray.getColor(R.styleable.MultiCircleViewAttr_fourth_border_color, 0);

        // The TypedArray is recycled once every value is read, and it must not be read after this.
        typedArray.recycle();

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The centre uses the height, but every radius below is derived from the width alone.
        int x = getWidth() / 2;
        int y = getHeight() / 2;

        // Simplifies to half the width minus the second, third and fourth widths, so the outermost
        // radius ends at half the width. Example: a width of 100 with widths 2, 3, 4, 5 gives
        // radii 38, 41, 45 and 50.
        int firstRadius = getWidth() / 2 - firstBorderWidth - secondBorderWidth - thirdBorderWidth - fourthBorderWidth + firstBorderWidth;
        int secondRadius = firstRadius + secondBorderWidth;
        int thirdRadius = secondRadius + thirdBorderWidth;
        int fourthRadius = thirdRadius + fourthBorderWidth;

        if (firstBorderWidth > 0) {
            paint.setStrokeWidth(firstBorderWidth);
            paint.setColor(firstBorderColor);
            // Each circle is drawn at its radius minus its own width, and the stroke straddles
            // that path by half the width on each side. With the example above the drawn radii are
            // 36, 38, 41 and 45.
            canvas.drawCircle(x, y, firstRadius - firstBorderWidth , paint);
        }
        if (secondBorderWidth > 0) {
            paint.setStrokeWidth(secondBorderWidth);
            paint.setColor(secondBorderColor);
            canvas.drawCircle(x, y, secondRadius - secondBorderWidth, paint);
        }
        if (thirdBorderWidth > 0) {
            paint.setStrokeWidth(thirdBorderWidth);
            paint.setColor(thirdBorderColor);
            canvas.drawCircle(x, y, thirdRadius - thirdBorderWidth, paint);
        }
        if (fourthBorderWidth > 0) {
            paint.setStrokeWidth(fourthBorderWidth);
            paint.setColor(fourthBorderColor);
            canvas.drawCircle(x, y, fourthRadius - fourthBorderWidth, paint);
        }
    }
}
