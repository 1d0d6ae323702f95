/*
 * Passes an item click from a section holder up to the listener set on the outer section adapter,
 * reading that listener when the click happens. It ignores null items and clicks when no listener
 * is set.
 */
package com.baidu.wkcircle.tools.adapter;

import com.baidu.wkcircle.creation.entity.AICreationEntity;

public class ModuleItemClickListener implements ToolModuleAdapter.OnItemClickListener {

    private final ToolModuleAdapter adapter;

    public ModuleItemClickListener(ToolModuleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AICreationEntity.ItemDataBean itemDataBean) {
        if (itemDataBean != null) {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(itemDataBean);
            }
        }
    }
}
