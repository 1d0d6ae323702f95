/*
 * Bridges adapter clicks to the view. The clicked position indexes the view's icon list, and that
 * item, together with a new adapter-refresh callback, is handed to onIconItemClick.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.view.View;

import com.baidu.chengpian.bdreader.ui.adapter.ReaderRecommendFeaturesAdapter;
import com.baidu.chengpian.uniformcomponent.model.IconList;

public class ReaderRecommendFeaturesView$ItemClickListener implements ReaderRecommendFeaturesAdapter.OnItemClickListener {

    public final ReaderRecommendFeaturesView view;

    public ReaderRecommendFeaturesView$ItemClickListener(ReaderRecommendFeaturesView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(View v, int position, Object object) {
        try {
            // Positions line up because the adapter is given the same list this index reads. An
            // out-of-range index or a bad cast throws, and the catch below prints it and ignores
            // the click.
            this.view.onIconItemClick((IconList) ReaderRecommendFeaturesView.getIconList(this.view).get(position), new ReaderRecommendFeaturesView$ItemClickListener$NotifyAdapterCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
