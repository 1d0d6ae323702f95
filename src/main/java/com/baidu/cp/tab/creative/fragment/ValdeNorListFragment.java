/*
 * Fragment showing a two-column staggered list of items, loaded through a loader built from the
 * tag passed in its arguments, with paging through a footer. onLazyInitView inflates the view stub
 * and wires up the adapter, layout manager and footer. When ReaderCache allows editing, it also
 * attaches the scroll listener that feeds the exposure helper. It then starts a refresh and
 * subscribes to event type 345, which is unsubscribed in onDestroyView. Helper classes in this
 * package read and write the package-private scroll fields, footer, presenter and exposure helper.
 * They call back into updateLoadMoreState, showLoadingView and showEmptyView2 as data arrives.
 */
package com.baidu.cp.tab.creative.fragment;

import app.visibility.ItemStateDelegate;
import app.visibility.RecyclerItemActiveCalculator;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.player.VideoPlayerManager;
import app.visibility2.ChainedVisibilityListener;
import app.visibility3.StaggeredPositionProvider;
import app.visibility3.VisiblePositionSource;
import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpEmptyDataView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.cp.R;
import com.baidu.cp.tab.creative.adapter.ValdeNorListAdapter;
import com.baidu.cp.tab.creative.entity.ValdeNorTagEntity;
import com.baidu.cp.tab.creative.entity.TplHotNumEntity;
import com.baidu.cp.tab.creative.layout.ValdeNorItemDecoration;
import com.baidu.cp.tab.creative.layout.ValdeNorLayoutManager;

import app.util5.TaskExecutor2;

import creative.workshop.WorkShopListLoader;

import java.util.List;

import reader.prefs.ReaderCache;

import tasks.ConfigHolder;
import valdenor.ValdeNorRefreshTask;
import tasks.DocListView;

/**
 * 创作工坊
 *
 */
public class ValdeNorListFragment extends BaseFragment implements EventHandler{
    public final static String TAG = "ValdeNorListFragment";
    /**
     * Argument key read in getExtraData; a value that is not a ValdeNorTagEntity is ignored.
     */
    public final static String KEY_TAG_INFO = "tag_info";
    private ViewStub listStub;

    private CpEmptyDataView emptyView;
    private RelativeLayout loadingView;
    private NetworkErrorView networkErrorView;

    private IRecyclerView recyclerView;
    private ValdeNorLayoutManager layoutManager;
    private ValdeNorListAdapter adapter;
    private WorkShopListLoader dataProvider;
    private ValdeNorTagEntity tagEntity;
    /**
     * Created in onLazyInitView; stays null if setup there throws, which updateLoadMoreState
     * checks for.
     */
    ListFooterView footerView;

    /**
     * Running sum of dy from ExposureScrollListener.onScrolled; lastScrollOffset keeps its value
     * from the previous idle state so a downward scroll can be detected.
     */
    int scrollOffset;
    int lastScrollOffset;
    /**
     * Latest RecyclerView scroll state; it starts at 0, which equals SCROLL_STATE_IDLE, so
     * ExposureCheckTask acts even before any scroll.
     */
    int scrollState;
    /**
     * Assigned only in setupExposureTracking when editing is allowed, otherwise null;
     * calculateNextPlayVideo checks the same flag before posting the task that reads it.
     */
    VisiblePositionSource exposureHelper;
    RecyclerItemActiveCalculator presenter = new RecyclerItemActiveCalculator(new ItemStateDelegate());
    /**
     * Kept as one instance so calculateNextPlayVideo can remove a pending post of it before
     * posting again.
     */
    private Runnable exposureCheckTask = new ExposureCheckTask(this);

    public static ValdeNorListFragment newInstance() {
        return new ValdeNorListFragment();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_creative_work_shop_list_stub;
    }

    /**
     * Has to run before getDataProvider first builds the loader, because the loader gets tagEntity
     * once at creation.
     */
    @Override
    public void getExtraData(Bundle data){
        super.getExtraData(data);
        if(data != null){
            Object object = data.getSerializable(KEY_TAG_INFO);
            if(object instanceof ValdeNorTagEntity){
                tagEntity = (ValdeNorTagEntity) object;
            }
        }
    }

    @Override
    public String getPageTitle() {
        if (tagEntity != null) {
            return tagEntity.tagName;
        }
        return super.getPageTitle();
    }

