/*
 * Lays out a ranked topic list as one row per topic followed by a single trailing arrow row, and
 * forwards clicks on either to an OnCpTagRankClickListener. setData stores the data bean and its
 * list and redraws. Item count and view type are both derived from that list, and the create and
 * bind steps pick the topic or arrow holder from the view type. The holders are inner classes, so
 * they read the adapter's current rankData and clickListener when bound or clicked.
 */
package com.baidu.cp.tab.redesigned.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cp.R;
import com.baidu.cp.tab.redesigned.entity.CpTagRankEntity;

import java.util.List;

import stats2.ProtocolManager;

/**
 * Cp话题榜的适配器
 */
public class CpTagRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TOPIC = 0;
    private static final int TYPE_ARROW = 1;

    /**
     * 点击事件监听器
     */
    public interface OnCpTagRankClickListener {
        /**
         * Receives the topic that was bound to the tapped row.
         */
        void onTopicClick(@NonNull CpTagRankEntity.TagRankItem topic);

        void onArrowClick();
    }

    public List<CpTagRankEntity.TagRankItem> tagItems;
    public OnCpTagRankClickListener clickListener;
    public CpTagRankEntity.DataBean rankData;

    @SuppressLint("NotifyDataSetChanged")
    public void setData(@Nullable CpTagRankEntity.DataBean data) {
        // A null bean is ignored, so the previously shown data and its arrow exposure state stay
        // in place.
        if (data == null) {
            return;
        }
        rankData = data;
        this.tagItems = data.list;
        notifyDataSetChanged();
    }

    public void setClickListener(OnCpTagRankClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // 话题列表 + 一个箭头
        return tagItems == null || tagItems.isEmpty() ? 0 : tagItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the topic count are topics and the rest is the arrow; with five topics,
        // positions 0 to 4 are topics and position 5 is the arrow.
        return position < (tagItems == null ? 0 : tagItems.size()) ? TYPE_TOPIC : TYPE_ARROW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ARROW) {
            View arrowView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cp_tag_rank_arrow, parent, false);
            return new ArrowViewHolder(arrowView);
        } else {
            View topicView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cp_tag_rank_topic, parent, false);
            return new TopicViewHolder(topicView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArrowViewHolder) {
            ((ArrowViewHolder) holder).bind();
        } else if (holder instanceof TopicViewHolder) {
            // The range check leaves the holder untouched when the position has no matching topic.
            if (tagItems != null && position >= 0 && position < tagItems.size()) {
                ((TopicViewHolder) holder).bind(tagItems.get(position));
            }
        }
    }

    public class ArrowViewHolder extends RecyclerView.ViewHolder {

        public ImageView arrowIcon;

        public ArrowViewHolder(@NonNull View itemView) {
            super(itemView);
            arrowIcon = itemView.findViewById(R.id.iv_cp_tag_rank_arrow);
        }

        public void bind() {
            // The arrowExposed flag on the data bean makes the exposure event fire once per bean,
            // not on every rebind while scrolling.
            if (rankData != null && !rankData.arrowExposed) {
                rankData.arrowExposed = true;
                BdStatisticsService.getInstance().sendEvent("10608", "act_id", "10608");
            }
            if (itemView != null) {
                itemView.setOnClickListener(this::handleArrowClick);
            }
        }

        public final void handleArrowClick(View view) {
            // Rapid repeated taps are dropped before the listener is consulted; the listener is
            // read at tap time, so one set after binding still applies.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (clickListener != null) {
                clickListener.onArrowClick();
            }
        }
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {

        public ImageFilterView coverImage;
        public TextView rankText;
        public TextView nameText;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cp_tag_topic_cover);
            rankText = itemView.findViewById(R.id.tv_rank);
            nameText = itemView.findViewById(R.id.tv_cp_tag_topic_name);
        }

        @SuppressLint("SetTextI18n")
        public void bind(@Nullable CpTagRankEntity.TagRankItem topic) {
            if (topic == null) {
                return;
            }
            if (nameText != null) {
                // A missing or empty name still shows a lone hash sign.
                nameText.setText("#" + (TextUtils.isEmpty(topic.tagName) ? "" : topic.tagName));
            }
            if (rankText != null) {
                setRankView(rankText, topic.rank);
            }
            if (coverImage != null) {
                // 优先使用封面图
                if (!TextUtils.isEmpty(topic.coverImage)) {
                    // Loads the cover with rounded corners of radius 6 on all corners, passing the
                    // default topic drawable to the loader as well.
                    ProtocolManager.getInstance().getImageLoader().loadRoundedImage(coverImage, topic.coverImage, 6, ImageLoaderProtocol.CornerType.ALL, R.drawable.ic_topic_default, null);
                } else {
                    // 使用默认占位图
                    coverImage.setImageResource(R.drawable.ic_topic_default);
                }
            }
            if (itemView != null) {
                // The lambda captures this topic, so each rebind of a recycled view replaces the
                // click target with the newly bound topic.
                itemView.setOnClickListener(view -> handleItemClick(topic, view));
            }
        }

        public final void handleItemClick(@NonNull CpTagRankEntity.TagRankItem topic, View view) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (clickListener != null) {
                clickListener.onTopicClick(topic);
            }
        }
    }

    /**
     * Ranks 1, 2 and 3 get their own backgrounds; any other value, including 0 or negatives, gets
     * the shared other background, and the number itself is always shown as text. For example,
     * rank 4 shows "4" on the other background.
     */
    public final void setRankView(TextView rankView, int rank) {
        if (rankView == null) {
            return;
        }
        int background = R.drawable.bg_cp_tag_rank_other;
        if (rank == 1) {
            background = R.drawable.bg_cp_tag_rank_first;
        } else if (rank == 2) {
            background = R.drawable.bg_cp_tag_rank_second;
        } else if (rank == 3) {
            background = R.drawable.bg_cp_tag_rank_third;
        }
        rankView.setBackgroundResource(background);
        rankView.setText(String.valueOf(rank));
    }
}
