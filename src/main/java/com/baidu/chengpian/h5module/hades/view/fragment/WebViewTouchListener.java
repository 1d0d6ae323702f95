/*
 * On each touch-down, decides whether parent views may intercept the gesture. Touches that start
 * between the top of the web view and the banner bottom reported by the page keep the gesture
 * inside the web view, so the banner can be swiped. The listener never consumes the event.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

class WebViewTouchListener implements View.OnTouchListener {
    private final HadesH5ItemFragment fragment;

    public WebViewTouchListener(HadesH5ItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //webview上面banner轮播的触摸滑动逻辑处理
        float y = event.getY();
        int action = event.getAction();
        // Only ACTION_DOWN updates the flag, so the move and up events of a gesture keep the
        // setting chosen at its start.
        if (action == MotionEvent.ACTION_DOWN) {
            FragmentActivity activity = fragment.getActivity();
            if (fragment.mJsPageBannerDesc != null && activity != null) {
                DisplayMetrics displayMetrics = DeviceUtils2.getDisplayMetrics2(activity);
                // Example: a stored bottom of 200 at density 3.0 gives 600 px, so a touch-down at
                // y 450 blocks interception and one at y 700 allows it.
                int bannerBottomPx = (int) (fragment.mJsPageBannerDesc.getBottom() * displayMetrics.density);
                // A touch at y 0 exactly counts as outside the banner; the stored top is not
                // checked.
                if (y > 0 && y < bannerBottomPx) {
                    fragment.webView.requestDisallowInterceptTouchEvent(true);
                } else {
                    fragment.webView.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        //此处必须返回false，否则OnClickListener获取不到监听
        return false;
    }
}
