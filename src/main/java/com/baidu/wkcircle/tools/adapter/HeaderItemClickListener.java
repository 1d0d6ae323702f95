/*
 * Passes an item click from a section's inner tool list on to whatever listener its section holder
 * has when the click happens. It drops null items, and drops clicks when the holder has no
 * listener.
 */
package com.baidu.wkcircle.tools.adapter;

import com.baidu.wkcircle.creation.entity.AICreationEntity;

public class HeaderItemClickListener implements ToolModuleAdapter.OnItemClickListener {

    private final ToolModuleAdapter.HeaderViewHolder holder;

    public HeaderItemClickListener(ToolModuleAdapter.HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AICreationEntity.ItemDataBean itemDataBean) {
        if (itemDataBean != null) {
            if (holder.itemClickListener != null) {
                holder.itemClickListener.onItemClick(itemDataBean);
            }
        }
    }
}
