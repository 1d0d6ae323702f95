/*
 * Shows a user's profile tags as a list of labels prefixed with "#". Each bound tag reports a
 * display statistics event. Clicking a tag that has a url reports a click event and then opens
 * that url. setData replaces the backing list and redraws every row. The click listener is set
 * once per holder and reads the holder's profileTag, so it always acts on whichever tag the
 * recycled row currently shows.
 */
package com.baidu.cp.user.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cp.R;
import com.baidu.cp.user.entity.CommunityUserInfoEntity;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

/**
 * 创作社区 个人主页 标签列表 Adapter
 */
public class CommunityProfileTagAdapter extends RecyclerView.Adapter<CommunityProfileTagAdapter.TagViewHolder> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; setData empties and refills it.
     */
    public List<CommunityUserInfoEntity.ProfileTag> tags = new ArrayList<>();

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_community_profile_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        holder.bind(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * The list is cleared before the null check, so passing null empties the view rather than
     * keeping the old tags; the whole list is redrawn because old and new contents are not
     * compared.
     */
    public void setData(List<CommunityUserInfoEntity.ProfileTag> list) {
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
        notifyDataSetChanged();
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagView;
        public CommunityUserInfoEntity.ProfileTag profileTag;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_community_profile_tag);
            // A tag without a url ignores the click entirely: no event is sent and nothing opens.
            itemView.setOnClickListener(v -> {
                if (profileTag != null && !TextUtils.isEmpty(profileTag.url)) {
                    BdStatisticsService.getInstance().sendEvent(
                            "10597",
                            "act_id", "10597",
                            "topicName", profileTag.tag,
                            "topicId", String.valueOf(profileTag.id)
                    );
                    // openUrl needs an Activity; when the view's context is not one, the click
                    // event is still sent but no page opens.
                    if (v.getContext() instanceof Activity) {
                        ProtocolManager.getInstance().getHostProvider().openUrl((Activity) v.getContext(), profileTag.url);
                    }
                }
            });
        }

        public void bind(CommunityUserInfoEntity.ProfileTag tag) {
            // Stored before the empty check, so a row cleared by a null or empty tag also clears
            // what its click handler reads.
            profileTag = tag;
            if (tag == null || TextUtils.isEmpty(tag.tag)) {
                tagView.setText("");
                return;
            }
            // Sent on every bind of a non-empty tag, so a row that scrolls back into view reports
            // again.
            tagView.setText("#" + tag.tag);
            // 上报展示埋点
            BdStatisticsService.getInstance().sendEvent(
                    "10596",
                    "act_id", "10596",
                    "topicName", tag.tag,
                    "topicId", String.valueOf(tag.id)
            );
        }
    }
}
