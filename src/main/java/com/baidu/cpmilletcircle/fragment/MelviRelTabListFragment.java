/*
 * Shows one tag's products in a two-column staggered grid: it loads a first page, always follows
 * it with a refresh that replaces the list, and appends further pages when the list's end is
 * reached. Each fetch result passes through a listener that converts it with toItems, puts it into
 * the adapter, copies the adapter's list into feedVideoHelper, and updates the footer's load-more
 * state. Scroll callbacks keep a running vertical offset and the scroll state, which drive video
 * activation, the at-top flag and scroll-down reporting. The shared atTop and loadFinished flags
 * let onFinishRefresh reach the registered refresh listener only when both are true. The loader,
 * adapter and layout manager are created lazily by the getOrCreate methods and reused afterwards.
 */
package com.baidu.cpmilletcircle.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpEmptyDataView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cpmilletcircle.OnFetchDataListener;
import com.baidu.cpmilletcircle.R;
import com.baidu.cpmilletcircle.adapter.MelviRelTabListAdapter;
import com.baidu.cpmilletcircle.entity.MelviRelTagEntity;
import com.baidu.cpmilletcircle.entity.ExposureSpuItem;
import com.baidu.cpmilletcircle.entity.MelviRelSpuListEntity;
import com.baidu.cpmilletcircle.layout.MelviRelWaterFallLayoutItemDecoration;
import com.baidu.cpmilletcircle.layout.MelviRelWaterFallLayoutManager;

import component.toolkit.utils.LogUtils;

import app.util5.TaskExecutor2;
import feed.paging.SpuListLoader;
import video.player.VideoPlayerManager;
import app.account.ServiceRegistry;

import ui.visibility.ItemActiveCalculator;
import ui.visibility.ItemVisibilityHandler;
import ui.visibility.StaggeredPositionProvider;
import ui.visibility.VisibleChildProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表页，展示单个分类标签下的内容
 */
public class MelviRelTabListFragment extends BaseFragment {

public static final String TAG = "MelviRelTabListFragment";

public ViewStub loadingViewStub;
public RelativeLayout loadingLayout;
public CpEmptyDataView emptyDataView;
public IRecyclerView recyclerView;
public ListFooterView footerView;

public MelviRelTagEntity tagEntity;
public MelviRelTabListAdapter adapter;
public MelviRelWaterFallLayoutManager layoutManager;
public OnListRefreshListener refreshListener;
public VisibleChildProvider scrollHelper;

public SpuListLoader dataModel;
/**
 * After each successful fetch this gets a copy of the adapter's items, and scroll events tell it
 * which items to activate.
 */
public ItemActiveCalculator feedVideoHelper = new ItemActiveCalculator(new ItemVisibilityHandler());

/**
 * Holds the last RecyclerView scroll state; DelayedPlayTask acts only when it is idle.
 */
public int scrollState;
/**
 * Running sum of every dy from onScrolled; lastScrollOffset holds its value at the previous idle.
 * For example, lastScrollOffset 300 and scrollOffset 900 means the list moved down since then, so
 * a scroll-down event is reported.
 */
public int scrollOffset;
public int lastScrollOffset;
/**
 * Set by setNeedRefreshData and consumed once by refreshDataIfNeeded.
 */
public boolean needRefreshData = false;
/**
 * notifyRefreshFinished fires only when this and atTop are both true.
 */
public boolean loadFinished = false;
public boolean atTop = false;

/**
 * A single instance, so calculateNextPlayVideo can remove a pending post of it before posting it
 * again.
 */
public Runnable delayedPlayTask = new DelayedPlayTask(this);

public MelviRelTabListFragment() {
}

/**
 * The tag sets the page title and is passed to the loader when the loader is first created;
 * newInstance leaves it null.
 */
public MelviRelTabListFragment(MelviRelTagEntity tagEntity) {
    this();
    this.tagEntity = tagEntity;
}

public static MelviRelTabListFragment newInstance() {
    return new MelviRelTabListFragment();
}

/**
 * 刷新完成状态
 */
public final void notifyRefreshFinished() {
    // Both flags are needed, so a refresh that ends while the list is scrolled away stays silent;
    // updateAtTopState runs this check again once the list reaches the top.
    if (atTop && loadFinished && refreshListener != null) {
        refreshListener.onFinishRefresh();
    }
}

/**
 * 更新列表是否位于顶部的状态
 */
public final void updateAtTopState() {
    if (recyclerView != null) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof MelviRelWaterFallLayoutManager) {
            // Each span of the staggered grid reports its own first fully visible position, and
            // the smallest decides. For example, [0, 1] gives 0 and atTop is true, while [2, 3]
            // gives 2 and atTop is false.
            int[] positions = ((MelviRelWaterFallLayoutManager) lm).findFirstCompletelyVisibleItemPositions(null);
            if (positions != null && positions.length > 0) {
                int minPosition = Integer.MAX_VALUE;
                for (int pos : positions) {
                    minPosition = Math.min(minPosition, pos);
                }
                atTop = minPosition == 0;
            } else {
                // A missing or empty result counts as not at the top.
                atTop = false;
            }
        }
    }
    // Runs even when the view or layout manager is unavailable, using the atTop value from the
    // last check.
    notifyRefreshFinished();
}

