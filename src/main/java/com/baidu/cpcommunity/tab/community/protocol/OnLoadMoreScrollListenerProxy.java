/*
 * Asks for more data before a waterfall list reaches its end. On each scroll event, when the
 * layout has children, it checks whether the last visible position has entered the preload window.
 * If it has, the request goes to a wrapped listener. Scroll state changes are ignored, and
 * onLoadMore can fire on every scroll event while the window condition holds.
 */
package com.baidu.cpcommunity.tab.community.protocol;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.OnLoadMoreScrollListener;
import com.baidu.cpcommunity.tab.community.layout.CommunityWaterFallLayoutManager;

/**
 * des : 自定义加载更多回调代理
 **/
public class OnLoadMoreScrollListenerProxy extends OnLoadMoreScrollListener {
    //预加载数量
    public int preloadCount;
    /**
     * When this is null, load requests are dropped without any effect.
     */
    public OnLoadMoreScrollListener delegate;

    public OnLoadMoreScrollListenerProxy(int preloadCount, OnLoadMoreScrollListener delegate) {
        this.preloadCount = preloadCount;
        this.delegate = delegate;
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        if (delegate != null) {
            delegate.onLoadMore(recyclerView);
        }
    }

    /**
     * 是否可以自动加载更多
     */
    @Override
    public boolean canTriggerLoadMore(RecyclerView recyclerView) {

        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof CommunityWaterFallLayoutManager) {
                // With 20 items and preloadCount 4, the check passes once the last visible
                // position is above 15, that is from 16 on. With preloadCount 0, it passes only
                // when item 19 is visible.
                int lastVisibleItemPos = ((CommunityWaterFallLayoutManager) layoutManager).getLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                //滑动到预加载位置
                return lastVisibleItemPos > totalItemCount - 1 - preloadCount;
            }
        } catch (Exception e) {
        }

        // Reached for any other layout manager, or after an exception, and falls back to the base
        // class rule.
        return super.canTriggerLoadMore(recyclerView);
    }

    /**
     * The empty body without a super call means the base class's state handling never runs here.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        try {
            // A null layout manager throws here, and the catch swallows it.
            if (recyclerView.getLayoutManager().getChildCount() <= 0) {
                return;
            }
            if (canTriggerLoadMore(recyclerView)) {
                onLoadMore(recyclerView);
            }
        } catch (Exception e) {
        }
    }
}
