/*
 * Row holder for a tag search result that offers an add action. Only the add button, not the whole
 * row, reports the bound tag through onTagClick and then records a statistics action. bindData
 * must run before a click, since the click sends whatever tag was last bound.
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

public class SearchTagAddHolder extends RecyclerView.ViewHolder {
    public TextView tagView;
    public TagListEntity.TagEntity tag;

    public SearchTagAddHolder(@NonNull View itemView, TagClickListener listener) {
        super(itemView);
        // The click handler sits on the add button alone, so taps elsewhere on the row do nothing.
        itemView.findViewById(R.id.tv_add_tag).setOnClickListener(v -> dispatchTagAdd(listener, v));
        tagView = itemView.findViewById(R.id.tv_tag);
    }


    public final void dispatchTagAdd(TagClickListener listener, View view) {
        if (listener != null) {
            listener.onTagClick(tag);
        }
        // Tracking runs even when no listener was passed.
        BdStatisticsService.getInstance().trackAction("10357");
    }

    public static SearchTagAddHolder create(@NonNull ViewGroup parent, TagClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tag_add, parent, false);
        return new SearchTagAddHolder(view, listener);
    }

    public void bindData(TagListEntity.TagEntity tagEntity) {
        this.tag = tagEntity;
        tagView.setText(tagEntity.tag);
    }
}
