/*
 * Customizes how an AppBarLayout behaves inside a CoordinatorLayout so that user touches and
 * flings do not fight over the bar. On each touch down it reads a private scroller field from a
 * superclass by reflection and aborts any running fling before normal interception. During
 * non-touch nested pre-scrolls it ends the nested scroll once the bar's offset reaches zero, then
 * still passes the event to the superclass.
 */
package com.baidu.chengpian.audio.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class AppBarLaBehavior extends AppBarLayout.Behavior {
    public AppBarLaBehavior() {
    }

    public AppBarLaBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // stop any running fling of the app bar
            Object overScroller = getSuperPrivateField(this, "mScroller");
            if (overScroller != null && overScroller instanceof OverScroller) {
                ((OverScroller) overScroller).abortAnimation();
            }
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {

        // A TYPE_NON_TOUCH pre-scroll comes from a fling. When the top-and-bottom offset is 0, the
        // target's nested scroll is stopped here so the fling ends at that point.
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
             ViewCompat.stopNestedScroll(target, type);
         }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }


    public final Object getSuperPrivateField(Object object, String fieldName) {
        try {
            // The lookup goes exactly two levels up from the runtime class, so it finds only a
            // field declared on that grandparent class. Any exception, such as a missing field, is
            // printed and the method returns null, which the caller checks for.
            Field superField = object.getClass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            superField.setAccessible(true);
            return superField.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
