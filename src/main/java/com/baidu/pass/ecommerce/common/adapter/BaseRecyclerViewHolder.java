package com.baidu.pass.ecommerce.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项 ViewHolder 基类：绑定时记下位置与数据
 */
public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public int position;

    public T t;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public void bindData2View(int position, T data) {
        this.position = position;
        this.t = data;
    }
}
