/*
 * Touch listener on the fragment's root view. Any touch event that reaches it, starting with
 * ACTION_DOWN, calls finishPage on the host cast to WordDetailActivity, ignoring any Throwable,
 * and returns true so the root view consumes the gesture.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.chengpian.newscanmodule.worddetail.view.activity.WordDetailActivity;

public class FinishPageTouchListener implements View.OnTouchListener {

    private final WordDetailFragment fragment;

    public FinishPageTouchListener(WordDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            ((WordDetailActivity) fragment.getActivity()).finishPage();
        } catch (Throwable e) {
        }
        return true;
    }
}
