/*
 * Forwards a click on a card to the adapter's item click listener, passing the holder's position
 * at click time rather than at bind time.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CardClickListener implements View.OnClickListener{

    private final SearchVipDocCardAdapter adapter;

    private final RecyclerView.ViewHolder holder;

    public CardClickListener(SearchVipDocCardAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens, so one set after binding still gets clicks;
        // with none set the click is dropped.
        if (adapter.itemClickListener != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no
            // settled adapter position.
            adapter.itemClickListener.onItemClick(v, holder.getAdapterPosition());
        }
    }
}
