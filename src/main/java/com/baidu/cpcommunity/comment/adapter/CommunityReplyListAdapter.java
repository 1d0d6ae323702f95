/*
 * Displays the replies under one comment in a RecyclerView, with one CommunityReplyViewHolder per
 * reply. A HashSet of reply ids is updated alongside replyList on every insert, removal and load
 * so that isContains can check an id without scanning the list. Each holder is built with the same
 * owner, presenter, source id, parent comment, reply type and extra info, plus this adapter.
 * Single inserts and removals use item-level notifications, while bulk loads use a full refresh.
 */
package com.baidu.cpcommunity.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;
import com.baidu.cpcommunity.comment.holder.CommunityReplyViewHolder;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;

import app.callback.CommunityActions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CommunityReplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<CommunityReplyEntity> replyList;

    public CommunityCommentPresenter presenter;

    public CommunityActions owner;

    public String sourceId;

    public CommunityCommentEntity commentEntity;

    public int replyType;

    public String extraInfo;

    /**
     * Holds the replyId of each reply added through this adapter and answers isContains in
     * constant time; ids are stored as given, so a null replyId is kept too.
     */
    public HashSet<String> replyIds;


    public CommunityReplyListAdapter(Context context, List<CommunityReplyEntity> replyList, CommunityActions owner, CommunityCommentPresenter presenter, String sourceId, CommunityCommentEntity entity, int type, String extraInfo) {
        this.context = context;
        this.replyList = replyList;
        this.presenter = presenter;
        this.owner = owner;
        this.sourceId = sourceId;
        this.commentEntity = entity;
        this.replyType = type;
        this.extraInfo = extraInfo;
        // A null initial list leaves the set empty and getItemCount at 0.
        replyIds = new HashSet<>();
        if(replyList != null){
            for(CommunityReplyEntity reply: replyList){
                replyIds.add(reply.replyId);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself;
        // passing this adapter gives the holder a way back to it.
        CommunityReplyViewHolder holder = new CommunityReplyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_community_reply_list, parent, false), owner, presenter, sourceId, commentEntity, this, replyType, extraInfo);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is null, empty or shorter than the requested position, so
        // the holder keeps whatever it showed before.
        if(replyList == null || replyList.isEmpty() || position >= replyList.size()){
            return;
        }

        CommunityReplyEntity replyEntity = replyList.get(position);
        if(holder instanceof CommunityReplyViewHolder){
            CommunityReplyViewHolder replyHolder = (CommunityReplyViewHolder) holder;
            replyHolder.bindData(replyEntity, position);
        }

    }


    @Override
    public int getItemCount() {
        return (replyList == null ? 0 : replyList.size());
    }


    /**
     * 删除回复并刷新列表展示
     */
    public void removeAndNotifyItemDel(int index){
        // Out-of-range indexes are ignored; with a null list getItemCount is 0, so every index
        // returns here.
        if(index < 0 || index >= getItemCount()){
            return;
        }
        if(replyList != null){
            CommunityReplyEntity entity = replyList.get(index);
            if(entity != null){
                replyIds.remove(entity.replyId);
            }
            replyList.remove(index);
            notifyItemRemoved(index);
            // Rebinds the rows after the gap so their stored positions shift down; removing index
            // 2 from 5 items leaves 4, giving range (2, 2) for positions 2 and 3.
            notifyItemRangeChanged(index, getItemCount() - index);
        }
    }

    /**
     * 增加回复并刷新列表展示
     */
    public void addAndNotifyItemInsert(int index, CommunityReplyEntity replyEntity){
        if(replyEntity != null){
            if(replyList == null){
                replyList = new ArrayList<>();
            }
            // The index must lie between 0 and the current size, otherwise List.add throws
            // IndexOutOfBoundsException before any notification.
            replyList.add(index, replyEntity);
            notifyItemInserted(index);
            // Rebinds only the rows pushed down; inserting at 1 into a list that now holds 4
            // rebinds positions 2 and 3, while appending at the end skips this.
            if(index < getItemCount() - 1){
                notifyItemRangeChanged(index + 1, getItemCount() - index -1);
            }

            replyIds.add(replyEntity.replyId);
        }
    }

    public void setData(List<CommunityReplyEntity> dataList){
        // Keeps the caller's list object itself, so later changes the caller makes to it are seen
        // by this adapter.
        this.replyList = dataList;
        notifyDataSetChanged();
        // A non-null list adds its ids to the set; a null list empties the set.
        if(dataList != null){
            for(CommunityReplyEntity reply: replyList){
                replyIds.add(reply.replyId);
            }
        }else{
            replyIds.clear();
        }
    }

    public void addData(List<CommunityReplyEntity> dataList){
        if(dataList == null || dataList.isEmpty()){
            return;
        }
        if(replyList == null){
            replyList = new ArrayList<>();
        }
        replyList.addAll(dataList);
        notifyDataSetChanged();
        for(CommunityReplyEntity reply: dataList){
            replyIds.add(reply.replyId);
        }

    }

    public void addData(int index, CommunityReplyEntity entity){
        if(entity == null){
            return;
        }
        if(replyList == null){
            replyList = new ArrayList<>();
        }
        // Unlike addAndNotifyItemInsert, this refreshes the whole list instead of signalling one
        // insertion.
        replyList.add(index, entity);
        notifyDataSetChanged();
        replyIds.add(entity.replyId);
    }

    public List<CommunityReplyEntity> getData(){
        // Returns the live list; changes made through it update neither replyIds nor the
        // RecyclerView.
        return replyList;
    }

    public boolean isContains(String replyId){
        return replyIds.contains(replyId);
    }
}
