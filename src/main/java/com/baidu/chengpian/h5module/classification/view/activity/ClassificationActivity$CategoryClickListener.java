/*
 * Handles a tap on a category cell: it casts the tapped element to a category item, passes the
 * activity, position and whole list to the settings manager's openItemList, then records the
 * item's name through the activity's click statistics.
 */
package com.baidu.chengpian.h5module.classification.view.activity;

import com.baidu.chengpian.h5module.classification.listener.RecyclerClickListener;
import com.baidu.chengpian.h5module.classification.model.bean.WenkuCategoryItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import app.account.ServiceRegistry;

import java.util.List;

public class ClassificationActivity$CategoryClickListener implements RecyclerClickListener<List<WenkuItem>> {
    public final ClassificationActivity activity;

    public ClassificationActivity$CategoryClickListener(ClassificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClickListener(int position, List<WenkuItem> dataList) {
        // The cast requires every element of dataList to be a category item, and position must be
        // a valid index.
        WenkuCategoryItem item = (WenkuCategoryItem) dataList.get(position);
        ServiceRegistry.getInstance().getSettingsManager().openItemList(activity, position, dataList);
        ClassificationActivity.reportCategoryClick(activity, item.mCName);
    }
}
