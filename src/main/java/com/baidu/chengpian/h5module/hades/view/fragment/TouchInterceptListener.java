package com.baidu.chengpian.h5module.hades.view.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility")
class TouchInterceptListener implements View.OnTouchListener {
    private final CommonHadesH5Fragment fragment;

    TouchInterceptListener(CommonHadesH5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int xDistance = (int) Math.abs(event.getX() - CommonHadesH5Fragment.peekTouchDownX(fragment));
        int yDistance = (int) Math.abs(event.getY() - CommonHadesH5Fragment.peekTouchDownY(fragment));

        if (CommonHadesH5Fragment.peekPageShown(fragment)) {
            CommonHadesH5Fragment.fetchWebView(fragment)
                .requestDisallowInterceptTouchEvent(true);
        }
        final int action = event.getAction();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                CommonHadesH5Fragment.setPageShown(fragment, false);
                CommonHadesH5Fragment.setTouchDownX(fragment, event.getX());
                CommonHadesH5Fragment.setTouchDownY(fragment, event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (xDistance > yDistance || CommonHadesH5Fragment.peekPageShown(fragment)) {
                    if (CommonHadesH5Fragment.invokeTouchInRange(fragment, y) || CommonHadesH5Fragment.peekPageShown(
                        fragment)) {
                        CommonHadesH5Fragment.setPageShown(fragment, true);
                        CommonHadesH5Fragment.pullWebView(fragment)
                            .requestDisallowInterceptTouchEvent(true);
                    } else {
                        CommonHadesH5Fragment.obtainWebView(fragment)
                            .requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    CommonHadesH5Fragment.queryWebView(fragment)
                        .requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
