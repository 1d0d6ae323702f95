/*
 * Shows followed topics in a RecyclerView, one row per TopicItem, with a "#"-prefixed name, a
 * cover image and a red dot driven by isUpdate. setData swaps in the list and forces a full
 * rebind. getItemCount and onBindViewHolder both read that shared list. Each bind installs a click
 * handler that calls onItemClick, which passes the item to the OnTopicClickListener and then
 * clears its update flag and dot.
 */
package com.baidu.cp.tab.redesigned.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cp.R;
import com.baidu.cp.tab.redesigned.entity.FollowTopicsEntity;

import java.util.List;

import stats2.ProtocolManager;

/**
 * 关注topic adapter
 */
public class FollowTopicsAdapter extends RecyclerView.Adapter<FollowTopicsAdapter.FollowTopicsItemViewHolder> {
    /**
     * This holds the caller's list by reference, not a copy, so later changes to it show on the
     * next bind; null counts as empty.
     */
    public List<FollowTopicsEntity.TopicItem> topics;
    public OnTopicClickListener clickListener;

    @NonNull
    @Override
    public FollowTopicsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_topic, parent, false);
        return new FollowTopicsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowTopicsItemViewHolder holder, int position) {
        // A null list, an out-of-range position or a null item returns without touching the
        // holder's views.
        if (null == topics || position < 0 || position >= topics.size() ||
                null == holder) {
            return;
        }

        FollowTopicsEntity.TopicItem topicItem = topics.get(position);
        if (null == topicItem) {
            return;
        }
        // 名字
        if (null != holder.nameView) {
            // A null or empty name still shows "#"; the name "art" renders as "#art".
            holder.nameView.setText("#" + (TextUtils.isEmpty(topicItem.name) ? "" : topicItem.name));
        }
        // 红点
        if (null != holder.redDotView) {
            holder.redDotView.setVisibility(topicItem.isUpdate ? View.VISIBLE : View.GONE);
        }

        if (null != holder.coverView) {
            if (!TextUtils.isEmpty(topicItem.cover))  {
                // Remote covers go to the loader with the default drawable and 7 for
                // CornerType.ALL. With no URL the default is set directly, so a recycled row drops
                // its old cover.
                ProtocolManager.getInstance().getImageLoader().loadCornerImage(holder.coverView,
                        topicItem.cover,
                        7,
                        ImageLoaderProtocol.CornerType.ALL, R.drawable.ic_topic_default, null);
            } else {
                holder.coverView.setImageResource(R.drawable.ic_topic_default);
            }
        }

        View view = holder.itemView;
        if (null != view) {
            // The lambda captures this position's item and holder, and each bind replaces the
            // listener, so a recycled row never fires for its old item.
            view.setOnClickListener(v -> onItemClick(topicItem, holder, v));
        }
    }

    public final void onItemClick(FollowTopicsEntity.TopicItem topicItem, FollowTopicsItemViewHolder holder, View view) {
        // A rapid repeat tap returns here, so neither the listener nor the red-dot reset runs.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (null != clickListener) {
            // This is called before isUpdate is cleared, so the listener still sees true for an
            // updated topic.
            clickListener.onTopicClick(topicItem);
        }
        if ( null != topicItem && topicItem.isUpdate) {
            // Clearing the flag on the shared item keeps the dot hidden when the row is rebound.
            topicItem.isUpdate = false;
            if (null != holder && null != holder.redDotView) {
                holder.redDotView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return null != topics ? topics.size() : 0;
    }

    public void setClickListener(OnTopicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class FollowTopicsItemViewHolder extends RecyclerView.ViewHolder {
        private ImageFilterView coverView;
        private TextView nameView;
        private ImageFilterView redDotView;

        /**
         * findViewById returns null when the layout lacks an id, which is why binding null-checks
         * each view.
         */
        public FollowTopicsItemViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_topic_cover);
            nameView = itemView.findViewById(R.id.tv_topic_name);
            redDotView = itemView.findViewById(R.id.v_red_dot);
        }
    }

    public interface OnTopicClickListener {
         void onTopicClick(FollowTopicsEntity.TopicItem topicItem);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<FollowTopicsEntity.TopicItem> topicList) {
        topics = topicList;
        notifyDataSetChanged();
    }
}
