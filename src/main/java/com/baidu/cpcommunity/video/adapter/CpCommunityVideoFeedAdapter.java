/*
 * Backs a RecyclerView of video rows with a mutable list of CommunityMixItemEntity and binds each
 * row through a holder that also gets the page source string. Data comes in through setData, which
 * replaces the list and stores the click listener, or through the add methods, which append or
 * prepend. Some add methods notify the RecyclerView and others leave that to the caller. Every
 * holder created is also kept in a list, so comment counts and follow states can be pushed
 * straight into visible rows, matched by nid or by adapter position. The same list lets release
 * free all holders at once.
 */
package com.baidu.cpcommunity.video.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.video.holder.CpCommunityVideoFeedViewHolder;
import com.baidu.cpcommunity.video.protocol.OnCommunityVideoActionClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频feed流,适配器
 */
public class CpCommunityVideoFeedAdapter extends RecyclerView.Adapter<CpCommunityVideoFeedViewHolder> {

    /**
     * 这里数组在不同地方调用多次，单独使用可能出现下标越界或者空指针情况,需要做边界校验
     */
    public List<CommunityMixItemEntity> items = new ArrayList<>();

    /**
     * Each holder captures this listener when it is created, so holders built before a later
     * setData keep the earlier listener.
     */
    public OnCommunityVideoActionClickListener actionClickListener;

    /**
     * Created on the first onCreateViewHolder and grows by one for each holder inflated. Only
     * release empties it.
     */
    public List<CpCommunityVideoFeedViewHolder> holders;

    /**
     * Passed unchanged to each holder's setData on every bind.
     */
    public String pageSource;

    public CpCommunityVideoFeedAdapter(String pageSource) {
        this.pageSource = pageSource;
    }

    public void addData(List<CommunityMixItemEntity> list) {
        if (list != null && !list.isEmpty() && items != null) {
            // start is the old size, so appending 3 items to a list of 10 reports an insert at
            // positions 10 to 12.
            int start = items.size();
            items.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * Prepending shifts every existing position, so the whole set is refreshed instead of a ranged
     * insert.
     */
    public void addFirstHalfData(List<CommunityMixItemEntity> list) {
        if (list != null && !list.isEmpty()) {
            if (items != null) {
                items.addAll(0, list);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Prepends without notifying, so the caller must notify the adapter before the RecyclerView
     * lays out again.
     */
    public void addFirstHalfDataWithout(List<CommunityMixItemEntity> list) {
        if (list != null && !list.isEmpty() && items != null) {
            items.addAll(0, list);
        }
    }

    /**
     * Appends and then refreshes the whole set rather than only the new range.
     */
    public void addSecondHalfData(List<CommunityMixItemEntity> list) {
        if (list != null && !list.isEmpty()) {
            items.size();
            if (items != null) {
                items.addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Appends without notifying, so the caller must notify the adapter itself.
     */
    public void addSecondHalfDataWithout(List<CommunityMixItemEntity> list) {
        if (list != null && !list.isEmpty()) {
            items.size();
            if (items != null) {
                items.addAll(list);
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull CpCommunityVideoFeedViewHolder holder, int position) {
        // A bind for a position no longer in the list returns early, and the holder keeps its
        // previous content.
        if (items == null || items.isEmpty() || position >= items.size()) {
            return;
        }
        CommunityMixItemEntity videoData = items.get(position);

        holder.setData(videoData, pageSource);
    }

    @Override
    @NonNull
    public CpCommunityVideoFeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int layout = R.layout.item_community_video_feed;
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        //添加view holder
        if (holders == null) {
            holders = new ArrayList<>();
        }

        CpCommunityVideoFeedViewHolder vh = new CpCommunityVideoFeedViewHolder(convertView, actionClickListener);
        holders.add(vh);
        return vh;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 获取某个mixitem在list中的位置
     */
    public int getItemPosition(CommunityMixItemEntity itemEntity) {
        if (items != null && !items.isEmpty()) {
            // indexOf compares with equals, so it returns the first matching position, or -1 when
            // there is no match.
            return items.indexOf(itemEntity);
        }
        return -1;
    }

    /**
     * Releases every tracked holder and forgets them. Holders created afterwards are tracked again
     * from an empty list.
     */
    public void release() {
        if (holders != null) {
            for (CpCommunityVideoFeedViewHolder holder : holders) {
                holder.release();
            }
            holders.clear();
        }
    }

    public void setData(List<CommunityMixItemEntity> infos, OnCommunityVideoActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
        // Clears and refills the existing list instead of assigning a new one, so the same list
        // object stays in use.
        items.clear();
        items.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * Sets the stored item's count first, so a later rebind shows it. Then it updates the visible
     * button of the first holder bound to the same nid. Each loop stops at its first match.
     */
    public void updateVideoCommentBtn(CommunityMixItemEntity communityMixItemEntity, int commentCount) {
        if (items != null && communityMixItemEntity != null && communityMixItemEntity.nid != null) {
            for (CommunityMixItemEntity item : items) {
                if (item != null && communityMixItemEntity.nid.equals(item.nid)) {
                    item.commentMount = commentCount;
                    break;
                }
            }
        }

        // The list also holds holders that are off screen, so matching on each holder's current
        // data finds the one bound to this nid.
        if (holders != null && communityMixItemEntity != null && communityMixItemEntity.nid != null) {
            for (CpCommunityVideoFeedViewHolder holder : holders) {
                if (holder != null && holder.getVideoItemData() != null && communityMixItemEntity.nid.equals(holder.getVideoItemData().nid)) {
                    holder.updateCommentBtn(commentCount);
                    break;
                }
            }
        }
    }

    /**
     * Same two-step update as for comment counts, applied to followStatus.
     */
    public void updateVideoFollowBtn(CommunityMixItemEntity communityMixItemEntity, int followStatus) {
        if (items != null && communityMixItemEntity != null && communityMixItemEntity.nid != null) {
            for (CommunityMixItemEntity item : items) {
                if (item != null && communityMixItemEntity.nid.equals(item.nid)) {
                    item.followStatus = followStatus;
                    break;
                }
            }
        }

        if (holders != null && communityMixItemEntity != null && communityMixItemEntity.nid != null) {
            for (CpCommunityVideoFeedViewHolder holder : holders) {
                if (holder != null && holder.getVideoItemData() != null && communityMixItemEntity.nid.equals(holder.getVideoItemData().nid)) {
                    holder.updateFollowBtn(followStatus);
                    break;
                }
            }
        }
    }

    /**
     * 切换关注状态
     *
     * @param position     视频item的位置
     * @param followStatus 关注状态
     */
    public void updateVideoFollowBtn(int position, int followStatus) {
        // An out-of-range index or a null item skips the stored update, but the holders are still
        // searched.
        if (items != null && position >= 0 && position < items.size() && items.get(position) != null) {
            items.get(position).followStatus = followStatus;
        }
        if (holders != null && position >= 0) {
            for (CpCommunityVideoFeedViewHolder holder : holders) {
                // getAdapterPosition gives the position the holder is bound to right now, so only
                // a holder currently showing that index matches.
                if (holder != null && holder.getAdapterPosition() == position) {
                    holder.updateFollowBtn(followStatus);
                    break;
                }
            }
        }
    }

}
