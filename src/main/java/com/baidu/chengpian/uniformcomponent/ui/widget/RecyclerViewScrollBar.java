package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A short horizontal bar under a sideways list: the thumb moves along the track as the list
 * scrolls. The setters only store values; {@link #apply()} shows them.
 */
public class RecyclerViewScrollBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int thumbColor = Color.GRAY;
    private int trackColor = Color.LTGRAY;
    private int thumbLength;
    private int bottomMargin;
    private boolean transparentBackground;
    private float progress;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            updateProgress();
        }
    };

    public RecyclerViewScrollBar(Context context) {
        super(context);
    }

    public RecyclerViewScrollBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachRecyclerView(RecyclerView list) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = list;
        if (list != null) {
            list.addOnScrollListener(scrollListener);
        }
        updateProgress();
    }

    public RecyclerViewScrollBar setThumbColor(@ColorInt int color) {
        thumbColor = color;
        return this;
    }

    public RecyclerViewScrollBar setTrackColor(@ColorInt int color) {
        trackColor = color;
        return this;
    }

    public RecyclerViewScrollBar setThumbLength(int length) {
        thumbLength = length;
        return this;
    }

    public RecyclerViewScrollBar setBottomMargin(int margin) {
        bottomMargin = margin;
        return this;
    }

    public RecyclerViewScrollBar setTransparentBackground(boolean transparent) {
        transparentBackground = transparent;
        return this;
    }

    public void apply() {
        if (transparentBackground) {
            setBackgroundColor(Color.TRANSPARENT);
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).bottomMargin = bottomMargin;
            setLayoutParams(lp);
        }
        invalidate();
    }

    private void updateProgress() {
        if (recyclerView == null) {
            return;
        }
        int range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
        progress = range <= 0 ? 0f : Math.min(1f, Math.max(0f, recyclerView.computeHorizontalScrollOffset() / (float) range));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2f;
        paint.setColor(trackColor);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        int thumb = thumbLength > 0 ? Math.min(thumbLength, width) : width / 2;
        float left = (width - thumb) * progress;
        paint.setColor(thumbColor);
        rect.set(left, 0, left + thumb, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
