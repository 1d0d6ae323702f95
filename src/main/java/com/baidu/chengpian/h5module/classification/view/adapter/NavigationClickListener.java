/*
 * Handles a tap on a navigation row by marking that row as the only checked one, then passing the
 * item's navigationPosition (not the row index) to the adapter's listener, with null in place of
 * the list.
 */
package com.baidu.chengpian.h5module.classification.view.adapter;

import android.view.View;

import com.baidu.chengpian.h5module.classification.model.bean.WenkuCategoryItem;

/**
 * 总分类一级导航点击事件
 */
public class NavigationClickListener implements View.OnClickListener {

    public final ClassificationNavigationAdapter adapter;

    public NavigationClickListener(ClassificationNavigationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // With no listener set, the tap does nothing at all; the selection is not updated either.
        if(ClassificationNavigationAdapter.getListener(adapter) != null) {
            ClassificationNavigationAdapter.selectItemAt(adapter, position);
            ClassificationNavigationAdapter.getListener(adapter).onItemClickListener(((WenkuCategoryItem) ClassificationNavigationAdapter.getItems(adapter).get(position)).navigationPosition, null);
        }
    }
}
