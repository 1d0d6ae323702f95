/*
 * Click handler set on the sub-header close button. It casts the fragment's host activity to
 * WordDetailActivity and calls finishPage, catching any Throwable, so a detached fragment or a
 * host of another type leaves the click without effect.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.fragment;

import android.view.View;

import com.baidu.chengpian.newscanmodule.worddetail.view.activity.WordDetailActivity;

public class ClosePageClickListener implements View.OnClickListener {

    private final WordDetailFragment fragment;

    public ClosePageClickListener(WordDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            ((WordDetailActivity) fragment.getActivity()).finishPage();
        } catch (Throwable e) {
        }
    }
}
