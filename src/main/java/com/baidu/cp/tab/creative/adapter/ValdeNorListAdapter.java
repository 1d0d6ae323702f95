/*
 * Feeds a RecyclerView from a list of ChainedVisibilityListener items. Each item's getIndex()
 * becomes its view type, and ValdeNorViewHolderFactory builds the holder for that type. Binding
 * hands the item to the holder and attaches a click listener. The list changes through setData
 * (full refresh), addData (append), or an in-place hot-count edit that notifies one row. At click
 * time the holder is mapped back to a data index and reported through OnItemClickListener.
 */
package com.baidu.cp.tab.creative.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.visibility2.ChainedVisibilityListener;

import com.baidu.cp.tab.creative.entity.ValdeNorListItemEntity;
import com.baidu.cp.tab.creative.holder.ValdeNorBaseViewHolder;
import com.baidu.cp.tab.creative.holder.ValdeNorViewHolderFactory;
import com.baidu.cp.tab.creative.holder.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据适配器
 */
public class ValdeNorListAdapter extends RecyclerView.Adapter<ValdeNorBaseViewHolder> {
    /**
     * Backing list, returned as-is by getData; edits made through that reference are not announced
     * to the RecyclerView unless the caller notifies.
     */
    private List<ChainedVisibilityListener> data = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; clicks are dropped while it is null.
     */
    private OnItemClickListener itemClickListener;

    /** 数据的ViewHolder创建工厂 */
    private ViewHolderCreator holderFactory = new ValdeNorViewHolderFactory();

    public ValdeNorListAdapter() {
    }

    /**
     * 添加数据
     * @param itemEntityList 数据
     */
    public void addData(List<ChainedVisibilityListener> itemEntityList) {
        if (itemEntityList == null || itemEntityList.isEmpty()) {
            return;
        }
        // New rows start at the old size: with 5 items, adding 3 notifies an insert at positions 5
        // to 7 only.
        final int originalSize = data.size();
        data.addAll(itemEntityList);
        notifyItemRangeInserted(originalSize, itemEntityList.size());
    }

    /**
     * Subtracts 2 from the holder's current adapter position and accepts only positions 2 through
     * getItemCount()+1. With 4 items, position 2 gives index 0 and position 5 gives 3. Positions
     * 0, 1 or 6 give -1, which equals the RecyclerView.NO_POSITION tested on click.
     */
    private int getDataPosition(@NonNull RecyclerView.ViewHolder holder) {
        //adapter位置减去前两个位置的偏移，超出范围返回-1
        int adapterPosition = holder.getAdapterPosition();
        if (1 < adapterPosition && adapterPosition < getItemCount() + 2) {
            return adapterPosition - 2;
        }
        return -1;
    }

    /**
     * 获取所有数据对象
     * @return 当前全部数据对象
     */
    @NonNull
    public List<ChainedVisibilityListener> getData() {
        return data;
    }

    @Override
    @NonNull
    public ValdeNorBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which is the item's getIndex(), so each index in
        // the data selects the holder the factory builds.
        return holderFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ValdeNorBaseViewHolder holder, int position) {
        // Exceptions from the lookup or bindData are swallowed, so the row keeps whatever the
        // holder showed before.
        try {
            if (position < 0 || position > data.size()) {
                return;
            }
            // Each bind replaces the previous click listener; the position is read when the row is
            // clicked, not here.
            holder.bindData(data.get(position));
            //点击回调
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewRecycled(@NonNull ValdeNorBaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onRecycled();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position).getIndex();
        }
        return super.getItemViewType(position);
    }

    /**
     * 根据tplId获取指定item的位置
     * @param tplId 模板id
     * @return 位置
     */
    public int getTplPositionWithId(int tplId) {
        // Linear scan for the first item whose tag is a ValdeNorListItemEntity with this id; other
        // tags are skipped and -1 means no match. The index found here is what
        // notifyItemTplHotNumChanged expects.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getTag() instanceof ValdeNorListItemEntity) {
                ValdeNorListItemEntity itemEntity =
                        (ValdeNorListItemEntity) data.get(i).getTag();
                if (itemEntity != null && tplId == itemEntity.id) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 刷新某个模板热度
     * @param position 位置
     * @param tplHotNum 热度
     */
    public void notifyItemTplHotNumChanged(int position, String tplHotNum) {
        if (position >= 0 && data != null && position < data.size() && data != null && data.get(position) != null
                && data.get(position).getTag() != null
                && data.get(position).getTag() instanceof ValdeNorListItemEntity) {
            ValdeNorListItemEntity itemEntity =
                    (ValdeNorListItemEntity) data.get(position).getTag();
            // The entity is changed in place, so the rebind from notifyItemChanged shows the new
            // hot count.
            itemEntity.tplHotNum = tplHotNum;
            notifyItemChanged(position);
        }
    }

    /**
     * 刷新数据
     * @param chainedVisibilityListItems 数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ChainedVisibilityListener> chainedVisibilityListItems) {
        // A null list is ignored, but an empty one clears every row; items are copied into the
        // adapter's own list.
        if (chainedVisibilityListItems != null) {
            this.data.clear();
            this.data.addAll(chainedVisibilityListItems);
            notifyDataSetChanged();
        }
    }

    /**
     * 设置item点击回调
     *
     * @param itemClickListener 条目点击回调
     */
    public void setOnItemClickListener(@NonNull OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Static class holding the adapter and holder explicitly, so the position is resolved through
     * getDataPosition at tap time.
     */
    private static class ItemClickListener implements View.OnClickListener {
        private final ValdeNorListAdapter adapter;
        private final ValdeNorBaseViewHolder holder;

        ItemClickListener(ValdeNorListAdapter adapter, ValdeNorBaseViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int position = adapter.getDataPosition(holder);
            if (position != RecyclerView.NO_POSITION
                    && adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(position, adapter.data.get(position));
            }
        }
    }

    /**
     * 条目点击回调
     */
    public interface OnItemClickListener {
        /**
         * 条目点击回调
         * @param position 在list中的位置
         * @param tagItem 数据对象
         */
        void onItemClick(int position, ChainedVisibilityListener tagItem);
    }
}