/**
 * 上拉加载的监听器
 */
public static class LoadMoreListener implements OnLoadMoreListener {
    private final MelviRelTabListFragment fragment;

    public LoadMoreListener(MelviRelTabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // While the footer shows it is refreshing, further load-more triggers are ignored. onStart
        // marks it as refreshing before the request goes out, so a pending page is not requested
        // twice.
        if (!fragment.footerView.isRefreshing()) {
            fragment.footerView.onStart();
            fragment.requestLoadMore();
        }
    }
}

/**
 * Item点击监听器
 */
public static class ItemClickListener implements MelviRelTabListAdapter.OnItemClickListener {
    private final MelviRelTabListFragment fragment;

    public ItemClickListener(MelviRelTabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, ExposureSpuItem item) {
        // A rapid second tap is ignored.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        
        if (item != null && item.getSpu() != null) {
            // Opening the URL needs an Activity, so a click is dropped when the context is not
            // one, including when it is null.
            if (fragment.getContext() instanceof Activity) {
                MelviRelSpuListEntity.SpuEntity spu = item.getSpu();
                if (spu != null) {
                    // After the jump URL opens, a click event is sent with the tab name and the
                    // item's type, ID, name and category.
                    ServiceRegistry.getInstance().getShelfManager().openUrl((Activity) fragment.getContext(), spu.jumpUrl);
                    // 统计用户点击
                    BdStatisticsService.getInstance().sendEvent(
                            "10465",
                            "act_id",
                            "10465",
                            "tabName",
                            item.getTag(),
                            "type",
                            spu.type,
                            "goodsID",
                            spu.spuID,
                            "title",
                            spu.spuName,
                            "category",
                            spu.getCategoryName());
                }
            }
        }
    }
}

/**
 * 获取最后一个可见项索引
 */
public final int getLastVisibleIndex() {
    if (layoutManager != null && getOrCreateAdapter() != null) {
        int itemCount = getOrCreateAdapter().getItemCount();
        if (itemCount <= 0) {
            return 0;
        }
        // Subtracts one from the last visible position and clamps the result to 0..itemCount. For
        // example, position 7 with 20 items gives 6, and position 0 gives -1, which becomes 0.
        int lastVisibleIndex = layoutManager.getLastVisibleItemPosition() - 1;
        return Math.max(0, Math.min(lastVisibleIndex, itemCount));
    }
    return 0;
}

@NonNull
public final MelviRelTabListAdapter getOrCreateAdapter() {
    if (adapter == null) {
        // Created once with the "goods_tab" label and this fragment's click listener; later calls
        // return the same instance.
        adapter = new MelviRelTabListAdapter("goods_tab");
        adapter.setOnItemClickListener(new ItemClickListener(this));
    }
    return adapter;
}

public final SpuListLoader getOrCreateDataModel() {
    if (dataModel == null) {
        // The loader is bound to the tagEntity present at its first creation; replacing tagEntity
        // later does not reach it.
        dataModel = new SpuListLoader(tagEntity);
    }
    return dataModel;
}

