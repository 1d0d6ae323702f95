package com.baidu.chengpian.base.view.adapter;

import android.view.View;

/**
 * Item events of a list adapter.
 */
public interface IAdapter {

    /**
     * Called when an item of the list is clicked or long-clicked, with the item's position.
     */
    interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
