/*
 * Watches the decor view's visible window height to detect the soft keyboard. The constructor
 * registers this object for global layout callbacks, and detach removes it. The first layout sets
 * the baseline. After that, each change in the distance from the baseline is reported, and a move
 * of more than 200 px from the last recorded height is reported as show or hide.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public View decorView;
    public int lastVisibleHeight;
    public int lastHeightDiff;
    public int initialHeight;

    public OnSoftKeyBoardChangeListener changeListener;

    public SoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void detach() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setChangeListener(OnSoftKeyBoardChangeListener listener) {
        changeListener = listener;
    }


    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);

        int heightNow = rect.height();
        // Zero means nothing has been measured yet, so the first layout records the baseline and
        // reports nothing.
        if (lastVisibleHeight == 0) {
            lastVisibleHeight = heightNow;
            initialHeight = heightNow;
            return;
        }

        if (changeListener != null) {
            // Baseline 1800 and now 1000 gives 800, reported once until the difference changes.
            int heightDiff = Math.abs(initialHeight - heightNow);
            if (heightDiff != lastHeightDiff) {
                lastHeightDiff = heightDiff;
                changeListener.keyBoardHeightChanged(heightDiff);
            }
        }

        if (lastVisibleHeight == heightNow) {    // 布局无变化
            return;
        }
        // The threshold is 200 px: going from 1800 to 1000 calls keyBoardShow(800). Smaller
        // changes leave lastVisibleHeight alone, so the next layout is still compared with the
        // older height.
        if (lastVisibleHeight - heightNow > 200) {    // 键盘弹出
            if (changeListener != null) {
                changeListener.keyBoardShow(lastVisibleHeight - heightNow);
            }
            lastVisibleHeight = heightNow;
        } else if (heightNow - lastVisibleHeight > 200) {    // 键盘缩回
            if (changeListener != null) {
                changeListener.keyBoardHide(heightNow - lastVisibleHeight);
            }
            lastVisibleHeight = heightNow;
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);

        /**
         * Default no-op, so implementers only need show and hide.
         */
        default void keyBoardHeightChanged(int height){

        }
    }

    public static class SimpleOnSoftKeyBoardChangeListener implements OnSoftKeyBoardChangeListener {

        @Override
        public void keyBoardHeightChanged(int height) {
            OnSoftKeyBoardChangeListener.super.keyBoardHeightChanged(height);
        }

        @Override
        public void keyBoardShow(int height) {

        }

        @Override
        public void keyBoardHide(int height) {

        }
    }
}
