/*
 * Shows tag search results in a RecyclerView, with each entry's viewType choosing between an "add
 * new tag" row and an ordinary tag row. updateData rebuilds the shared tags list in place from a
 * search key and the search results. When the key is non-empty and no result's tag equals it, a
 * synthetic entry carrying the key with VIEW_TYPE_ADD is put first. Both holder kinds get the same
 * TagClickListener, and a full data-change notice follows each rebuild.
 */
package com.baidu.cpcommunity.publish.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cpcommunity.publish.entity.TagListEntity;
import com.baidu.cpcommunity.publish.holder.SearchTagAddHolder;
import com.baidu.cpcommunity.publish.holder.SearchTagHolder;
import com.baidu.cpcommunity.publish.listener.TagClickListener;

import java.util.List;

public class SearchTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * viewType of the synthetic entry built from the search key; any other viewType value gets an
     * ordinary SearchTagHolder.
     */
    public static final int VIEW_TYPE_ADD = 1;
    /**
     * Held by reference and cleared and refilled by updateData, so it must be non-null and mutable
     * before updateData is called.
     */
    public List<TagListEntity.TagEntity> tags;
    public TagClickListener clickListener;

    public SearchTagAdapter(List<TagListEntity.TagEntity> tags, TagClickListener clickListener) {
        this.tags = tags;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end fall back to the default view type instead of throwing.
        if (tags != null && position < tags.size()) {
            return tags.get(position).viewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (tags != null && position < tags.size()) {
            TagListEntity.TagEntity tagEntity = tags.get(position);
            // The holder class was chosen in onCreateViewHolder from this entry's viewType, so the
            // two kinds cannot be mixed up here.
            if (holder instanceof SearchTagHolder) {
                ((SearchTagHolder) holder).bindData(tagEntity);
            } else if (holder instanceof SearchTagAddHolder) {
                ((SearchTagAddHolder) holder).bindData(tagEntity);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ADD) {
            return SearchTagAddHolder.create(parent, clickListener);
        } else {
            return SearchTagHolder.create(parent, clickListener);
        }
    }

    /**
     * Example: key "cat" with results ["cats", "cat"] gives no add row, because the match uses
     * exact, case-sensitive equals. Key "dog" with ["dogs"] gives ["dog" (add), "dogs"].
     */
    public void updateData(String key, List<TagListEntity.TagEntity> tagEntities) {
        tags.clear();
        if (tagEntities != null) {//有数据，判断是否有新标签，有:+ 、无：直接前往
            if (!TextUtils.isEmpty(key)) {
                boolean isAdd = true;
                for (TagListEntity.TagEntity tagEntity : tagEntities) {
                    if (key.equals(tagEntity.tag)) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    TagListEntity.TagEntity tagEntity = new TagListEntity.TagEntity();
                    tagEntity.tag = key;
                    tagEntity.viewType = VIEW_TYPE_ADD;
                    tags.add(tagEntity);
                }
            }
            // Results are appended after the optional add row, so that row is always at position
            // 0.
            tags.addAll(tagEntities);
        } else {//无数据 ， 加新标签
            // With no results, the list ends up holding only the add row, or nothing at all when
            // the key is empty.
            if (!TextUtils.isEmpty(key)) {//关键词不为空时才添加
                TagListEntity.TagEntity tagEntity = new TagListEntity.TagEntity();
                tagEntity.tag = key;
                tagEntity.viewType = VIEW_TYPE_ADD;
                tags.add(tagEntity);
            }
        }
        // A full refresh is used because the whole list was replaced.
        notifyDataSetChanged();
    }
}
