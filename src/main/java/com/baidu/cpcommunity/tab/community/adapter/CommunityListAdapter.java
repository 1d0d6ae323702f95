/*
 * Backs a staggered-grid community feed with a list of CommunityTabItem entries, plus an optional
 * banner that replaces the normal row at position 0 when banner data is non-empty. setData
 * replaces the items and addData appends them, and each notifies RecyclerView. setBannerData only
 * stores a copy, which takes effect the next time position 0 is typed or bound. View holders come
 * from holderFactory, and each bound non-banner row gets a click listener that finds its data
 * index at click time before calling itemClickListener.
 */
package com.baidu.cpcommunity.tab.community.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.cpcommunity.tab.community.holder.CommunityListBannerViewHolder;
import com.baidu.cpcommunity.tab.community.holder.CommunityListBaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.community.tab.CommunityTabItem;
import app.communitylist.CommunityListViewHolderFactory;
import app.communitylist.DefaultCommunityListViewHolderFactory;

public class CommunityListAdapter extends RecyclerView.Adapter<CommunityListBaseViewHolder> {

    public Fragment fragment;

    public interface OnItemClickListener {
        void onItemClick(int position, CommunityTabItem itemData);
    }

    /**
     * Can be swapped before the adapter creates views; onCreateViewHolder hands every view type,
     * including 101, to it.
     */
    public CommunityListViewHolderFactory holderFactory = new DefaultCommunityListViewHolderFactory();
    public List<CommunityTabItem> data = new ArrayList<>();
    /**
     * Null until setBannerData runs; null and empty both mean no banner row.
     */
    public List<CommunityMixBannerEntity> bannerData;
    public OnItemClickListener itemClickListener;

    public CommunityListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    private static class ItemClickListener implements View.OnClickListener {
        private final CommunityListAdapter adapter;
        private final CommunityListBaseViewHolder holder;

        private ItemClickListener(CommunityListAdapter adapter, CommunityListBaseViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // Looking the position up on click rather than at bind keeps it correct after rows are
            // inserted or moved above this one.
            int position = adapter.getDataPosition(holder);
            // -1 covers both a holder no longer in the adapter and the two leading positions; for
            // example adapter position 5 maps to data index 3.
            if (position != -1 && adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(position, adapter.data.get(position));
            }
        }
    }

    public void addData(List<CommunityTabItem> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Example: with 10 items and 3 new ones, rows 10 to 12 are announced as inserted.
        int from = data.size();
        data.addAll(list);
        notifyItemRangeInserted(from, list.size());
    }

    // Maps the adapter position to a data index, skipping the two leading positions.
    public final int getDataPosition(@NonNull RecyclerView.ViewHolder vh) {
        int pos = vh.getAdapterPosition();
        // Positions 0 and 1 and anything from getItemCount()+2 upward map to -1.
        if (1 < pos && pos < getItemCount() + 2) {
            return pos - 2;
        }
        return -1;
    }

    @NonNull
    public List<CommunityTabItem> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (bannerData != null && !bannerData.isEmpty()) {
                // banner view type
                return 101;
            }
        }
        // Out-of-range positions throw from data.get and fall back to the default view type, which
        // RecyclerView.Adapter gives as 0.
        try {
            return data.get(position).getTabType();
        } catch (Exception e) {
            return super.getItemViewType(position);
        }
    }

    public boolean isEmpty() {
        // Returns false if data has been set to null, so only a real empty list counts as empty.
        return data != null && data.isEmpty();
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityListBaseViewHolder holder, int position) {
        // The cast requires the RecyclerView to use StaggeredGridLayoutManager; any other layout
        // params would throw ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            if (bannerData != null && !bannerData.isEmpty()) {
                layoutParams.setFullSpan(true);
                // Relies on the holder made for view type 101 being a
                // CommunityListBannerViewHolder; fragment and banners are set first because
                // bindData reads them.
                CommunityListBannerViewHolder bannerViewHolder = (CommunityListBannerViewHolder) holder;
                bannerViewHolder.setFragment(fragment);
                bannerViewHolder.setBannerData(bannerData);
                // The banner row still binds data.get(0), so data must be non-empty whenever a
                // banner is shown.
                holder.bindData(data.get(position));
                return;
            }
        }
        // Reset explicitly because a recycled holder may still carry full-span params from an
        // earlier banner bind.
        layoutParams.setFullSpan(false);
        // Any exception from binding is swallowed, and the click listener is then not attached for
        // that row.
        try {
            holder.bindData(data.get(position));
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public CommunityListBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holderFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull CommunityListBaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onRecycled();
    }

    public void setBannerData(List<CommunityMixBannerEntity> bannerData) {
        // A fresh list is always made, so passing null clears the banner; the tracking action
        // fires for any non-null input, even an empty list.
        this.bannerData = new ArrayList<>();
        if (bannerData != null) {
            BdStatisticsService.getInstance().trackAction("10426");
            this.bannerData.addAll(bannerData);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<CommunityTabItem> list) {
        // A null list is ignored and keeps the current items; an empty list clears them.
        if (list != null) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
