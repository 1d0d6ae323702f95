/*
 * Builds every row as a WkFenreVikViewMoreHolder sized by spanWidth and spanHeight, whatever its
 * view type.
 */
package com.baidu.wkcircle.tab.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.adapter.BaseRecyclerAdapter;
import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;
import com.baidu.wkcircle.tab.holder.WkFenreVikViewMoreHolder;

public class WkFenreVikAdapter extends BaseRecyclerAdapter {

    /**
     * Read only when a holder is created, so set both before layout; later changes reach only new
     * holders.
     */
    public double spanWidth;
    public double spanHeight;

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return WkFenreVikViewMoreHolder.create(parent, spanWidth, spanHeight);
    }
}
