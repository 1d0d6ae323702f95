/*
 * An app bar behavior that alters only non-touch nested pre-scrolls, the ones driven by a fling
 * after the finger lifts; all other scrolls go straight to the default behavior.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class NoFlingBehavior extends AppBarLayout.Behavior {
    public NoFlingBehavior() {
        super();
    }

    public NoFlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        if (type == 1) {//如果手势结束
            if (dy < 0) {
                // A negative dy here is the fling moving content back toward its start, and
                // stopping the nested scroll keeps the fling from pulling the app bar open.
                ViewCompat.stopNestedScroll(target, type);//阻止后续动作
                return;
            } else if (dy > 0) {
                // The offset runs from zero down to minus the scroll range, so this sum is how far
                // the bar can still collapse. For example, range 300 and offset -200 give 100, and
                // any dy of 100 or more is then consumed in full while the list stops scrolling.
                int minOffSet = appBarLayout.getTotalScrollRange() + getTopAndBottomOffset();
                if (minOffSet > 0 && minOffSet <= dy && target instanceof RecyclerView) {
                    consumed[1] = dy;//把所有的距离让CoordinatorLayout做动画，自己本身什么都不做
                    ((RecyclerView) target).stopScroll();
                    return;
                }
            }

        }
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
    }
}
