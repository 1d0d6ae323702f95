package com.baidu.chengpian.wkappwidgetbusiness.widget;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Intercepts every gesture on the guide list, so steps change only through the arrow buttons.
 */
public class TouchInterceptor extends RecyclerView.SimpleOnItemTouchListener {
    private final AddAppWidgetGuideView owner;

    public TouchInterceptor(AddAppWidgetGuideView owner) {
        this.owner = owner;
    }

    // Swallows all touches so the steps can only be changed with the arrows
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return true;
    }
}
