/*
 * Touch listener on the head info layout that returns true for every event, so touches landing
 * there are consumed instead of passed to views behind it.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.fragment;

import android.view.MotionEvent;
import android.view.View;

public class ConsumeTouchListener implements View.OnTouchListener {

    private final WordDetailFragment fragment;

    public ConsumeTouchListener(WordDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
