package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

class ItemClickListener implements AdapterView.OnItemClickListener {
    private final ImportBooksActivity activity;
    ItemClickListener(ImportBooksActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // Locks the list while looking up the position and passing it on, together with the list
        // itself, whose selection is cleared when a folder is opened.
        synchronized (activity.mPresenter.displayedItems) {
            WenkuItem item = activity.mPresenter.displayedItems.get(position);
            activity.mPresenter.onItemClick(item, ImportBooksActivity.getListView(activity),
                    activity.mPresenter.displayedItems);
        }
    }
}
