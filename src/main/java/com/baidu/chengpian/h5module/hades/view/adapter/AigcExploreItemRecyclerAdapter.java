/*
 * Backs a grid RecyclerView of explore items. updateData swaps in a new list and refreshes every
 * row. onCreateViewHolder inflates one item layout. onBindViewHolder sizes each row from the
 * grid's width, fills the title and cover through the view holder, and attaches an
 * EntityClickListener that forwards taps to onItemClickListener. The listener field is read only
 * at click time, so setting it after rows are bound still takes effect.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.entity.AigcExploreItemEntity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.util.List;

/**
 * 为你推荐 列表内容
 *
 */
public class AigcExploreItemRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference. It is null until updateData runs, and getItemCount
     * reports 0 while it is null.
     */
    public List<AigcExploreItemEntity.SingleItemEntity> entities;
    public Context context;
    /**
     * Its width and span count set each row's height in onBindViewHolder.
     */
    public GridLayoutManager layoutManager;
    public AigcExploreItemRecyclerAdapter.OnItemClickListener onItemClickListener;

    public AigcExploreItemRecyclerAdapter(@NonNull Context context, GridLayoutManager layoutManager){
        this.context = context;
        this.layoutManager = layoutManager;
    }
    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AigcExploreItemEntity.SingleItemEntity itemEntity = entities.get(position);
        AigcExploreItemRecyclerAdapter.SingleExploreItemViewHolder viewHolder = (AigcExploreItemRecyclerAdapter.SingleExploreItemViewHolder) holder;
        // Horizontal space taken by the two 15dp outer margins; the next line adds two 5dp edge
        // gaps.
        int itemOutSideWidth = 2 * DeviceUtils2.dpToPx(context, 15.0F);
        int edgeGapWidth = 2 * DeviceUtils2.dpToPx(context, 5.0F);
        // Height equals one column's width. Example: with a 1080px grid, dpToPx giving 45 and 15,
        // and span 3, the height is (1080 - 90 - 30) / 3 = 320px.
        holder.itemView.getLayoutParams().height = (layoutManager.getWidth() - itemOutSideWidth - edgeGapWidth) / layoutManager.getSpanCount();
        viewHolder.setData(itemEntity);
        // A new listener on each bind captures the entity at this position, so a recycled view
        // always reports its current item.
        holder.itemView.setOnClickListener(new EntityClickListener(this, itemEntity));
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_single_explore_item, parent, false);
        return new AigcExploreItemRecyclerAdapter.SingleExploreItemViewHolder(view);
    }

    public static class SingleExploreItemViewHolder extends RecyclerView.ViewHolder {
        public ImageFilterView coverView;
        // 标题
        public WKTextView titleView;


        public SingleExploreItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (WKTextView) itemView.findViewById(R.id.tv_name);
            coverView = (ImageFilterView) itemView.findViewById(R.id.img_bg);
        }

        /**
         * A null entity leaves the views untouched, so a recycled holder keeps its previous title
         * and cover.
         */
        public void setData(AigcExploreItemEntity.SingleItemEntity entity) {
            if (entity != null) {
                titleView.setText(entity.title);
                ImageLoader2.getInstance().loadUrlSimple(itemView.getContext()
                        , entity.thumbUrl, coverView);
            }

        }
    }


    public void setOnItemClickListener(AigcExploreItemRecyclerAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(AigcExploreItemEntity.SingleItemEntity entity);
    }

    /**
     * Stores the list without copying it, so later changes the caller makes reach the adapter
     * without a notify.
     */
    public void updateData(List<AigcExploreItemEntity.SingleItemEntity> data){
        this.entities = data;
        notifyDataSetChanged();
    }
}
