/*
 * A text view that reports after every layout pass whether its text has filled the maximum line
 * count, and that can measure the space left on its last line. onLayout passes the result to the
 * registered listener each time, so the listener may get the same value repeatedly. checkLastLine
 * reads the current Layout, so it gives real numbers only after layout; before that it reports the
 * line as full with no room.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CpMaxLinesTextView extends AppCompatTextView {
    
    public interface OnMaxLinesReachedListener {
        void onMaxLinesReached(boolean reached);
    }

    /**
     * When null, onLayout skips the check entirely.
     */
    public OnMaxLinesReachedListener maxLinesListener;

    public CpMaxLinesTextView(@NonNull Context context) {
        super(context);
    }

    public CpMaxLinesTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CpMaxLinesTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (maxLinesListener != null) {
            int maxLines = getMaxLines();
            // getMaxLines returns Integer.MAX_VALUE when no limit is set, so unlimited text never
            // counts as reached; with maxLines 3, three lines give true and two give false.
            boolean reached = maxLines != Integer.MAX_VALUE && getLineCount() >= maxLines;
            maxLinesListener.onMaxLinesReached(reached);
        }
    }

    public void setOnMaxLinesReachedListener(OnMaxLinesReachedListener listener) {
        this.maxLinesListener = listener;
    }

    public static class LastLineInfo {
        public boolean truncated;       // 最后一行已占满或带省略号
        public int remainingWidthPx;    // 最后一行剩余可用宽度
        public boolean hasEllipsis;     // 最后一行是否带省略号

        public LastLineInfo(boolean truncated, int remainingWidthPx, boolean hasEllipsis) {
            this.truncated = truncated;
            this.remainingWidthPx = remainingWidthPx;
            this.hasEllipsis = hasEllipsis;
        }
    }

    public LastLineInfo checkLastLine() {
        Layout layout = getLayout();
        if (layout == null) {
            // No layout or no lines yet is reported as a full line with zero room.
            return new LastLineInfo(true, 0, false);
        }
        int lineCount = layout.getLineCount();
        if (lineCount == 0) {
            return new LastLineInfo(true, 0, false);
        }
        int lastLine = lineCount - 1;
        int viewWidthLimit = getWidth() - getPaddingLeft() - getPaddingRight();
        float lineWidth = layout.getLineWidth(lastLine);
        int ellipsisCount = layout.getEllipsisCount(lastLine);
        int remainingWidthPx = (int) (viewWidthLimit - lineWidth);
        // A remainder of 1px or less counts as full, absorbing the fractional width the cast
        // drops.
        boolean truncated = remainingWidthPx <= 1 || ellipsisCount > 0;
        boolean hasEllipsis = ellipsisCount > 0;
        // Clamped so a line wider than the limit reports 0 rather than a negative width.
        return new LastLineInfo(
                truncated,
                Math.max(0, remainingWidthPx),
                hasEllipsis
        );
    }
}
