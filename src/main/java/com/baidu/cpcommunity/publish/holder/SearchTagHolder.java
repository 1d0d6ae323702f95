/*
 * Row holder for a plain tag search result. A tap anywhere on the row reports the bound tag via
 * onTagClick and records a statistics action, while bindData shows the tag name and its hot label.
 * The reported tag is the one from the latest bindData call, so a click before binding sends null.
 */
package com.baidu.cpcommunity.publish.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.publish.entity.TagListEntity;
import com.baidu.cpcommunity.publish.listener.TagClickListener;

public class SearchTagHolder extends RecyclerView.ViewHolder {
    public TextView tagView;
    public TextView hotView;
    public TagListEntity.TagEntity tag;

    public SearchTagHolder(@NonNull View itemView, TagClickListener listener) {
        super(itemView);
        // Unlike the add variant, the whole row is clickable here.
        itemView.setOnClickListener(v -> dispatchItemClick(listener, v));
        tagView = itemView.findViewById(R.id.tv_tag);
        hotView = itemView.findViewById(R.id.tv_hot);
    }

    public void dispatchItemClick(TagClickListener listener, View view) {
        if (listener != null) {
            listener.onTagClick(tag);
        }
        // Recorded on every click, with or without a listener.
        BdStatisticsService.getInstance().trackAction("10358");
    }

    public static SearchTagHolder create(@NonNull ViewGroup parent, TagClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tag, parent, false);
        return new SearchTagHolder(view, listener);
    }

    public void bindData(TagListEntity.TagEntity tagEntity) {
        this.tag = tagEntity;
        tagView.setText(tagEntity.tag);
        // A null hot value becomes an empty string, which clears text left from a previous tag
        // when the row is recycled.
        hotView.setText(tagEntity.hot == null ? "" : tagEntity.hot);
    }
}
