/*
 * Supplies the outer inspiration list, where each entry is either a banner row or a card row
 * holding its own nested list. The adapter maps each entry to a view type, inflates the matching
 * layout and hands the entry to that holder. Card holders get the shared scroll detector and two
 * recycled-view pools, so their nested lists can reuse item views and restore their scroll
 * offsets. Data arrives through setData or addData, and each call triggers a full refresh.
 */
package com.baidu.cpinspiration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cpinspiration.R;
import com.baidu.cpinspiration.adapter.holder.InspirationBannerViewHolder;
import com.baidu.cpinspiration.adapter.holder.InspirationCardViewHolder;
import com.baidu.cpinspiration.entity.InspirationCardEntity;
import com.baidu.cpinspiration.video.control.ScrollPositionDetector;

import java.util.ArrayList;
import java.util.List;

public class InspirationLevel1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<InspirationCardEntity> cards;
    public ScrollPositionDetector scrollDetector;

    /**
     * These pools are created once here and passed to every card holder, so all the nested lists
     * draw from the same recycled views.
     */
    public RecyclerView.RecycledViewPool recycledPoolSmall;
    public RecyclerView.RecycledViewPool recycledPoolLarge;

    public InspirationLevel1Adapter(Context context, ScrollPositionDetector scrollDetector) {
        this.context = context;
        this.scrollDetector = scrollDetector;

        recycledPoolSmall = new RecyclerView.RecycledViewPool();
        // Caps view type 0 at 8 spare views in the small pool and at 12 in the large one; any
        // other type keeps the pool's default limit.
        recycledPoolSmall.setMaxRecycledViews(0,8);

        recycledPoolLarge = new RecyclerView.RecycledViewPool();
        recycledPoolLarge.setMaxRecycledViews(0,12);
    }

    /**
     * A null list is ignored and the current data is kept; otherwise the caller's list is stored
     * by reference, so later addData calls add to that same list.
     */
    public void setData(List<InspirationCardEntity> cards) {
        if(cards == null) return;
        this.cards = cards;
        notifyDataSetChanged();
    }

    public void addData(List<InspirationCardEntity> cards) {
        if(cards == null) return;
        // Creates a backing list on first use, so addData also works before any setData call.
        if(this.cards == null) this.cards = new ArrayList<>();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public List<InspirationCardEntity> getData() {
        return this.cards;
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Banner entries map to type 0 and all others to type 1; onCreateViewHolder relies on the
        // same numbers. This is reached only when getItemCount is above zero, so cards is non-null
        // here.
        return cards.get(position).isBanner() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        if(viewHolder instanceof InspirationCardViewHolder) {
            InspirationCardEntity card = cards.get(position);
            InspirationCardViewHolder cardHolder = (InspirationCardViewHolder) viewHolder;
            // Binding comes first, then the saved scroll state for this position is reapplied to
            // the recycled nested list.
            cardHolder.bindData(position, card);
            // Scroll state is looked up by adapter position.
            cardHolder.restoreScrollPosition(position);
        } else if (viewHolder instanceof InspirationBannerViewHolder) {
            InspirationCardEntity card = cards.get(position);
            InspirationBannerViewHolder bannerHolder = (InspirationBannerViewHolder) viewHolder;
            bannerHolder.bindData(card.bannerList);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int type) {
        // Type 0 gets a banner holder, and any other value falls through to a card holder.
        if(type == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_inspiration_list_level1_banner, viewGroup, false);
            return new InspirationBannerViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_inspiration_list_level1_card, viewGroup, false);
            return new InspirationCardViewHolder(itemView, scrollDetector, recycledPoolSmall, recycledPoolLarge);
        }
    }

}
