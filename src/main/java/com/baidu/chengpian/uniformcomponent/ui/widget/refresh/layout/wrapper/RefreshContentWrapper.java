package com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.wrapper;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The content of a refresh layout: its view, and whether the scrolling view in it can still
 * scroll up (towards its top) or down (towards its end).
 */
public class RefreshContentWrapper {

    public final View mContentView;

    public RefreshContentWrapper(@NonNull View contentView) {
        this.mContentView = contentView;
    }

    @NonNull
    public View getView() {
        return mContentView;
    }

    /**
     * True when the scrolling view in the middle of the content shows its top.
     */
    public boolean isContentAtTop() {
        return !canScroll(mContentView, null, -1);
    }

    /**
     * True when the scrolling view in the middle of the content shows its end.
     */
    public boolean isContentAtBottom() {
        return !canScroll(mContentView, null, 1);
    }

    /**
     * direction -1 asks about scrolling towards the top, 1 towards the end. The point, in the
     * view's own coordinates, picks which nested child is asked; null means the view's centre.
     */
    public static boolean canScroll(View view, @Nullable PointF point, int direction) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) view;
        float x = point != null ? point.x : view.getWidth() / 2f;
        float y = point != null ? point.y : view.getHeight() / 2f;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            float localX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
            float localY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            if (localX >= 0 && localY >= 0 && localX < child.getWidth() && localY < child.getHeight()) {
                if (child.getVisibility() == View.VISIBLE) {
                    return canScroll(child, new PointF(localX, localY), direction);
                }
            }
        }
        return false;
    }

    /**
     * The first RecyclerView in the content (itself included), or null.
     */
    @Nullable
    public RecyclerView findRecyclerView() {
        return findRecyclerView(mContentView, 0);
    }

    private static RecyclerView findRecyclerView(View view, int depth) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup && depth < 6) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i), depth + 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
