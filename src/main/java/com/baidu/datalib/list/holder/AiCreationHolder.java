/*
 * Binds an AiCreationEntity into a list row and opens its link on tap. setData caches the title
 * and builds jumpUrl by appending the current VIP flag. The click listener set in the constructor
 * reads those cached fields later. So a tap before any setData does nothing, and setData with null
 * keeps the previous row's values.
 */
package com.baidu.datalib.list.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.AiCreationEntity;

import stats2.ProtocolManager;

public class AiCreationHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView dateView;
    public String title;
    public String jumpUrl;

    public AiCreationHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.ai_creation_title);
        dateView = itemView.findViewById(R.id.ai_creation_date);

        itemView.setOnClickListener(view -> openJumpUrl(itemView, view));
    }

    public void openJumpUrl(View itemView, View view) {
        // A null or empty jumpUrl skips both the navigation and the 7726 event. The cast assumes
        // the row's context is an Activity.
        if (!TextUtils.isEmpty(jumpUrl)) {
            ProtocolManager.getInstance().getHostProvider().openUrl((Activity) itemView.getContext(), jumpUrl);

            BdStatisticsService.getInstance().sendEvent("7726", "act_id", "7726", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "title", title);
        }
    }

    public void setData(AiCreationEntity aiCreationEntity) {
        if (aiCreationEntity == null)
            return;

        title = aiCreationEntity.title;
        titleView.setText(title);

        dateView.setText(aiCreationEntity.createTime);

        // A literal '&' is appended, so an entity URL like '...?id=3' becomes
        // '...?id=3&isVip=true'. The URL carries the boolean as true/false, while the statistic
        // sends 1/0.
        jumpUrl = aiCreationEntity.jumpUrl + "&isVip=" + WKConfig.getInstance().isVip();
    }
}
