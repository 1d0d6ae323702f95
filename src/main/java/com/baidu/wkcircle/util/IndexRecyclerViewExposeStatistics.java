/*
 * Reports whether each visible row of a RecyclerView is at least half on screen. attachTo stores
 * the view and the listener and registers a scroll listener that calls checkExposure.
 * checkExposure asks the layout manager for the first and last visible positions, and for each
 * position reportItemExposure measures the on-screen rectangle and tells the listener true or
 * false. Both methods read the recyclerView and exposeListener fields that attachTo sets, so
 * attachTo must run before any check.
 */
package com.baidu.wkcircle.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.chengpian.uniformcomponent.utils.Logger;

public class IndexRecyclerViewExposeStatistics {


    public interface OnItemExposeListener {
        void onItemExposed(boolean expose, int position);
    }

    public RecyclerView recyclerView;

    public OnItemExposeListener exposeListener;
    /**
     * When false, each item that reaches the size test is reported as not exposed, but the
     * listener is still called for it.
     */
    public boolean exposeEnabled = true;


    /**
     * In a staggered grid each span reports its own first and last visible positions, and the
     * merged range takes the smallest first and the largest last. For example, first {3, 1} and
     * last {6, 8} give {1, 8}.
     */
    private int[] mergeVisibleRange(int[] first, int[] last) {
        int min = first[0];
        int max = last[0];

        for (int i = 1; i < first.length; i++) {
            if (min > first[i])
                min = first[i];
        }

        for (int i = 1; i < last.length; i++) {
            if (max < last[i])
                max = last[i];
        }
        return new int[]{min, max};
    }

    private int[] getGridVisibleRange(GridLayoutManager manager){
        int firstVisiblePos = manager.findFirstVisibleItemPosition();
        int lastVisiblePos = manager.findLastVisibleItemPosition();

        return new int[]{firstVisiblePos, lastVisiblePos};
    }

    private int[] getLinearVisibleRange(LinearLayoutManager manager) {
        int firstVisiblePos = manager.findFirstVisibleItemPosition();
        int lastVisiblePos = manager.findLastVisibleItemPosition();

        // 不是一个个地遍历 而是用两个索引
        //  一个寻找第一个可视的item,一个寻找最后一个可视的item
        return new int[]{firstVisiblePos,lastVisiblePos};
    }

    private int[] getStaggeredVisibleRange(StaggeredGridLayoutManager manager) {
        int[] first = new int[manager.getSpanCount()];
        int[] last = new int[manager.getSpanCount()];
        manager.findFirstVisibleItemPositions(first);
        manager.findLastVisibleItemPositions(last);
        return mergeVisibleRange(first, last);
    }

    private void reportItemExposure(@Nullable View itemView, int position, int orientation, boolean isScrollEvent) {
        // A null, hidden or off-window view returns without calling the listener. This differs
        // from a view that fails the half-size test, which is reported as false.
        if (itemView == null || itemView.getVisibility() != View.VISIBLE || !itemView.isShown()
                || (isScrollEvent && !itemView.getGlobalVisibleRect(new Rect()))) {
            return;
        }

        Rect rect = new Rect();
        // getGlobalVisibleRect fills rect with the part of the view that is on screen, in window
        // coordinates.
        boolean localVisibleRect = itemView.getGlobalVisibleRect(rect);


        boolean enable = false;
        if (orientation == RecyclerView.VERTICAL) {
            // More than half of the measured height must be visible. For a 200px item, 101px on
            // screen passes, and exactly 100px fails because 200 / 2 is 100 and the test is
            // strict.
            enable = rect.height() > itemView.getMeasuredHeight() / 2;
        }

        if (orientation == RecyclerView.HORIZONTAL) {
            enable = rect.width() > itemView.getMeasuredWidth() / 2;
        }

        if (localVisibleRect && exposeEnabled && enable) {
            exposeListener.onItemExposed(true, position);
        } else {
            exposeListener.onItemExposed(false, position);
        }
    }

    public void checkExposure(boolean isScrollEvent) {

        if (recyclerView == null
                || recyclerView.getVisibility() != View.VISIBLE
                || !recyclerView.isShown()
                || (isScrollEvent && !recyclerView.getGlobalVisibleRect(new Rect()))) {
            return;
        }

        try {

            int[] visible = {0, 0};
            // With a layout manager of another kind, visible stays {0, 0} and orientation stays
            // -1. Only position 0 is checked then, and its size test always fails.
            int orientation = -1;

            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                visible = getLinearVisibleRange((LinearLayoutManager) manager);
                orientation = ((LinearLayoutManager) manager).getOrientation();
            } else if (manager instanceof GridLayoutManager) {
                visible = getGridVisibleRange((GridLayoutManager) manager);
                orientation = ((GridLayoutManager) manager).getOrientation();
            } else if(manager instanceof StaggeredGridLayoutManager){
                visible = getStaggeredVisibleRange((StaggeredGridLayoutManager) manager);
                orientation = ((StaggeredGridLayoutManager) manager).getOrientation();
            }

            if (visible == null ||  visible.length < 2){
                return;
            }

            Logger.d("屏幕内可见条目的起始位置：" + visible[0]+"---"+visible[1]);

            // Both ends are inclusive. A position that has no laid-out view gives null, which
            // reportItemExposure drops without a report.
            for (int i = visible[0]; i <= visible[1]; i++) {
                View view = manager.findViewByPosition(i);
                reportItemExposure(view, i, orientation, isScrollEvent);
            }

        }catch (Exception e){
            e.printStackTrace();
            Logger.d(e.getMessage());
        }
    }

    /**
     * The fields are set before the visibility test, so a list that is hidden at attach time gets
     * no scroll listener but can still be checked by calling checkExposure directly. Each call
     * adds another scroll listener, so attaching twice doubles every report.
     */
    public void attachTo(RecyclerView recyclerView, OnItemExposeListener exposeListener) {
        this.exposeListener = exposeListener;
        this.recyclerView = recyclerView;
        if (recyclerView == null
                || recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }

        this.recyclerView.addOnScrollListener(new IndexRecyclerViewExposeStatistics$ExposeScrollListener(this));
    }
}
