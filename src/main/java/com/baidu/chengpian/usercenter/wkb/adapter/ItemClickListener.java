/*
 * Handles a tap on one goods row. When the adapter has a listener, it reports the row's entity to
 * that listener, records the row's position as selected and asks the adapter to redraw every row.
 * Without a listener, a tap does nothing.
 */
package com.baidu.chengpian.usercenter.wkb.adapter;

import android.view.View;

import com.baidu.chengpian.usercenter.wkb.model.WkbOrderData;

/**
 * Description:  商品条目点击事件：通知监听并选中该条目
 */
public class ItemClickListener implements View.OnClickListener {

    public final WkbOrderAdapter adapter;

    public final WkbOrderData.GoodsEntity entity;

    public final int position;

    public ItemClickListener(WkbOrderAdapter adapter, WkbOrderData.GoodsEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (WkbOrderAdapter.getItemClickListener(adapter) != null) {
            WkbOrderAdapter.getItemClickListener(adapter).onGoodsClick(entity);
            WkbOrderAdapter.setSelectedPosition(adapter, position);
            adapter.notifyDataSetChanged();
        }
    }
}
