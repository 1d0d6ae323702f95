package com.baidu.chengpian.uniformcomponent.ui.widget.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Page dots of a banner: one small circle per page, the selected page drawn wider and in the
 * selected colour.
 */
public class CustomCircleIndicator extends View {

    public int pageCount;
    public int currentPosition;
    public float normalRadius;
    public float selectedWidth;
    public float space;
    public int normalColor = 0x66FFFFFF;
    public int selectedColor = 0xFFFFFFFF;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CustomCircleIndicator(Context context) {
        this(context, null);
    }

    public CustomCircleIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        normalRadius = 2.5f * density;
        selectedWidth = 10f * density;
        space = 4f * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    /**
     * A new page count (with the selected page); the dots are hidden for a single page.
     */
    public void onPageChanged(int count, int position) {
        boolean resize = count != pageCount;
        pageCount = count;
        currentPosition = position;
        setVisibility(count > 1 ? VISIBLE : GONE);
        if (resize) {
            requestLayout();
        }
        invalidate();
    }

    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    private float contentWidth() {
        if (pageCount <= 0) {
            return 0;
        }
        return (pageCount - 1) * (normalRadius * 2 + space) + selectedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(normalRadius * 2) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount <= 1) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < pageCount; i++) {
            boolean selected = i == currentPosition;
            float width = selected ? selectedWidth : normalRadius * 2;
            paint.setColor(selected ? selectedColor : normalColor);
            rect.set(left, centerY - normalRadius, left + width, centerY + normalRadius);
            canvas.drawRoundRect(rect, normalRadius, normalRadius, paint);
            left += width + space;
        }
    }
}
