/*
 * Forwards a tap on a child cell to the adapter's listener with the tapped position, read from the
 * view tag, and the adapter's whole item list; nothing happens when no listener is set.
 */
package com.baidu.chengpian.h5module.classification.view.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final ClassificationAdapter adapter;

    public ItemClickListener(ClassificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        if(ClassificationAdapter.getListener(adapter) != null) {
            ClassificationAdapter.getListener(adapter).onItemClickListener(position, ClassificationAdapter.getItems(adapter));
        }
    }
}
