/*
 * On each touch-down inside the web view, decides whether the web view's parents may intercept the
 * gesture. A touch above the bottom of the page banner, whose position the page reports to the
 * fragment, is kept for the web view; any other touch-down leaves interception to the parents. The
 * event is never consumed.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class ScrollInterceptListener implements View.OnTouchListener {

    private final VipClassifyItemFragment fragment;

    ScrollInterceptListener(VipClassifyItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float currentYPosition = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            FragmentActivity activity = fragment.getActivity();
            if (fragment.bannerDesc != null && activity != null) {
                DisplayMetrics dm = DeviceUtils2.getDisplayMetrics2(activity);
                // The banner bottom is stored unscaled; multiplying it by the density puts it in
                // the same pixels as event.getY(). For example, a bottom of 200 at density 3 gives
                // 600.
                int top = (int) (fragment.bannerDesc.getBottom() * dm.density);
                // A Y of zero or below counts as outside the banner, so the parents may intercept.
                if (currentYPosition > 0 && currentYPosition < top) {
                    fragment.hadesWebView.requestDisallowInterceptTouchEvent(true);
                } else {
                    fragment.hadesWebView.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the web view still handle the touch itself.
        return false;
    }
}
