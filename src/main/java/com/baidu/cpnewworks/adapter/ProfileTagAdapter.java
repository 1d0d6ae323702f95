/*
 * Shows a user's profile tags as a RecyclerView list of "#tag" labels. setData replaces the
 * backing list and refreshes it. Each bind stores the tag on its holder, shows it and sends one
 * statistics event. The holder's click listener reads that stored tag to send a second event and
 * open the tag's url in the hosting Activity.
 */
package com.baidu.cpnewworks.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.cpworks.R;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

public class ProfileTagAdapter extends RecyclerView.Adapter<ProfileTagAdapter.ProfileTagViewHolder> {
    public List<UserInfo.ProfileTag> tags = new ArrayList<>();

    @NonNull
    @Override
    public ProfileTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_tag, parent, false);
        return new ProfileTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileTagViewHolder holder, int position) {
        holder.bindTag(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * The list is always cleared first, so null leaves the adapter empty.
     */
    public void setData(List<UserInfo.ProfileTag> profileTags) {
        tags.clear();
        if (profileTags != null) {
            tags.addAll(profileTags);
        }
        notifyDataSetChanged();
    }

    // ViewHolder
    public static class ProfileTagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagView;
        public UserInfo.ProfileTag profileTag;

        public ProfileTagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.tv_profile_tag);
            // The listener is set once per holder and reads profileTag at click time, so it
            // follows whichever tag was bound last.
            itemView.setOnClickListener(v -> dispatchClick(this, v));
        }

        public void bindTag(UserInfo.ProfileTag tag) {
            profileTag = tag;
            // A null tag or empty text clears the label, so a recycled view shows no stale text,
            // and no event is sent.
            if (profileTag == null || TextUtils.isEmpty(profileTag.tag)) {
                tagView.setText("");
                return;
            }
            tagView.setText("#" + profileTag.tag);

            // Sent on every bind, so a tag scrolled back into view sends it again.
            BdStatisticsService.getInstance().sendEvent("10588",
                    "act_id", "10588",
                    "topicName", profileTag.tag,
                    "topicId", String.valueOf(profileTag.id));
        }

        private static void dispatchClick(ProfileTagViewHolder holder, View view) {
            // A tag without a url does nothing on click and sends no event.
            if (holder.profileTag == null || TextUtils.isEmpty(holder.profileTag.url)) {
                return;
            }

            BdStatisticsService.getInstance().sendEvent("10589",
                    "act_id", "10589",
                    "topicName", holder.profileTag.tag,
                    "topicId", String.valueOf(holder.profileTag.id));

            // Only an Activity context can open the url; otherwise the click event is still sent
            // but nothing opens.
            if (view.getContext() instanceof Activity) {
                ProtocolManager.getInstance().getHostProvider().openUrl((Activity) view.getContext(), holder.profileTag.url);
            }
        }
    }
}
