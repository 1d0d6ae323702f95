package com.baidu.pass.ecommerce.common.adapter;

import android.view.View;

/**
 * 加载更多的列表尾：还有更多数据时显示，没有时隐藏
 */
public class CommonFootViewHolder extends BaseRecyclerViewHolder<Boolean> {

    public final boolean darkMode;

    public CommonFootViewHolder(View itemView, boolean darkMode) {
        super(itemView);
        this.darkMode = darkMode;
    }

    @Override
    public void bindData2View(int position, Boolean hasMore) {
        super.bindData2View(position, hasMore);
        itemView.setVisibility(Boolean.TRUE.equals(hasMore) ? View.VISIBLE : View.GONE);
    }
}
