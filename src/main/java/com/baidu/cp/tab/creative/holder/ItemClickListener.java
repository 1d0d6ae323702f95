/*
 * Handles clicks on a card's cover, title or video container by opening the bound item's detail
 * route in the hosting Activity and then reporting a click event with the item id.
 */
package com.baidu.cp.tab.creative.holder;

import android.app.Activity;
import android.view.View;

import app.account.ServiceRegistry;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cp.R;

public class ItemClickListener implements View.OnClickListener {
    private final ValdeNorBaseViewHolder baseHolder;

    public ItemClickListener(ValdeNorBaseViewHolder holder) {
        this.baseHolder = holder;
    }

    @Override
    public void onClick(View v) {
        //执行点击事件
        int id = v.getId();
        if (id == R.id.iv_cover || id == R.id.tv_title || id == R.id.v_video_container) {
            //执行点击
            if (baseHolder.mInnerItemData != null && baseHolder.itemView.getContext() instanceof Activity) {
                Activity context = (Activity) baseHolder.itemView.getContext();
                //跳转到详情页面
                ServiceRegistry.getInstance().getShelfManager().openUrl(context, baseHolder.mInnerItemData.tplDetailRoute);
                //上报点击
                BdStatisticsService.getInstance().sendEvent("10384", "act_id", "10384", "sampleid", baseHolder.mInnerItemData.id);
            }
        }
    }
}
