/*
 * Sends one statistics event for each topic item the first time its view is attached in the
 * popular-topics grid. The listener looks up the attached view's holder through the recycler
 * exposed by ReaderBottomFeaturedPopularTopicsView, marks the holder's item as reported, and sends
 * VIP, login, umode and position values.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderBottomFeaturedPopularTopicsAdapter;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.IndexFeaturedEntity;

import account.AccountManager;

/**
 * Reports a statistics event the first time each topic item is attached to the window.
 */
public class TopicsAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Gives access to the recycler and the bound entity through the view's static getters.
     */
    private final ReaderBottomFeaturedPopularTopicsView featuredView;

    public TopicsAttachStateListener(ReaderBottomFeaturedPopularTopicsView featuredView) {
        this.featuredView = featuredView;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        if (ReaderBottomFeaturedPopularTopicsView.getRecyclerView(featuredView) != null) {
            // Maps the attached child view back to its holder, so the item bound to it can be
            // read.
            RecyclerView.ViewHolder holder = ReaderBottomFeaturedPopularTopicsView.getRecyclerView(featuredView).getChildViewHolder(view);
            if (holder instanceof ReaderBottomFeaturedPopularTopicsAdapter.MyItemViewHolder) {
                ReaderBottomFeaturedPopularTopicsAdapter.MyItemViewHolder itemViewHolder = (ReaderBottomFeaturedPopularTopicsAdapter.MyItemViewHolder) holder;
                if (itemViewHolder != null) {
                    IndexFeaturedEntity.DataBean.FeaturedListBean featuredItem = itemViewHolder.featuredItem;
                    // The isReported flag lives on the data item rather than the holder, so
                    // recycling or reattaching a view does not report the same item twice.
                    if (featuredItem != null && !featuredItem.isReported) {
                        featuredItem.isReported = true;
                        // The VIP and login flags are sent as 1 or 0, and the index is one-based:
                        // adapter position 0 is reported as 1.
                        BdStatisticsService.getInstance().reportEvent("8253",
                                "act_id", "8253",
                                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                                "isLogin", AccountManager.getInstance().getLoginManager().isLogin() ? 1 : 0,
                                "umode", ReaderBottomFeaturedPopularTopicsView.getFeaturedEntity(featuredView).data.umode,
                                "index", holder.getAdapterPosition() + 1);
                    }
                }
            }
        }
    }

    /**
     * Detaching is ignored; reporting depends only on attachment and the item's flag.
     */
    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {

    }
}
