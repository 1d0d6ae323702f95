/*
 * Callback created for each icon click. onIconItemClick calls it right after logging the click,
 * and all it does is tell the view's grid adapter that its data changed.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import account.LoginResult;

public class ReaderRecommendFeaturesView$ItemClickListener$NotifyAdapterCallback implements LoginResult {

    public final ReaderRecommendFeaturesView$ItemClickListener listener;

    public ReaderRecommendFeaturesView$ItemClickListener$NotifyAdapterCallback(ReaderRecommendFeaturesView$ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void call() {
        ReaderRecommendFeaturesView.getAdapter(this.listener.view).notifyDataSetChanged();
    }
}
