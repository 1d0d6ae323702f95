/*
 * Shows recommended comment texts as a list of tappable rows, each rendering its content with
 * emoji spans. setData copies the given items into the adapter's own list, so the caller's list is
 * not shared. Tapping a row records a statistics action and then passes that row's content to the
 * click listener, if one is set.
 */
package com.baidu.cpcommunity.comment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.emoji.EmojiSpanHelper;
import com.baidu.cpcommunity.common.entity.CommunityRecCommentListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 为您推荐评论列表适配器
 */
public class CommunityRecCommentAdapter extends RecyclerView.Adapter<CommunityRecCommentAdapter.RecCommentViewHolder> {
    private Context context;
    /**
     * Owned by the adapter; setData empties and refills it rather than replacing it.
     */
    private List<CommunityRecCommentListEntity.RecCommentBean> recComments = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public CommunityRecCommentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_rec_comment, parent, false);
        return new RecCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecCommentViewHolder holder, int position) {
        // Out-of-range positions, null entries and a missing text view are skipped, so the row
        // keeps whatever it showed before.
        if (holder != null && recComments != null && position >= 0 && position < recComments.size()) {
            CommunityRecCommentListEntity.RecCommentBean data = recComments.get(position);
            if (data == null || holder.contentView == null) {
                return;
            }
            EmojiSpanHelper.setEmojiText(holder.contentView, data.content);
            // The lambda captures this row's bean, so rebinding the holder replaces the click
            // target with the new row's data.
            holder.contentView.setOnClickListener(v -> handleClick(data, v));
        }
    }

    @Override
    public int getItemCount() {
        return recComments == null ? 0 : recComments.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<CommunityRecCommentListEntity.RecCommentBean> data) {
        if (this.recComments == null) {
            this.recComments = new ArrayList<>();
        }
        // Clearing first means null input simply empties the list.
        this.recComments.clear();
        if(data !=null) {
            this.recComments.addAll(data);
        }
        notifyDataSetChanged();
    }

    public static class RecCommentViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;

        public RecCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Null if the layout lacks this id; onBindViewHolder checks for that before using it.
            contentView = itemView.findViewById(R.id.tv_rec_comment_item);
        }
    }

    private void handleClick(CommunityRecCommentListEntity.RecCommentBean data, View v) {
        // The action is recorded on every tap, before the listener check and whether or not a
        // listener is set.
        BdStatisticsService.getInstance().trackAction("10640");
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(data.content);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String content);
    }
}
