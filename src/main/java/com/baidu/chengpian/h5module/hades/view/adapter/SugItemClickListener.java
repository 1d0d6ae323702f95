/*
 * Click handler for one suggestion row that reports its entity to the adapter's
 * OnSugItemClickListener.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.bean.SugItemEntity;

public class SugItemClickListener implements View.OnClickListener {
    public final AigcChatSugAdapter adapter;
    public final SugItemEntity entity;

    public SugItemClickListener(AigcChatSugAdapter adapter, SugItemEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up at click time, not at bind time, so a click with no listener
        // set does nothing.
        if (AigcChatSugAdapter.getListener(this.adapter) != null) {
            AigcChatSugAdapter.getListener(this.adapter).onSugItemClick(this.entity);
        }
    }
}
