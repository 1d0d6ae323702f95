/*
 * Holds one reader page view together with the ItemType it was created for, so binding and
 * recycling can act on the slot type without inspecting the view.
 */
package com.baidu.bdlayout.ui.widget.bookviewpage.recyclerviewpage;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.bdlayout.api.ui.listener.ItemType;
import com.baidu.bdlayout.ui.base.BDReaderRootViewBase;

public class RecyclerViewPageItemHolder extends RecyclerView.ViewHolder{

    public BDReaderRootViewBase pageView;
    public ItemType itemType;
    public RecyclerViewPageItemHolder(BDReaderRootViewBase itemView, ItemType type) {
        super(itemView);
        pageView = itemView;
        itemType = type;
    }

}
