/*
 * Touch listener on the doc list that classifies a gesture by its offset from down to up and
 * stores the result in footerExpanded: a downward swipe sets it, an upward swipe clears it, and a
 * sideways swipe leaves it unchanged. It returns false, so the list still scrolls. View dispatch
 * calls this listener before the list's own onTouchEvent, so the flag changes before the list
 * handles the same ACTION_UP.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.fragment;

import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {

    /**
     * Coordinates of the last ACTION_DOWN in the view's local pixels; each ACTION_UP is measured
     * against them.
     */
    public float touchDownX;
    public float touchDownY;

    private final WordDetailFragment fragment;

    public SwipeTouchListener(WordDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float curX;
        float curY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                curX = event.getX();
                curY = event.getY();
                // Example: an offset of (10, 30) passes the threshold and gives 'b'; an offset of
                // (5, 40) is ignored because its horizontal part is not above 8.
                float offsetX = curX - touchDownX;
                float offsetY = curY - touchDownY;
                // 横纵方向都滑动超过8个像素才识别为滑动
                if (Math.abs(offsetX) > 8 && Math.abs(offsetY) > 8) {
                    // 判断滑动方向
                    char direction = getSwipeDirection(offsetX, offsetY);
                    switch (direction) {
                        case 'b':
                            WordDetailFragment.setFooterExpanded(this.fragment, true);
                            break;
                        case 't':
                            WordDetailFragment.setFooterExpanded(this.fragment, false);
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * 根据横纵方向的偏移量判断滑动方向。
     *
     * @return 返回r表示向右滑动,返回l表示向左滑动,返回b表示向下滑动,返回t表示向上滑动。
     */
    public final char getSwipeDirection(float offsetX, float offsetY) {
        // Ties go to the vertical branch: (20, 20) gives 'b' and (20, -20) gives 't'.
        if (Math.abs(offsetX) > Math.abs(offsetY)) {
            return offsetX > 0 ? 'r' : 'l';
        } else {
            return offsetY > 0 ? 'b' : 't';
        }
    }
}