    @Override
    public void initViews(){
        super.initViews();
        // Only the stub is looked up here; it is inflated later, in onLazyInitView.
        listStub = mContainer.findViewById(R.id.vs_fragment_creative_work_shop_list);
        lazyInit();
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // Any exception during view setup is swallowed and leaves the later views null. Loading
        // and event registration still run, and the null checks in updateLoadMoreState,
        // scrollToTop and the visibility helpers cover that case.
        try {
            listStub.inflate();
            emptyView = mContainer.findViewById(R.id.v_empty);
            networkErrorView = mContainer.findViewById(R.id.v_network_error);
            loadingView = mContainer.findViewById(R.id.v_loading);
            recyclerView = mContainer.findViewById(R.id.rv_recycler_view);
            recyclerView.setIAdapter(getAdapter());
            recyclerView.setLayoutManager(getLayoutManager());
            int space = DeviceUtils.dpToPxGlobal(4.0f);
            recyclerView.addItemDecoration(new ValdeNorItemDecoration(space));
            recyclerView.setItemAnimator(null);
            recyclerView.setHasFixedSize(true);
            // Pull-to-refresh and load-more both start off; updateLoadMoreState turns load-more on
            // only when items exist and the loader reports more pages.
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);

            footerView = new ListFooterView(mContext);
            footerView.setLoadingText("正在加载...");
            // The footer stays hidden until the first footer update after data arrives.
            footerView.toSetVisibility(View.GONE);
            recyclerView.setLoadMoreFooterView(footerView);
            recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
            // Runs after setLayoutManager(getLayoutManager()), so the layoutManager field is
            // already set when setupExposureTracking hands it to StaggeredPositionProvider.
            setupExposureTracking(recyclerView);
        } catch (Exception e) {
        }
        loadData();
        registerEventHandler();
    }

    public final void loadData() {
        getDataProvider().refresh(new RefreshDataListener(this));
    }

    @NonNull
    public final ValdeNorLayoutManager getLayoutManager() {
        if (layoutManager == null) {
            // Two vertical spans; GAP_HANDLING_NONE stops the manager from moving items between
            // spans to fill gaps.
            layoutManager = new ValdeNorLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }
        return layoutManager;
    }

    @NonNull
    public final ValdeNorListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ValdeNorListAdapter();
        }
        return adapter;
    }

    @NonNull
    public final WorkShopListLoader getDataProvider() {
        if (dataProvider == null) {
            // Built once with whatever tagEntity holds at the first call, which may be null if no
            // tag argument was given.
            dataProvider = new WorkShopListLoader(tagEntity);
        }
        return dataProvider;
    }

    public final void setupExposureTracking(@NonNull RecyclerView recyclerView) {
        // Without the edit flag no exposure helper or scroll listener is installed.
        if (!ReaderCache.getInstance().allowEdit) {
            return;
        }
        exposureHelper = new StaggeredPositionProvider(recyclerView, layoutManager);
        recyclerView.addOnScrollListener(new ExposureScrollListener(this));
    }

    public final void notifyTplHotNumChanged(int position, TplHotNumEntity data) {
        // The adapter receives only the hot-number string; data must be non-null.
        getAdapter().notifyItemTplHotNumChanged(position, data.tplHotNum);
    }

    public final void unregisterEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(345, this);
    }

    @Override
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        Object data = event.getData();
        // 345: template hot number update
        if (event.getType() == 345) {
            if (data instanceof TplHotNumEntity) {
                TplHotNumEntity entity = (TplHotNumEntity) data;
                int templateId = entity.id;
                // Ids of 0 or below and empty hot numbers are ignored; a position of -1 means the
                // template is not in the adapter, so nothing is posted.
                if (templateId > 0 && !TextUtils.isEmpty((entity.tplHotNum))) {
                    int position = getTplPositionWithList(templateId);
                    if (position > -1) {
                        // The update is posted as a task built with this fragment, the position
                        // and the entity, not applied inline.
                        TaskExecutor2.postTask(new ConfigHolder(this, position, entity));
                    }
                }
            }
        }
    }

    /**
     * Delegates to the adapter's id lookup; callers read -1 as not found.
     */
    public int getTplPositionWithList(int templateId) {
        ValdeNorListAdapter adapter = getAdapter();
        if (adapter != null) {
            return adapter.getTplPositionWithId(templateId);
        }
        return -1;
    }

    public final void registerEventHandler() {
        EventDispatcher.getInstance().addEventHandler(345, this);
    }

    /**
     * Refreshes footer and load-more state from the loader, skipping the work if views were never
     * created or the activity is gone or finishing. An empty list forces hasMore to false and
     * hides the footer, whatever the loader's flag says.
     */
    void updateLoadMoreState(boolean isLoadSuccess) {
        if (recyclerView == null || footerView == null) {
            return;
        }
        Activity activity = this.mContext;
        if(activity == null || activity.isFinishing()){
            return;
        }
        WorkShopListLoader dataProvider = getDataProvider();
        boolean isListEmpty = dataProvider.isEmpty();
        boolean hasMore = !isListEmpty && dataProvider.getHasMore();
        recyclerView.setLoadMoreEnabled(hasMore);
        footerView.toSetVisibility(isListEmpty ? View.GONE : View.VISIBLE);
        if (isLoadSuccess) {
            footerView.onComplete();
            int listSize = dataProvider.getItems().size();
            // Example: 8 items with more pages enables load-more but shows blank text, since 8 <
            // 10. 25 items with more pages shows the pull-up hint. When no pages remain, the
            // end-of-list text is shown.
            footerView.setText(hasMore ? (listSize >= 10 ? "上拉加载更多..." : "") : "已经到底啦~");
        } else {
            footerView.onError();
            footerView.setText(mContext.getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
        }
    }

    void postLoadMoreUpdate(boolean isLoadSuccess, long delayMillis) {
        // The footer update is deferred by posting a task built with this fragment and the success
        // flag; both data listeners pass 300 ms.
        TaskExecutor2.postDelayed(new ValdeNorRefreshTask(this, isLoadSuccess), delayMillis);
    }

    public void calculateNextPlayVideo(long delay) {
        if (!ReaderCache.getInstance().allowEdit) {
            return;
        }
        // The shared task is removed before it is posted again, so calls in quick succession
        // reschedule one check instead of queueing several.
        TaskExecutor2.removeTask(exposureCheckTask);
        TaskExecutor2.postDelayed(exposureCheckTask, delay);
    }

    void showLoadingView(boolean show) {
        if (show) {
            showLoadingView();
        } else{
            dismissLoading3();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerEventHandler in onLazyInitView so the dispatcher stops delivering to
        // a fragment whose views are gone.
        unregisterEventHandler();
    }

    void loadMore() {
        getDataProvider().loadMore(new LoadMoreDataListener(this));
    }

    public void releaseFeedVideo() {
        if (!ReaderCache.getInstance().allowEdit) {
            return;
        }
        // Active items are deactivated first, then a DocListView task is posted 10 ms later.
        stopFeedVideo();
        TaskExecutor2.postDelayed(new DocListView(), 10L);
    }

    public void stopFeedVideo() {
        if (!ReaderCache.getInstance().allowEdit) {
            return;
        }
        List<ChainedVisibilityListener> items = getDataProvider().getItems();
        if (!items.isEmpty()) {
            for (ChainedVisibilityListener listener : items) {
                // Only items whose active flag is set get deactivate(null, -1); the others receive
                // no call.
                if (listener.active) {
                    listener.deactivate(null, -1);
                }
            }
        }
    }

    /**
     * Static, so it releases the process-wide player manager rather than anything owned by this
     * fragment.
     */
    public static void clearTemplateCache() {
        VideoPlayerManager.getInstance().release();
    }

    public static void clearTemplateCacheNow() {
        ValdeNorListFragment.clearTemplateCache();
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // Stopping the scroll first keeps an ongoing fling from moving the list away from
            // position 0 after the jump.
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
        }
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showLoadingView() {
        H5Tools.getInstance().showLoading(mContext, loadingView, emptyView, null);
        H5Tools.getInstance().removeRunnable();
        // Showing the loading view also hides the network error view.
        setNetworkErrorVisible(false);
    }

    /**
     * Showing the error view hides the empty view; hiding it leaves the empty view as it was.
     */
    private void setNetworkErrorVisible(boolean visible) {
        if (networkErrorView != null) {
            networkErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                hideEmptyView();
            }
        }
    }

    void showEmptyView2() {
        H5Tools.getInstance().showEmptyView(loadingView, emptyView);
    }

    private void dismissLoading3() {
        H5Tools.getInstance().dismissLoading(loadingView, emptyView);
        setNetworkErrorVisible(false);
    }

    /**
     * Static entry point for reporting a load-more result from outside the class; it forwards to
     * updateLoadMoreState through handleLoadMoreResult.
     */
    public static void handleLoadMoreResultOf(ValdeNorListFragment fragment, boolean isLoadSuccess) {
        fragment.handleLoadMoreResult(isLoadSuccess);
    }

    private void handleLoadMoreResult(boolean isLoadSuccess) {
        updateLoadMoreState(isLoadSuccess);
    }
}
