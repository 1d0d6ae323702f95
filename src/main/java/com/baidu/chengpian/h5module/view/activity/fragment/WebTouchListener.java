/*
 * Keeps touches that start inside the page's banner in the web view. On each ACTION_DOWN it scales
 * the banner bottom from getElementPosition by screen density and compares it with the touch's y
 * position.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

public class WebTouchListener implements View.OnTouchListener {

    public final ClassifyItemFragment fragment;

    public WebTouchListener(ClassifyItemFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float y = event.getY();
        int action = event.getAction();
        // Only ACTION_DOWN counts, so the choice is made once per gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            FragmentActivity activity = fragment.getActivity();
            if (ClassifyItemFragment.getBannerDesc(fragment) == null) {
                return false;
            }
            if(activity == null){
                return false;
            }
            DisplayMetrics dm = DeviceUtils2.getDisplayMetrics2(activity);
            // 按下位置在banner区域内时禁止父容器拦截触摸事件
            int bannerScrollBottom = (int) (ClassifyItemFragment.getBannerDesc(fragment).getBottom() * dm.density);
            if (y > 0 && y < bannerScrollBottom) {
                ClassifyItemFragment.getHadesWebView(fragment).requestDisallowInterceptTouchEvent(true);
            } else {
                ClassifyItemFragment.getHadesWebView(fragment).requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the web view handle every event normally; this listener only
        // changes parent interception.
        return false;
    }

}
