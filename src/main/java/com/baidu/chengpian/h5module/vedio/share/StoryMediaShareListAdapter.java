/*
 * A RecyclerView adapter that shows share entries in one of three item layouts, fixed per adapter
 * by the viewType given to the constructor. setData replaces the entries and redraws every row.
 * Each bind attaches a click listener that carries that row's entry and forwards it, at click
 * time, to the registered IStoryMediaShareItemClickListener. Every layout must contain share_icon
 * and share_title views for the holder to fill.
 */
package com.baidu.chengpian.h5module.vedio.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器
 */

public class StoryMediaShareListAdapter extends RecyclerView.Adapter<StoryMediaShareListAdapter.ShareListViewHolder> {

    /**
     * Chosen once at construction; getItemViewType is not overridden, so RecyclerView's per-row
     * type stays the default.
     */
    public int viewType;
    public List<ShareItemEntity> items;
    public IStoryMediaShareItemClickListener clickListener;

    public StoryMediaShareListAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public ShareListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The viewType parameter is ignored and only the field decides: 1 selects the play-end
        // item layout, 3 the generate-picture layout, and any other value the default layout.
        if (this.viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_story_media_share_play_end, parent, false);
        } else if (this.viewType == 3) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_story_media_share_gene_pic, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_story_media_share, parent, false);
        }
        return new ShareListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareListViewHolder holder, int position) {
        ShareItemEntity item = items.get(position);
        // A fresh listener on each bind captures this position's entry, so a recycled holder
        // reports the item it currently shows.
        holder.itemView.setOnClickListener(new ShareClickListener(item));
        holder.setData(item);
    }

    @Override
    public int getItemCount() {
        // Before the first setData, items is null and the list shows nothing.
        return items == null ? 0 : items.size();
    }

    public void setData(List<ShareItemEntity> data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // The entries are copied into the adapter's own list, so later changes to data appear only
        // after setData is called again.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setIStoryMediaShareItemClickListener(IStoryMediaShareItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private class ShareClickListener implements View.OnClickListener {

        final ShareItemEntity entity;

        public ShareClickListener(ShareItemEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            // The listener is read at click time, so it may be registered after rows are bound.
            if (clickListener != null) {
                clickListener.onItemClick(entity);
            }
        }
    }

    public static class ShareListViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public ShareListViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.share_icon);
            title = itemView.findViewById(R.id.share_title);
        }

        public void setData(ShareItemEntity item) {
            // The icon is applied as the background, not the image source.
            icon.setBackgroundResource(item.icon);
            title.setText(item.title);
        }
    }

    public interface IStoryMediaShareItemClickListener {
        void onItemClick(ShareItemEntity entity);
    }
}
