/*
 * Drives a carousel of featured items in which one position is the selected center. setData
 * replaces the whole list and rebinds everything, and isSameData lets a caller skip that when the
 * unique keys match in order. setCurrentCenterPosition refreshes only the old and new center rows.
 * Binding loads the cover image, shows the delete icon only on the center, and shrinks the other
 * rows. A tap on the delete icon reaches the listener only while that row is still the center,
 * passing its position and unique key.
 */
package com.baidu.chengpian.wkappwidgetbusiness.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.manager.WidgetFeaturedManager;

import app.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选内容 Pager 适配器
 */
public class FeaturedPagerAdapter extends RecyclerView.Adapter<FeaturedPagerAdapter.FeaturedItemViewHolder> {

    public Context context;
    /**
     * Only reports the request; the adapter removes nothing itself, so the implementer must update
     * the data, for example through setData.
     */
    public interface OnDeleteClickListener {
        /** 被删除的位置（当前选中项的 position） */
        void onDelete(int position, String uniqueKey);
    }
    public List<WidgetFeaturedManager.WidgetFeaturedItem> items;

    /** 当前“中心”（选中）项的位置 */
    public int currentCenterPosition = 0;

    public OnDeleteClickListener deleteListener;
    public void setDeleteListener(OnDeleteClickListener l) {
        this.deleteListener = l;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(@NonNull List<WidgetFeaturedManager.WidgetFeaturedItem> data) {
        // The list object stays the same; only its contents are replaced, so the adapter keeps its
        // own copy of the caller's data.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Compares unique keys position by position: old [a, b] against new [a, b] gives true, while
     * new [b, a] fails at index 0. A null item matches only another null item.
     */
    public boolean isSameData(List<WidgetFeaturedManager.WidgetFeaturedItem> newItems) {
        if (newItems == null || newItems.size() != items.size()) {
            return false;
        }
        for (int i = 0; i < newItems.size(); i++) {
            String oldUnique = items.get(i) != null ? items.get(i).uniqueKey() : null;
            String newUnique = newItems.get(i) != null ? newItems.get(i).uniqueKey() : null;
            if (oldUnique == null ? newUnique != null : !oldUnique.equals(newUnique)) {
                return false;
            }
        }
        return true;
    }

    public void setCurrentCenterPosition(int pos) {
        // Skipping an unchanged position avoids two needless rebinds.
        if (currentCenterPosition == pos) return;
        int old = currentCenterPosition;
        currentCenterPosition = pos;
        // Both rows must rebind because delete visibility and scale depend on the center. For
        // example, moving the center from 2 to 3 rebinds rows 2 and 3 only.
        notifyItemChanged(old);
        notifyItemChanged(pos);
    }

    public static class FeaturedItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public ImageView deleteView;

        public FeaturedItemViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_featured_cover);
            deleteView = itemView.findViewById(R.id.iv_featured_delete);
        }
    }

    public FeaturedPagerAdapter(@NonNull Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public FeaturedItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_featured_pager, parent, false);
        return new FeaturedItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeaturedItemViewHolder holder, int position) {
        // Tolerates a stale or out-of-range position by leaving the row as it was.
        if (items == null || holder == null || position < 0 || position >= items.size()) return;
        WidgetFeaturedManager.WidgetFeaturedItem item = items.get(position);
        if (item == null) return;

        if (holder.coverView != null && !TextUtils.isEmpty(item.imageUrl)) {
            ImageLoader2.getInstance().loadUrlWithListener(context, item.imageUrl, holder.coverView, null);
        }

        final boolean isCenter = (position == currentCenterPosition);
        if (holder.deleteView != null) {
            holder.deleteView.setVisibility(isCenter ? View.VISIBLE : View.GONE);
            // Set on every bind so the click always reaches the current holder; the position is
            // resolved at tap time in handleDelete.
            holder.deleteView.setOnClickListener(v -> handleDelete(holder, v));
        }

        // The center is drawn at full size and the others at 79 percent; a 300 px item off center
        // appears about 237 px wide.
        float scale = isCenter ? 1.0f : 0.79f;
        holder.itemView.setScaleX(scale);
        holder.itemView.setScaleY(scale);
    }

    public final void handleDelete(FeaturedItemViewHolder holder, View v) {
        if (holder == null) return;
        // Reads the position at tap time rather than the bound position, so it stays correct after
        // items shift.
        final int pos = holder.getAdapterPosition();
        if (deleteListener == null) return;
        if (items == null || pos == RecyclerView.NO_POSITION) return;
        // Ignores taps that arrive after the center has moved to another row.
        if (pos != currentCenterPosition) return;
        if (pos >= items.size()) return;
        WidgetFeaturedManager.WidgetFeaturedItem needDeleteItem = items.get(pos);
        if (needDeleteItem == null) return;
        deleteListener.onDelete(pos, needDeleteItem.uniqueKey());
    }
}
