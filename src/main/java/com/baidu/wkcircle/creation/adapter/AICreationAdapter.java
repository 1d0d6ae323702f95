/*
 * Adapts a flat list of AICreationItemEntity for a RecyclerView, where each entry's itemType picks
 * its layout: header or feature item. Binding attaches click listeners. Item rows report through
 * ViewHolderClickListener to onItemClickAt with a position. The header's "more" view uses
 * HeaderClickListener, and onHeaderClick reports onItemClick without a position. Both paths look
 * up the entry at click time from the shared items list.
 */
package com.baidu.wkcircle.creation.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapterlisteners.HeaderClickListener;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.creation.entity.AICreationItemEntity;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

public class AICreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The listener classes read this same list instance through getItems, so replacing it would
     * desync them.
     */
    public List<AICreationItemEntity> items = new ArrayList<>();
    /**
     * While null, every click is ignored.
     */
    public OnItemClickListener itemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 2 is the section header
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_ai_creation_feature_header, parent, false);
            return new AICreationHeaderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_ai_creation_feature_item, parent, false);
            return new AICreationViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A bad position or a null entry falls back to the base type 0, which gives the item
        // layout.
        try {
            return items.get(position).itemType;
        } catch (Exception e) {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AICreationViewHolder) {
            final AICreationViewHolder viewHolder = ((AICreationViewHolder) holder);
            viewHolder.bind(items.get(position));
            // A fresh listener on each bind keeps a holder reference rather than a position, so
            // the position is read when the click happens.
            viewHolder.itemView.setOnClickListener(new ViewHolderClickListener(this, viewHolder));
        } else if (holder instanceof AICreationHeaderViewHolder) {
            final AICreationHeaderViewHolder viewHolder = ((AICreationHeaderViewHolder) holder);
            viewHolder.bind(items.get(position), position);
            viewHolder.moreView.setOnClickListener(new HeaderClickListener(this, viewHolder));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<AICreationItemEntity> list) {
        // A null or empty list leaves the current items shown. For example, after 5 items,
        // setData(empty) still shows 5, so the list cannot be cleared this way.
        if (list != null && !list.isEmpty()) {
            this.items.clear();
            this.items.addAll(list);
            // The whole list redraws, since no diff is computed.
            notifyDataSetChanged();
        }
    }

    private void onHeaderClick(AICreationHeaderViewHolder viewHolder, View view) {
        if (itemClickListener != null) {
            final int position = viewHolder.getAdapterPosition();
            // The holder has no position while it is being removed or before layout catches up.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            final AICreationItemEntity entity = items.get(position);
            itemClickListener.onItemClick(entity);
        }
    }

    // Accessors used by the click listener classes
    public static void dispatchHeaderClick(AICreationAdapter adapter, AICreationHeaderViewHolder holder, View view) {
        adapter.onHeaderClick(holder, view);
    }

    public static OnItemClickListener getItemClickListener(AICreationAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static List getItems(AICreationAdapter adapter) {
        return adapter.items;
    }

    public void setItemClickListener(@NonNull OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * onItemClick serves header taps and onItemClickAt serves item rows, with their position.
     */
    public interface OnItemClickListener {

        void onItemClick(@NonNull AICreationItemEntity entity);

        void onItemClickAt(@NonNull AICreationItemEntity entity, int position);
    }

    public static class AICreationViewHolder extends RecyclerView.ViewHolder {

        public WKImageView iconView;
        public WKTextView titleView;
        public WKImageView labelView;

        public AICreationViewHolder(@NonNull View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            titleView = view.findViewById(R.id.tv_title);
            labelView = view.findViewById(R.id.iv_label);
        }

        public void bind(AICreationItemEntity item) {
            // Empty fields are skipped rather than cleared, so a recycled holder keeps the
            // previous row's title or icon for them.
            if (item != null && item.itemData != null) {
                if (!TextUtils.isEmpty(item.itemData.title)) {
                    titleView.setText(item.itemData.title);
                }
                if (!TextUtils.isEmpty(item.itemData.iconUrl)) {
                    ImageLoader.getInstance().loadImage(itemView.getContext(), item.itemData.iconUrl, item.itemData.iconResId, iconView);
                }

                // The label is hidden explicitly when there is no tag URL, so a recycled row does
                // not keep an old tag.
                if (!TextUtils.isEmpty(item.itemData.tagUrl)) {
                    labelView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(itemView.getContext(), item.itemData.tagUrl, 0, labelView);
                } else {
                    labelView.setVisibility(View.GONE);
                }
            }
        }

    }


    public static class AICreationHeaderViewHolder extends RecyclerView.ViewHolder {

        public WKTextView titleView;
        public WKTextView moreView;

        public AICreationHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            moreView = itemView.findViewById(R.id.tv_more);

            // If loading the font fails, the title keeps its default typeface.
            try {
                Typeface typeface =
                        ResourcesCompat.getFont(itemView.getContext(), R.font.fzjunhjw_cu_0);
                titleView.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
            } catch (Exception e) {
            }
        }

        public void bind(AICreationItemEntity item, int position) {
            if (item != null) {
                if (!TextUtils.isEmpty(item.title)) {
                    titleView.setText(item.title);
                }
                try {
                    ViewGroup.MarginLayoutParams margin =
                            (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
                    // The top margin is 20dp for the header at position 0 and 28dp for a header
                    // further down, such as position 4. The bottom margin is 3dp. The catch covers
                    // layout params that are not MarginLayoutParams.
                    margin.setMargins(0,
                            position == 0 ? DensityUtils2.dp2px(20.0F) : DensityUtils2.dp2px(28.0F),
                            0,
                            DensityUtils2.dp2px(3.0F));
                    titleView.setLayoutParams(margin);
                } catch (Exception e) {
                }
                // showDivider decides whether the "more" view is shown.
                if (item.showDivider) {
                    moreView.setVisibility(View.VISIBLE);
                } else {
                    moreView.setVisibility(View.GONE);
                }
            }
        }
    }
}
