/*
 * Forwards a row click to the adapter's item listener, passing the position captured at bind time
 * and the item now stored at that position.
 */
package com.baidu.cpmilletcircle.adapter;

import android.view.View;

/**
 * item点击代理
 *
 */
class ItemClickHandler implements View.OnClickListener {

    private final MelviRelTabListAdapter adapter;
    private final int position;

    /**
     * 构造点击代理
     *
     * @param adapter  适配器
     * @param position 位置
     */
    ItemClickHandler(MelviRelTabListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Drops the click when no listener is set or the list has shrunk below the captured
        // position.
        if (position < 0 || position >= adapter.getData().size() || adapter.itemClickListener == null) {
            return;
        }
        adapter.itemClickListener.onItemClick(position, adapter.getData().get(position));
    }
}
