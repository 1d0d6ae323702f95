/*
 * Feeds a RecyclerView with reader tool cells built from ReaderToolItemEntity objects, showing
 * content as the title and picURL as the icon. setEntities replaces the list and rebinds all
 * cells. Each bind attaches a click lambda that captures that cell's entity, and handleItemClick
 * hands the entity itself, not an index, to the OnItemClickListener when one is set.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.ReaderToolItemEntity;

import java.util.List;

import imageloader.ImageLoader;

public class ReaderRecommendFeaturesAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ReaderToolItemEntity> entities;

    public ReaderRecommendFeaturesAdapterNew() {
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so binding never runs before setEntities supplies data.
        return entities == null ? 0 : entities.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setEntities(List<ReaderToolItemEntity> items) {
        this.entities = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder recommendViewHolder, @SuppressLint("RecyclerView") int position) {
        if (entities == null) {
            return;
        }
        ReaderToolItemEntity iconItem = entities.get(position);
        // A null entry returns early, leaving a recycled holder with its previous title, icon and
        // click lambda.
        if (iconItem == null) {
            return;
        }
        FeatureViewHolder viewHolder = (FeatureViewHolder) recommendViewHolder;
        viewHolder.title.setText(iconItem.content);
        // Always loads from picURL with no local fallback, and casts the cell's context to
        // Activity, so the list must sit in an Activity-based context.
        ImageLoader.getInstance().displayImage((Activity) recommendViewHolder.itemView.getContext(), iconItem.picURL, ((FeatureViewHolder) recommendViewHolder).icon);
        // The lambda captures the entity bound now; rebinding the recycled view replaces it with
        // the new entity.
        recommendViewHolder.itemView.setOnClickListener(v -> handleItemClick(iconItem, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout must contain item_icon and item_name, since the holder looks both up
        // by those ids.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_features_item_new, parent, false);
        return new FeatureViewHolder(itemView);
    }

    static class FeatureViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView icon;
        public TextView title;

        public FeatureViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            icon = (ImageView) itemView.findViewById(R.id.item_icon);
            title = (TextView) itemView.findViewById(R.id.item_name);
        }
    }

    /**
     * With no listener set, a click does nothing.
     */
    private void handleItemClick(ReaderToolItemEntity iconItem, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(iconItem);
        }
    }

    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener { // 创建一个接口
        void onItemClick(ReaderToolItemEntity entity); // 添加点击方法
    }
}
