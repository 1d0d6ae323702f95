/*
 * Click handler that passes its fixed config item and the clicked view to the top holder's
 * notifyItemClick.
 */
package com.baidu.cp.tab.creative.holder;

import android.view.View;

import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;

public final class ConfigItemClickListener implements View.OnClickListener {
    public final ValdeNorTopViewHolder topHolder;
    public final ValdeNorConfigEntity.ConfigItem item;

    /**
     * Each instance is tied to one item, so a separate listener is created per config item view.
     */
    public ConfigItemClickListener(ValdeNorTopViewHolder topHolder, ValdeNorConfigEntity.ConfigItem item) {
        this.topHolder = topHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        topHolder.notifyItemClick(item, v);
    }
}
