/*
 * Handles a tap on a navigation entry by smoothly scrolling the category grid to the tapped
 * position.
 */
package com.baidu.chengpian.h5module.classification.view.activity;

import com.baidu.chengpian.h5module.classification.listener.RecyclerClickListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import java.util.List;

public class ClassificationActivity$NavigationClickListener implements RecyclerClickListener<List<WenkuItem>> {

    public final ClassificationActivity activity;

    public ClassificationActivity$NavigationClickListener(ClassificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClickListener(int position, List<WenkuItem> dataList) {
        if (ClassificationActivity.getCategoryList(activity) != null) {
            ClassificationActivity.getCategoryList(activity).smoothScrollToPosition(position);
            // Clearing the sync flag stops the grid's scroll listener from rewriting the
            // navigation selection while this scroll runs. The scroll listener turns the flag back
            // on when the grid goes idle.
            ClassificationActivity.setNavigationSyncEnabled(activity, false);
        }
    }
}
