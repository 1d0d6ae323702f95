/*
 * Passes a tap on a recommendation card to the recommendation adapter's listener. It pairs the
 * item captured at bind time with the position read at click time.
 */
package com.baidu.datalib.docedit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;

/**
 * 编辑页-推荐文档点击监听
 */
final class HeuristicClickListener implements View.OnClickListener {

    private final WKHeuristicAdapter adapter;
    private final WKHeuristicAdapter.HeuristicViewHolder holder;
    /**
     * Captured when the row is bound. A new listener is made on every bind, so it follows the item
     * the row currently shows.
     */
    private final DocShopRecommendEntity.RecommItem item;

    public HeuristicClickListener(WKHeuristicAdapter adapter, WKHeuristicAdapter.HeuristicViewHolder holder,
                                  DocShopRecommendEntity.RecommItem recommItem) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = recommItem;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            // The listener is set by a separate setter and may still be null, so a tap made before
            // it is set is dropped.
            if (adapter.listener != null) {
                adapter.listener.onItemClick(item, position);
            }
        }
    }
}
