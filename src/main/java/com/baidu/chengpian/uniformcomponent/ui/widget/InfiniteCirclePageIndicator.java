package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A row of page dots for pagers with many pages: at most a fixed number of dots is shown, and the
 * window of dots slides along as the selection moves past its edges.
 */
public class InfiniteCirclePageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int maxVisible = 5;
    private int selected;
    private int windowStart;

    public InfiniteCirclePageIndicator(Context context) {
        this(context, null);
    }

    public InfiniteCirclePageIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfiniteCirclePageIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    /** Sets the number of pages, the most dots to show at once and the selected page. */
    public void setCount(int count, int maxVisible, int selected) {
        this.count = Math.max(0, count);
        this.maxVisible = Math.max(1, maxVisible);
        this.windowStart = 0;
        setCurrentSelected(selected);
        requestLayout();
    }

    public void setCurrentSelected(int position) {
        if (count == 0) {
            selected = 0;
            invalidate();
            return;
        }
        selected = Math.max(0, Math.min(position, count - 1));
        int visible = Math.min(count, maxVisible);
        if (selected < windowStart) {
            windowStart = selected;
        } else if (selected >= windowStart + visible) {
            windowStart = selected - visible + 1;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visible = Math.min(count, maxVisible);
        int desiredWidth = (int) (visible * 2 * radius + Math.max(0, visible - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int visible = Math.min(count, maxVisible);
        if (visible <= 1) {
            return;
        }
        float rowWidth = visible * 2 * radius + (visible - 1) * gap;
        float x = (getWidth() - rowWidth) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < visible; i++) {
            int page = windowStart + i;
            paint.setColor(page == selected ? Color.WHITE : 0x80FFFFFF);
            boolean edge = (i == 0 && windowStart > 0) || (i == visible - 1 && windowStart + visible < count);
            canvas.drawCircle(x, y, edge ? radius * 0.6f : radius, paint);
            x += 2 * radius + gap;
        }
    }
}
