/*
 * Chip holder with two modes chosen at construction. In selected mode the delete icon is shown and
 * its click reports the tag; otherwise the icon is hidden and the whole chip reports the tag on
 * click. Both paths call the same onTagClick, so the listener must tell the modes apart itself.
 * bindData shows the tag prefixed with '#'.
 */
package com.baidu.cpcommunity.publish.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.publish.entity.TagListEntity;
import com.baidu.cpcommunity.publish.listener.TagClickListener;

public class SelectedTagHolder extends RecyclerView.ViewHolder {
    public TextView tagView;
    public ImageView deleteView;
    public TagListEntity.TagEntity tag;

    public SelectedTagHolder(boolean isSelected, @NonNull View itemView, TagClickListener listener) {
        super(itemView);
        deleteView = itemView.findViewById(R.id.iv_delete);
        if (isSelected) {
            deleteView.setVisibility(View.VISIBLE);
            // With no listener, no click handler is set at all, which is why the notify methods
            // call the listener without a null check.
            if (listener != null) {
                deleteView.setOnClickListener(v -> notifyRemoveClick(listener, v));
            }
        } else {
            deleteView.setVisibility(View.GONE);
            if (listener != null) {
                itemView.setOnClickListener(v -> notifyTagClick(listener, v));
            }
        }

        tagView = itemView.findViewById(R.id.tv_tag);
    }


    public void notifyRemoveClick(TagClickListener listener, View view) {
        listener.onTagClick(tag);
    }

    public final void notifyTagClick(TagClickListener listener, View view) {
        listener.onTagClick(tag);
    }

    public static SelectedTagHolder create(boolean isSelected, @NonNull ViewGroup parent, TagClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_tag, parent, false);
        return new SelectedTagHolder(isSelected, view, listener);
    }

    public void bindData(TagListEntity.TagEntity tagEntity) {
        this.tag = tagEntity;
        // For tag text "travel" the chip reads "#travel"; a null tag would read "#null" through
        // string concatenation.
        tagView.setText("#" + tagEntity.tag);
    }
}
