package com.baidu.pass.ecommerce.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表 Adapter 基类：各项由 {@link BaseRecyclerViewHolder#bindData2View} 绑定
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
}
