/*
 * Opens a full-size preview of a reply's image when its picture is tapped.
 */
package com.baidu.cpcommunity.comment.holder;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;

import java.util.ArrayList;

public class ReplyPicClickListener implements View.OnClickListener {
    public final CommunityReplyViewHolder holder;
    public final CommunityReplyEntity entity;

    public ReplyPicClickListener(CommunityReplyViewHolder holder, CommunityReplyEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // The row shows the thumb URL, but the preview needs the large URL; if the large image or
        // its URL is missing, or the presenter or activity is absent, the tap does nothing.
        if (holder.presenter != null && holder.activity != null && entity.image != null
                && entity.image.large != null && !TextUtils.isEmpty(entity.image.large.url)) {
            // The preview takes a list, so the single large URL is wrapped in a one-element list.
            ArrayList<String> list = new ArrayList<>();
            list.add(entity.image.large.url);
            holder.presenter.previewImage(holder.activity, list, false);
            BdStatisticsService.getInstance().sendEvent("10412",
                    "act_id", "10412");
        }
    }
}