@NonNull
public final MelviRelWaterFallLayoutManager getOrCreateLayoutManager() {
    if (layoutManager == null) {
        // Two vertical columns; GAP_HANDLING_NONE keeps the grid from moving items between spans
        // to close gaps.
        layoutManager = new MelviRelWaterFallLayoutManager(2, 
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    }
    return layoutManager;
}

private void showLoadingView(boolean show) {
    if (show) {
        showLoadingView();
    } else {
        dismissLoadingView();
    }
}

private void showLoadingView() {
    H5Tools.getInstance().showLoading(mContext, loadingLayout, emptyDataView, null);
    H5Tools.getInstance().removeRunnable();
}

private void dismissLoadingView() {
    H5Tools.getInstance().dismissLoading(loadingLayout, emptyDataView);
}

private void setupScrollListener(@NonNull RecyclerView recycler) {
    // Built from the layoutManager field, so getOrCreateLayoutManager must run first, as it does
    // in onLazyInitView.
    scrollHelper = new StaggeredPositionProvider(recycler, layoutManager);
    recycler.addOnScrollListener(new ScrollListener(this));
}

private void updateLoadMoreState(boolean success) {
    // Returns early if views are not inflated yet or the host activity is finishing, so delayed or
    // late callbacks do not touch the footer.
    if (recyclerView == null || footerView == null || mContext == null) {
        return;
    }
    if (mContext.isFinishing()) {
        return;
    }
    
    boolean isEmpty = getOrCreateAdapter().getData().isEmpty();
    // Load-more is enabled only when the list has items and the loader reports more pages; an
    // empty list also hides the footer.
    boolean enableLoadMore = !isEmpty && getOrCreateDataModel().hasMore();
    
    recyclerView.setLoadMoreEnabled(enableLoadMore);
    footerView.toSetVisibility(isEmpty ? View.GONE : View.VISIBLE);
    
    if (success) {
        footerView.onComplete();
        // On success the footer text depends on whether more pages can load; on failure it shows
        // the network error string.
        String message = enableLoadMore ? "上拉加载更多..." : "新品持续上架中 ~";
        footerView.setText(message);
    } else {
        footerView.onError();
        footerView.setText(mContext.getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
    }
}

/**
 * Target of the delayed post in postUpdateLoadMoreDelayed.
 */
private void syncLoadMoreState(boolean success) {
    updateLoadMoreState(success);
}

private void postUpdateLoadMoreDelayed(boolean success, long delay) {
    TaskExecutor2.postDelayed(() -> syncLoadMoreState(success), delay);
}

private void requestInitialLoad() {
    // Each request gets a new listener bound to this fragment, which routes the result to the
    // matching handling.
    getOrCreateDataModel().loadFirstPage(new InitialFetchListener(this));
}

private void requestLoadMore() {
    getOrCreateDataModel().loadMore(new LoadMoreFetchListener(this));
}

private void requestRefresh() {
    getOrCreateDataModel().refresh(new RefreshFetchListener(this));
}

public final void scrollRecyclerToPosition(int position) {
    if (recyclerView != null) {
        recyclerView.scrollToPosition(position);
    }
}

private void showEmptyState() {
    H5Tools.getInstance().showEmptyView(loadingLayout, emptyDataView);
}

@Override
public int getLayoutResourceId() {
    return R.layout.fragment_millet_circle_list_layout_stub;
}

@Override
public String getPageTitle() {
    // Falls back to the base title when there is no tag or its name is empty.
    return tagEntity != null && !TextUtils.isEmpty(tagEntity.name) ? tagEntity.name : super.getPageTitle();
}

@Override
public void initViews() {
    super.initViews();
    // Only looked up here; onLazyInitView inflates it, so this must run first.
    loadingViewStub = mContainer.findViewById(R.id.vs_fragment_millet_circle_list);
    lazyInit();
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    // Pending fetch callbacks check refreshListener for null, so clearing it stops them from
    // calling the old listener; scroll listeners are removed from the retained RecyclerView.
    refreshListener = null;
    if (recyclerView != null) {
        recyclerView.clearOnScrollListeners();
    }
}

@Override
public void onLazyInitView() {
    super.onLazyInitView();
    // If any setup step throws, the rest is skipped silently, but the first page is still
    // requested; updateLoadMoreState returns early while recyclerView or footerView is null.
    try {
        LogUtils.d(TAG, "<<<========== " + getPageTitle() + "页面已加载 ==========>>>");
        // The child views live in the stub's layout, so it must be inflated before they are looked
        // up.
        loadingViewStub.inflate();
        emptyDataView = mContainer.findViewById(R.id.v_empty);
        loadingLayout = mContainer.findViewById(R.id.v_loading);
        recyclerView = mContainer.findViewById(R.id.v_recycler_view);
        recyclerView.setIAdapter(getOrCreateAdapter());
        recyclerView.setLayoutManager(getOrCreateLayoutManager());
        recyclerView.setHasFixedSize(true);
        int spacing = DeviceUtils2.dpToPxGlobal(2.0f);
        recyclerView.addItemDecoration(new MelviRelWaterFallLayoutItemDecoration(spacing));
        // With no item animator, data replacement and appends show without change animations.
        recyclerView.setItemAnimator(null);
        footerView = new ListFooterView(mContext);
        footerView.setLoadingText("正在加载...");
        footerView.toSetVisibility(View.VISIBLE);
        // The RecyclerView's own pull-to-refresh is off; refreshes come through toListScrollToTop
        // and the external refresh listener.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setLoadMoreFooterView(footerView);
        recyclerView.setClipToPadding(false);
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        // Comes after the layout manager is set, because the position provider reads the
        // layoutManager field.
        setupScrollListener(recyclerView);
    } catch (Exception e) {
        // 忽略异常
    }
    
    // 初始加载数据
    requestInitialLoad();
}

@Override
public void onVisiable() {
    super.onVisiable();
    refreshDataIfNeeded();
}

/**
 * 判断数据是否需要刷新
 */
public void refreshDataIfNeeded() {
    // Cleared before anything else so the refresh runs once per setNeedRefreshData call. The list
    // jumps to the top, and the listener is asked to auto-refresh with 1000 only if getIsLoad() is
    // true.
    if (needRefreshData) {
        needRefreshData = false;
        scrollToPosition(0, 0L);
        if (refreshListener != null && getIsLoad()) {
            refreshListener.onAutoRefresh(1000);
        }
    }
}

/**
 * 释放视频被占用的资源
 */
public void releaseFeedVideo() {
    stopFeedVideo();
    // Active items are stopped first, then the shared player is released 10 ms later through a
    // static method reference that holds no fragment.
    TaskExecutor2.postDelayed(MelviRelTabListFragment::releaseVideoPlayer, 10L);
}

/**
 * 释放视频资源
 */
public static void releaseVideoPlayer() {
    VideoPlayerManager.getInstance().release();
}

/**
 * 滑动上报
 */
public void reportScrollDownAct() {
    // Reports the index from getLastVisibleIndex, which is 0 when there is nothing to measure.
    BdStatisticsService.getInstance().sendEvent(
            "10467", 
            "act_id", 
            "10467", 
            "index", 
            getLastVisibleIndex());
}

/**
 * 延迟滚动到指定位置
 */
public void scrollToPosition(int position, long delay) {
    if (recyclerView != null) {
        // Posted on the view's queue, so even a zero delay runs after the current frame's pending
        // work.
        recyclerView.postDelayed(() -> scrollRecyclerToPosition(position), delay);
    }
}

/**
 * 设置数据刷新需求
 */
public void setNeedRefreshData() {
    needRefreshData = true;
}

/**
 * 注册数据刷新监听器
 */
public void setOnRefreshListener(OnListRefreshListener listener) {
    refreshListener = listener;
}

/**
 * 停止播放视频
 */
public void stopFeedVideo() {
    List<ExposureSpuItem> currentList = getOrCreateAdapter().getData();
    if (!currentList.isEmpty()) {
        for (ExposureSpuItem item : currentList) {
            // Each active item is deactivated with null and -1.
            if (item.isActive) {
                item.deactivate(null, -1);
            }
        }
    }
}

/**
 * 滚动至列表顶部
 */
public void toListScrollToTop(boolean reload, boolean scrollTop) {
    if (recyclerView != null) {
        // Scrolls on the view's queue, and ScrollToTopTask then checks the at-top state again.
        recyclerView.post(new ScrollToTopTask(this));
    }
    
    if (reload) {
        // Clearing loadFinished holds back notifyRefreshFinished until the refresh listener
        // reports the load as done.
        loadFinished = false;
        requestRefresh();
    }
}

/**
 * 计算可播放的视频项
 */
public void calculateNextPlayVideo(long delay) {
    // Removing the pending post first means only the last call within the delay runs. For example,
    // calls at 0 ms and 100 ms with a 500 ms delay give one run at 600 ms.
    TaskExecutor2.removeCallbacks(delayedPlayTask);
    TaskExecutor2.postDelayed(delayedPlayTask, delay);
}

/**
 * 列表刷新协议接口
 */
public interface OnListRefreshListener {
    /**
     * onAutoRefresh takes a delay that callers here pass as 0 or 1000; onFinishRefresh is called
     * when a refresh ends, whether it succeeded or failed.
     */
    void onAutoRefresh(int delay);
    
    void onFinishRefresh();
}

/**
 * 初始加载数据监听器
 */
public static class InitialFetchListener implements OnFetchDataListener {
    private final MelviRelTabListFragment fragment;

    public InitialFetchListener(MelviRelTabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataFetched(int flag, Object data) {
        // A non-empty first page fills the adapter, is copied into the video helper, and the list
        // is scrolled to the top 150 ms later.
        if (data != null) {
            List<ExposureSpuItem> items = fragment.getOrCreateDataModel().toItems(data);
            if (items != null && !items.isEmpty()) {
                fragment.getOrCreateAdapter().setData(items);
                if (fragment.feedVideoHelper != null && fragment.getOrCreateAdapter() != null && fragment.getOrCreateAdapter().getData() != null) {
                    // A new ArrayList, so later adapter changes do not alter the helper's list
                    // until the next setItems.
                    fragment.feedVideoHelper.setItems(new ArrayList<>(fragment.getOrCreateAdapter().getData()));
                }
                if (fragment.recyclerView != null) {
                    fragment.recyclerView.postDelayed(() -> scrollToTop(), 150L);
                }
            }
        }
        
        // Runs whether data arrived or not: the listener starts its refresh UI and a refresh is
        // requested, so the first page is always followed by a refresh.
        if (fragment.refreshListener != null) {
            fragment.refreshListener.onAutoRefresh(0);
        }
        fragment.requestRefresh();
        fragment.updateLoadMoreState(true);
    }
    
    public final void scrollToTop() {
        if (fragment.recyclerView != null) {
            fragment.recyclerView.scrollToPosition(0);
        }
    }
}

/**
 * 刷新数据监听器
 */
public static class RefreshFetchListener implements OnFetchDataListener {
    private final MelviRelTabListFragment fragment;

    public RefreshFetchListener(MelviRelTabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataFetched(int flag, Object data) {
        // Signalled directly here; notifyRefreshFinished below may signal again if the list is at
        // the top.
        if (fragment.refreshListener != null) {
            fragment.refreshListener.onFinishRefresh();
        }
        
        if (data != null) {
            List<ExposureSpuItem> items = fragment.getOrCreateDataModel().toItems(data);
            if (items != null && !items.isEmpty()) {
                fragment.getOrCreateAdapter().setData(items);
                if (fragment.feedVideoHelper != null && fragment.getOrCreateAdapter() != null && fragment.getOrCreateAdapter().getData() != null) {
                    fragment.feedVideoHelper.setItems(new ArrayList<>(fragment.getOrCreateAdapter().getData()));
                }
                // If the list is not showing its first item fully, it jumps to position 2. For
                // example, a first fully visible position of 5 leads to scrollToPosition(2), while
                // 0 leaves the list where it is.
                if (!fragment.getOrCreateAdapter().isEmpty() && fragment.layoutManager != null) {
                    int firstPosition = fragment.layoutManager.getFirstCompletelyVisibleItemPosition();
                    if (firstPosition > 0) {
                        fragment.scrollToPosition(2, 0L);
                    }
                }
            } else {
                // An empty result clears the list and shows the empty view; a null result only
                // shows the empty view.
                fragment.getOrCreateAdapter().setData(new ArrayList<>());
                fragment.showEmptyState();
            }
        } else {
            fragment.showEmptyState();
        }
        
        fragment.loadFinished = true;
        fragment.notifyRefreshFinished();
        fragment.updateLoadMoreState(true);
    }

    @Override
    public void onLoadingStateChanged(boolean loading) {
        boolean isAdapterEmpty = fragment.getOrCreateAdapter().getData().isEmpty();
        // The loading view appears only when there are no items, so existing items stay visible
        // during a refresh.
        fragment.showLoadingView(loading && isAdapterEmpty);
        
        if (!loading && isAdapterEmpty) {
            fragment.showEmptyState();
        }
        
        // loadFinished follows the inverse of the loading state, so the end of loading can
        // complete a pending refresh notification.
        fragment.loadFinished = !loading;
        fragment.notifyRefreshFinished();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // On failure the list keeps its current items; the refresh ends and the footer shows the
        // error text.
        if (fragment.refreshListener != null) {
            fragment.refreshListener.onFinishRefresh();
        }
        fragment.loadFinished = true;
        fragment.notifyRefreshFinished();
        fragment.updateLoadMoreState(false);
    }
}

/**
 * 加载更多数据监听器
 */
public static class LoadMoreFetchListener implements OnFetchDataListener {
    private final MelviRelTabListFragment fragment;

    public LoadMoreFetchListener(MelviRelTabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataFetched(int flag, Object data) {
        if (data != null) {
            List<ExposureSpuItem> items = fragment.getOrCreateDataModel().toItems(data);
            if (items != null && !items.isEmpty()) {
                // Appends instead of replacing; the helper receives a fresh copy of the whole
                // list.
                fragment.getOrCreateAdapter().addData(items);
                if (fragment.feedVideoHelper != null && fragment.getOrCreateAdapter() != null && fragment.getOrCreateAdapter().getData() != null) {
                    fragment.feedVideoHelper.setItems(new ArrayList<>(fragment.getOrCreateAdapter().getData()));
                }
            }
        }
        // The footer update waits 300 ms and runs even if no items were added; a failure below
        // updates it at once.
        fragment.postUpdateLoadMoreDelayed(true, 300L);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        fragment.updateLoadMoreState(false);
    }
}

/**
 * 列表滚动监听器
 */
public static class ScrollListener extends RecyclerView.OnScrollListener {
    private final MelviRelTabListFragment fragment;

    public ScrollListener(MelviRelTabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Stored so onScrolled and DelayedPlayTask can read the current state.
        fragment.scrollState = newState;
        
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // On idle the active item is recalculated, the down-scroll check compares offsets, and
            // the at-top state is refreshed.
            fragment.feedVideoHelper.onLayoutScrolled(fragment.scrollHelper);
            
            boolean scrollDown = fragment.scrollOffset > fragment.lastScrollOffset;
            fragment.lastScrollOffset = fragment.scrollOffset;
            fragment.updateAtTopState();
            
            if (scrollDown) {
                fragment.reportScrollDownAct();
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy is positive when the list scrolls down, so scrollOffset grows and later compares as
        // larger than lastScrollOffset.
        fragment.scrollOffset += dy;
        fragment.feedVideoHelper.onScrollStateChanged(fragment.scrollHelper, fragment.scrollState);
    }
}

/**
 * 延迟播放任务
 */
public static class DelayedPlayTask implements Runnable {
    private final MelviRelTabListFragment fragment;

    public DelayedPlayTask(MelviRelTabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Does nothing during a scroll, since the idle branch of ScrollListener recalculates once
        // the scroll stops.
        if (fragment.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.feedVideoHelper.onLayoutScrolled(fragment.scrollHelper);
        }
    }
}

/**
 * 滚动到顶部任务
 */
public static class ScrollToTopTask implements Runnable {
    private final MelviRelTabListFragment fragment;

    public ScrollToTopTask(MelviRelTabListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // recyclerView must already be set when this runs, because it is used without a null
        // check.
        fragment.recyclerView.scrollToPosition(0);
        fragment.updateAtTopState();
    }
}
}
