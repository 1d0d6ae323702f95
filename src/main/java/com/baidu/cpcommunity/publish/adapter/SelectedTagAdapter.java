/*
 * Lists chosen tags with a single holder type, handing showDelete and the shared TagClickListener
 * to each holder when it is created. Each bound position gets its TagEntity. The tags list is held
 * by reference and this adapter has no update method, so changes made to the list elsewhere appear
 * only after the caller notifies the adapter.
 */
package com.baidu.cpcommunity.publish.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cpcommunity.publish.entity.TagListEntity;
import com.baidu.cpcommunity.publish.holder.SelectedTagHolder;
import com.baidu.cpcommunity.publish.listener.TagClickListener;

import java.util.List;

public class SelectedTagAdapter extends RecyclerView.Adapter<SelectedTagHolder> {
    public List<TagListEntity.TagEntity> tags;
    public TagClickListener clickListener;
    public boolean showDelete;

    public SelectedTagAdapter(boolean showDelete, List<TagListEntity.TagEntity> tags, TagClickListener clickListener) {
        this.showDelete = showDelete;
        this.tags = tags;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedTagHolder holder, int position) {
        // Positions past the end are left unbound instead of throwing.
        if (tags != null && position < tags.size()) {
            holder.bindData(tags.get(position));
        }
    }

    @NonNull
    @Override
    public SelectedTagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SelectedTagHolder.create(showDelete, parent, clickListener);
    }
}
