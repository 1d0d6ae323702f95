/*
 * Click handler attached to each bound icon tile in FindDocTopItemAdapter, holding the adapter
 * position and IconList item captured at bind time. On click it passes view, position and item to
 * the adapter's OnItemClickListener, which it looks up at click time, and does nothing when none
 * is set.
 */
package com.baidu.chengpian.h5module.find.adapter;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.magirain.method.MagiRain;

public class BoundClickListener implements View.OnClickListener {
    public final IconList item;
    public final int position;
    public final FindDocTopItemAdapter adapter;

    public BoundClickListener(FindDocTopItemAdapter adapter, int position, IconList item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // When MagiRain intercepts the call, its body runs in place of the normal forwarding.
        if (MagiRain.interceptMethod(this, new Object[]{view}, "com/baidu/chengpian/h5module/find/adapter/FindDocTopItemAdapter$1", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
        } else if (FindDocTopItemAdapter.getOnItemClickListener(adapter) != null) {
            FindDocTopItemAdapter.getOnItemClickListener(adapter).onItemClick(view, position, item);
        }
    }
}
