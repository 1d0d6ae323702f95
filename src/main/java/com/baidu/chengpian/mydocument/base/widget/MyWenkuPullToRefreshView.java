/*
 * Vertical pull-to-refresh container whose refreshable child is an InternalMyWenkuView, a
 * MyWenkuView subclass. createRefreshableView supplies that child by delegating to
 * createMyWenkuView. The inner view forwards each overScrollBy to OverscrollHelper together with
 * this container, so scrolling the child past its edge is passed on to the container.
 * isReadyForPullStart and isReadyForPullEnd both return true, so readiness at either edge does not
 * depend on the child's scroll position. Every method first checks MagiRain.interceptMethod and,
 * when it returns true, takes the value from MagiRain instead of running the body.
 */
package com.baidu.chengpian.mydocument.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.chengpian.mydocument.main.view.MyWenkuView;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.OverscrollHelper;
import com.baidu.chengpian.uniformcomponent.ui.widget.pulltorefresh.PullToRefreshBase;
import com.baidu.magirain.method.MagiRain;

public class MyWenkuPullToRefreshView extends PullToRefreshBase {

    public MyWenkuPullToRefreshView(Context context) {
        super(context);
    }

    public MyWenkuPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/base/widget/MyWenkuPullToRefreshView", "getPullToRefreshScrollDirection", "Lcom/baidu/chengpian/uniformcomponent/ui/widget/pulltorefresh/PullToRefreshBase$Orientation;", "")) {
            return (Orientation) MagiRain.doReturnElseIfBody();
        }
        return Orientation.VERTICAL;
    }

    /**
     * Returns the child typed as MyWenkuView; each call builds a new InternalMyWenkuView bound to
     * this container.
     */
    public MyWenkuView createMyWenkuView(Context context, AttributeSet attrs) {
        if (MagiRain.interceptMethod(this, new Object[]{context, attrs}, "com/baidu/chengpian/mydocument/base/widget/MyWenkuPullToRefreshView", "createRefreshableView", "Lcom/baidu/chengpian/mydocument/main/view/MyWenkuView;", "Landroid/content/Context;Landroid/util/AttributeSet;")) {
            return (MyWenkuView) MagiRain.doReturnElseIfBody();
        }
        return new InternalMyWenkuView(context, attrs);
    }

    @Override
    public View createRefreshableView(Context context, AttributeSet attrs) {
        if (MagiRain.interceptMethod(this, new Object[]{context, attrs}, "com/baidu/chengpian/mydocument/base/widget/MyWenkuPullToRefreshView", "createRefreshableView", "Landroid/view/View;", "Landroid/content/Context;Landroid/util/AttributeSet;")) {
            return (View) MagiRain.doReturnElseIfBody();
        }
        return createMyWenkuView(context, attrs);
    }

    @Override
    public boolean isReadyForPullEnd() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/base/widget/MyWenkuPullToRefreshView", "isReadyForPullEnd", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // Always ready at the end edge, whatever the child's scroll state.
        return true;
    }

    @Override
    public boolean isReadyForPullStart() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/base/widget/MyWenkuPullToRefreshView", "isReadyForPullStart", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // Always ready at the start edge as well, so a pull is accepted from either direction.
        return true;
    }

    /**
     * Apart from the MagiRain check this override has no body, so the listener passed in is not
     * stored.
     */
    @Override
    public void registerScrollLyoutTag(OnScrollLayoutListener onPullListener) {
        if (MagiRain.interceptMethod(this, new Object[]{onPullListener}, "com/baidu/chengpian/mydocument/base/widget/MyWenkuPullToRefreshView", "registerScrollLyoutTag", "V", "Lcom/baidu/chengpian/uniformcomponent/ui/widget/pulltorefresh/PullToRefreshBase$OnScrollLayoutListener;")) {
            MagiRain.doElseIfBody();
        }
    }

    /**
     * Non-static inner class: it needs MyWenkuPullToRefreshView.this to tell OverscrollHelper
     * which container to act on.
     */
    final class InternalMyWenkuView extends MyWenkuView {
        public InternalMyWenkuView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(deltaX), Integer.valueOf(deltaY), Integer.valueOf(scrollX), Integer.valueOf(scrollY), Integer.valueOf(scrollRangeX), Integer.valueOf(scrollRangeY), Integer.valueOf(maxOverScrollX), Integer.valueOf(maxOverScrollY), Boolean.valueOf(isTouchEvent)}, "com/baidu/chengpian/mydocument/base/widget/MyWenkuPullToRefreshView$InternalMyWenkuView", "overScrollBy", "Z", "IIIIIIIIZ")) {
                return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
            }
            // The normal over-scroll runs first and its result is returned as is; the helper call
            // does not change the returned value.
            boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            // Arguments go in deltaX, scrollX, deltaY, scrollY order, unlike overScrollBy's own
            // deltaX, deltaY order; 2 and 1.5f are passed as given, and the range comes from
            // getScrollRange.
            OverscrollHelper.overScrollBy(MyWenkuPullToRefreshView.this, deltaX, scrollX, deltaY, scrollY, getScrollRange(), 2, 1.5f, isTouchEvent);
            return returnValue;
        }

        /**
         * Returns 0 unless intercepted, so OverscrollHelper is then given a scroll range of 0.
         */
        private int getScrollRange() {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/base/widget/MyWenkuPullToRefreshView$InternalMyWenkuView", "getScrollRange", "I", "")) {
                return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
            }
            return 0;
        }
    }
}
