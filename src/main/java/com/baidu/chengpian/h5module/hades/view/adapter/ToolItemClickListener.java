/*
 * Click handler for one tool row that reaches the adapter's listener through the holder's adapter
 * field.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;

public class ToolItemClickListener implements View.OnClickListener {
    public final AigcChatBottomToolsAdapter.ToolsViewHolder holder;
    public final WkSulaAigc8220Bean.ChatToolItem item;

    public ToolItemClickListener(AigcChatBottomToolsAdapter.ToolsViewHolder holder,
            WkSulaAigc8220Bean.ChatToolItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Taps on disabled items are dropped, as are all taps while no listener is set; the
        // listener is looked up at click time.
        if (this.item.enabled && AigcChatBottomToolsAdapter.getListener(
                this.holder.adapter) != null) {
            AigcChatBottomToolsAdapter.getListener(this.holder.adapter)
                    .onToolClick(this.item);
        }
    }
}
