/*
 * Draws the text character by character with an extra gap when letterSpacing, read from XML or set
 * in code, is nonzero, and draws normally otherwise. The spaced path uses its own paint, seeded
 * from the view's typeface, size and color at construction. Later changes reach that paint only
 * through setPaintColor and setTextZoom.
 */
package com.baidu.sapi2.views.logindialog.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.baidu.passport.sapi2.R;

public class LoginSpacedEditText extends AppCompatEditText {

    public float letterSpacing = 0f;
    /**
     * 逐字绘制文字所用的画笔
     */
    public Paint paint = new Paint();

    public LoginSpacedEditText(Context context) {
        this(context, null);
    }

    public LoginSpacedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        readAttributes(attrs);
    }

    private void initPaint() {
        paint.setTypeface(getTypeface());
        paint.setTextSize(getTextSize());
        paint.setColor(getCurrentTextColor());
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.sapi_sdk_LoginSpacedEditText);
            letterSpacing = a.getDimension(R.styleable.sapi_sdk_LoginSpacedEditText_letterSpacing, 0);
            a.recycle();
        }
    }

    //按文字间距逐字绘制
    @Override
    public void onDraw(Canvas canvas) {
        // Any nonzero gap takes the loop below, which skips super.onDraw and paints only the
        // characters.
        if (letterSpacing == 0) {
            super.onDraw(canvas);
        } else {
            String s = getText().toString();
            float initX = getPaddingLeft();
            float y = getBaseline();
            for (int i = 0; i < s.length(); i++) {
                String letter = String.valueOf(s.charAt(i));
                canvas.drawText(letter, initX, y, paint);
                // Example: widths 10 and 12 with a gap of 5 put the second character 15 pixels
                // right of the first.
                initX += paint.measureText(letter) + letterSpacing;   // 对下一个字符的偏移量
            }
        }
    }

    @Override
    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        invalidate();   // notify to redraw
    }

    /**
     * 换肤 设置可编辑文字的颜色
     */
    public void setPaintColor(int color) {
        if (paint != null) {
            paint.setColor(color);
            invalidate();   // notify to redraw
        }
    }

    /**
     * 按百分比缩放绘制文字的大小
     * @param scale 缩放百分比
     */
    public void setTextZoom(int scale) {
        if (paint != null) {
            // Scales the view's text size, not the paint's, so 150 on 40 pixels gives 60 each
            // time.
            float size = getTextSize() * scale / 100f;
            paint.setTextSize(size);
            invalidate();   // notify to redraw
        }
    }
}
