/*
 * Reports an exposure statistic (act 8249) each time a child item view of the featured-topics list
 * is attached to the window. For each item it reports the VIP and login flags, the `umode` of the
 * outer view's current data, and the item's 1-based position. It reads `recyclerView` and `data`
 * directly from the `IndexFeaturedContenTopicsView` passed in.
 */
package com.baidu.wkcircle.index.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import account.AccountManager;

public class ChildAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * The outer view whose fields are read when each event fires, so the values reported are
     * whatever it holds at attach time.
     */
    private final IndexFeaturedContenTopicsView outerView;

    public ChildAttachStateListener(IndexFeaturedContenTopicsView outerView) {
        this.outerView = outerView;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // The reported index is `getAdapterPosition() + 1`, so the first item reports 1. A holder
        // with no adapter position (`NO_POSITION`, -1) reports 0.
        if (outerView.recyclerView != null) {
            RecyclerView.ViewHolder viewHolder = outerView.recyclerView.getChildViewHolder(view);
            BdStatisticsService.getInstance().addAct("8249", "act_id", "8249", "isVip", WKConfig.getInstance()
                            .isVip() ? 1 :
                            0, "isLogin", AccountManager
                            .getInstance().getLoginService().isLogin() ? 1 : 0, "umode",
                    outerView.data.umode, "index",
                    viewHolder.getAdapterPosition()+1);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        // 每一个子view从窗口分离掉的时候会触发这个方法
    }
}
