/*
 * Handles a tap on one data-library list item. When the item has a jump URL, it opens that URL,
 * subject to the file-type check, and reports click events. It needs the holder's itemView context
 * to be an Activity because of the cast.
 */
package com.baidu.chengpian.usercenter.main.view.widget.datalibguide;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.usercenter.entity.UserCenterDataLibEnterEntity;

import app.account.ServiceRegistry;

public class UserCenterDataLibListAdapter$ItemClickListener implements View.OnClickListener {
    public final UserCenterDataLibListAdapter adapter;
    public final UserCenterDataLibEnterEntity.BrowseHistoryBean bean;
    public final RecyclerView.ViewHolder holder;

    public UserCenterDataLibListAdapter$ItemClickListener(UserCenterDataLibListAdapter adapter, UserCenterDataLibEnterEntity.BrowseHistoryBean bean, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Items with an empty or null jumpUrl ignore the tap and send no events.
        if (!TextUtils.isEmpty(this.bean.jumpUrl)) {
            // Navigation and event 7423 happen only when showUnsupportedToast returns false for
            // this item's isNotView value.
            if (!FileTypeUtils.showUnsupportedToast(this.bean.isNotView)) {
                ServiceRegistry.getInstance().getShelfManager().openUrl((Activity) this.holder.itemView.getContext(), this.bean.jumpUrl);
                BdStatisticsService.getInstance().sendEvent("7423", "act_id", "7423", "type", this.bean.actType);
            }
            // Event 7422 is tracked on every tap that has a URL, including taps blocked by the
            // check above.
            BdStatisticsService.getInstance().trackAction("7422");
        }
    }
}
