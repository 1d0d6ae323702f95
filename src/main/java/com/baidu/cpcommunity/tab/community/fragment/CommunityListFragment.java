/*
 * Shows one community tab as a two-column staggered feed with pull-to-refresh and load-more, and
 * builds the real list only when the page is lazily initialised, by inflating a ViewStub.
 * onLazyInitView wires the recycler view, refresh header, footer and listeners, then asks the
 * loader for the first page. Results come back through the listener classes in this package, which
 * reach the fragment's private members through the static ...Of helpers. The adapter, loader,
 * navigator and layout manager are created on first use by their getters and shared by all of
 * those callbacks. needRefreshData makes the next onVisiable reload, and refreshPending makes the
 * refresh header skip showing the tab strip once.
 */
package com.baidu.cpcommunity.tab.community.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.callback.CommunityActions;
import app.community2.CommunityListLoader;
import app.community2.CommunityRecommendLoader;
import app.tabs.TabFragmentCallback;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreScrollListener;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpEmptyDataView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.tab.community.adapter.CommunityListAdapter;
import com.baidu.cpcommunity.tab.community.layout.CommunityWaterFallLayoutItemDecoration;
import com.baidu.cpcommunity.tab.community.layout.CommunityWaterFallLayoutManager;
import com.baidu.cpcommunity.tab.community.protocol.OnLoadMoreScrollListenerProxy;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.baidu.cpcommunity.tab.widget.CpCommunityRefreshHeader;

import component.toolkit.utils.LogUtils;

import community.CommunityLoadTask;
import community.CommunityScrollTask;

import app.util5.TaskExecutor2;

import java.lang.reflect.Field;

public class CommunityListFragment extends BaseFragment {

    public static final String TAG = "CommunityListFragment";

    /** 下拉刷新组件 */
    public CpCommunityRefreshHeader refreshHeader;
    /**
     * Load-more footer; its isRefreshing state keeps two next-page requests from overlapping, and
     * it stays hidden while the adapter has no data.
     */
    public ListFooterView footer;
    /** 空数据兜底 */
    public CpEmptyDataView emptyView;
    /** 由代码触发的刷新，下一次刷新开始时不显示tab栏 */
    public boolean refreshPending;
    /** 导航逻辑 */
    public CommunityActions navigator;
    /** 列表 */
    public IRecyclerView recyclerView;
    /** 加载提示 */
    public RelativeLayout loadingView;
    /**
     * Holds the real list layout; it is inflated in onLazyInitView, and every view found inside it
     * stays null until then.
     */
    public ViewStub viewStub;
    /** 瀑布流列表布局管理 */
    public CommunityWaterFallLayoutManager layoutManager;
    /** 列表内容适配器 */
    public CommunityListAdapter adapter;
    /**
     * Created by getPresenter as a CommunityRecommendLoader for the tabBean set at that moment.
     */
    public CommunityListLoader presenter;
    /**
     * Set when a reload ends with an empty list; refreshDataIfNeeded clears it on the next
     * onVisiable and reloads.
     */
    public boolean needRefreshData = false;

    /** tab监听器 */
    public TabFragmentCallback tabListener;
    /** tab数据 */
    public CpCommunityTabEntity.TabBean tabBean;

    /**
     * 构造函数
     */
    public CommunityListFragment() {
        // This form leaves tabListener and tabBean null, so getPageTitle falls back to the base
        // title and the tab strip calls are skipped.
        super();
    }

    /**
     * 构造函数
     *
     * @param listener tab列表监听器
     * @param tabBean  tab对象实体
     */
    public CommunityListFragment(TabFragmentCallback listener, CpCommunityTabEntity.TabBean tabBean) {
        super();
        this.tabListener = listener;
        this.tabBean = tabBean;
    }

    /** 显示加载提示 */
    private void showLoadingView(boolean isShow) {
        // ReloadDataListener passes true only when a load starts on an empty adapter, so the
        // full-screen loading view never covers a filled list.
        if (isShow) {
            showLoadingView();
        } else {
            dismissLoading4();
        }
    }

    /**
     * 显示加载提示
     */
    private void showLoadingView() {
        H5Tools.getInstance().showLoading(mContext, loadingView, emptyView, null);
        H5Tools.getInstance().removeRunnable();
    }

    @NonNull
    private CommunityWaterFallLayoutManager getLayoutManager() {
        // Built once with two vertical columns; GAP_HANDLING_NONE stops StaggeredGridLayoutManager
        // from moving items between spans to close gaps.
        if (layoutManager == null) {
            layoutManager = new CommunityWaterFallLayoutManager(2, RecyclerView.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }
        return layoutManager;
    }

    /**
     * 更新底部加载状态
     *
     * @param isSuccess 是否正常
     */
    private void updateFooter(final boolean isSuccess) {
        /*页面已结束时不处理*/
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        /*是否显示加载更多*/
        boolean isFooterVisible = !getAdapter().getData().isEmpty();
        // Load-more is on only when the list has items and the loader reports more pages; e.g. 20
        // items with hasMore false shows the footer with the end text but stops further loads.
        boolean isLoadMoreEnabled = isFooterVisible && getPresenter().hasMore();
        recyclerView.setLoadMoreEnabled(isLoadMoreEnabled);
        footer.toSetVisibility(isFooterVisible ? View.VISIBLE : View.GONE);
        // On failure the footer shows the network error string, and load-more stays enabled under
        // the same rule as on success.
        if (isSuccess) {
            footer.onComplete();
            footer.setText(isLoadMoreEnabled ? "上拉加载更多..." : "—— 精彩不止于此 ——");
        } else {
            footer.onError();
            footer.setText(mContext.getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
        }
    }

    /**
     * 延时执行
     *
     * @param delayTimeMs 延迟时长
     */
    private void loadDelayed(final boolean onlyAppend, long delayTimeMs) {
        // LoadMoreDataListener calls this with onlyAppend true and 300 ms after each appended
        // page.
        TaskExecutor2.postDelayed(new CommunityLoadTask(this, onlyAppend), delayTimeMs);
    }

    /**
     * 关闭加载提示
     */
    private void dismissLoading4() {
        H5Tools.getInstance().dismissLoading(loadingView, emptyView);
    }

    /**
     * 控制Footer显示
     *
     * @param isSuccess 加载是否成功
     */
    private void changeFooterState(boolean isSuccess) {
        // Same as updateFooter; reached from callbacks through changeFooterStateOf.
        updateFooter(isSuccess);
    }

    /**
     * 加载下一页
     */
    private void loadMoreData() {
        // Each call gives the loader a new LoadMoreDataListener; LoadMoreListener has already
        // marked the footer as started.
        getPresenter().loadMore(new LoadMoreDataListener(this));
    }

    /**
     * 加载第一页
     */
    private void reloadData() {
        // ReloadDataListener replaces the adapter data and drives the loading and empty views.
        getPresenter().refresh(new ReloadDataListener(this));

    }

    /**
     * 显示空视图
     */
    private void showEmptyView3() {
        // Called when a reload ends with no data, just before the fragment is flagged to reload on
        // its next onVisiable.
        H5Tools.getInstance().showEmptyView(loadingView, emptyView);
        /*显示tab栏*/
        if (tabListener != null) {
            tabListener.showPagerSlidingTabStrips();
        }
    }

    /* 供回调类访问的静态方法 */

    public static void changeFooterStateOf(CommunityListFragment fragment, boolean isSuccess) {
        // Static bridges that let the listener classes reach private members; fields read through
        // them (recyclerView, footer, layoutManager) are null until onLazyInitView has set up the
        // list.
        fragment.changeFooterState(isSuccess);
    }

    public static void scrollToOf(CommunityListFragment fragment, int position) {
        fragment.scrollTo(position);
    }

    public static TabFragmentCallback getTabListenerOf(CommunityListFragment fragment) {
        return fragment.tabListener;
    }

    public static IRecyclerView getRecyclerViewOf(CommunityListFragment fragment) {
        return fragment.recyclerView;
    }

    public static boolean isRefreshPending(CommunityListFragment fragment) {
        return fragment.refreshPending;
    }

    /**
     * Returns the field, not getLayoutManager, so it is null before the list is set up;
     * ReloadDataListener checks for that.
     */
    public static CommunityWaterFallLayoutManager getLayoutManagerOf(CommunityListFragment fragment) {
        return fragment.layoutManager;
    }

    public static ListFooterView getFooterOf(CommunityListFragment fragment) {
        return fragment.footer;
    }

    public static void setRefreshPending(CommunityListFragment fragment, boolean refreshPending) {
        fragment.refreshPending = refreshPending;
    }

    /**
     * Unlike the field readers above, these go through the lazy getters, so they never return
     * null.
     */
    public static CommunityActions getNavigatorOf(CommunityListFragment fragment) {
        return fragment.getNavigator();
    }

    public static CommunityListAdapter getAdapterOf(CommunityListFragment fragment) {
        return fragment.getAdapter();
    }

    public static CommunityListLoader getPresenterOf(CommunityListFragment fragment) {
        return fragment.getPresenter();
    }

    public static void applyFooterState(CommunityListFragment fragment, boolean isSuccess) {
        fragment.updateFooter(isSuccess);
    }

    public static void loadDelayedOf(CommunityListFragment fragment, boolean onlyAppend, long delayTimeMs) {
        fragment.loadDelayed(onlyAppend, delayTimeMs);
    }

    public static void finishRefreshOf(CommunityListFragment fragment, boolean isSuccess) {
        fragment.finishRefresh(isSuccess);
    }

    public static void loadMoreDataOf(CommunityListFragment fragment) {
        fragment.loadMoreData();
    }

    public static void reloadDataOf(CommunityListFragment fragment) {
        fragment.reloadData();
    }

    public static void showEmptyViewOf(CommunityListFragment fragment) {
        fragment.showEmptyView3();
    }

    public static void showLoadingOf(CommunityListFragment fragment, boolean isShow) {
        fragment.showLoadingView(isShow);
    }

    public static BaseFragmentActivity getActivityOf(CommunityListFragment fragment) {
        // Returns the inherited mContext activity, which ItemClickListener hands to the navigator.
        return fragment.mContext;
    }

    /** 安全地将列表滑动到指定item位置 */
    public final void scrollTo(int position) {
        // Does nothing before onLazyInitView has found the recycler view.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    @NonNull
    private CommunityActions getNavigator() {
        if (navigator == null) {
            navigator = new CommunityActions();
        }
        return navigator;
    }

    @NonNull
    public final CommunityListAdapter getAdapter() {
        if (adapter == null) {
            // The click listener is attached when the adapter is created, so items always open
            // through ItemClickListener.
            adapter = new CommunityListAdapter(this);
            adapter.setOnItemClickListener(new ItemClickListener(this));
        }
        return adapter;
    }

    @NonNull
    public final CommunityListLoader getPresenter() {
        if (presenter == null) {
            // tabBean is read only here, at first use; changing tabBean later does not change the
            // loader.
            presenter = new CommunityRecommendLoader(tabBean);
        }
        return presenter;
    }

    /**
     * 结束下拉刷新
     *
     * @param isSuccess 页面刷新结果
     */
    public final void finishRefresh(boolean isSuccess) {
        /*页面已结束时不处理*/
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        // Pull-to-refresh is turned off while the list is empty, e.g. 0 items gives
        // setRefreshEnabled(false); an empty page is instead reloaded on its next onVisiable.
        boolean isEmpty = getAdapter().getData().isEmpty();
        recyclerView.setRefreshing(false);
        recyclerView.setRefreshEnabled(!isEmpty);
        refreshHeader.onComplete();
        updateFooter(isSuccess);
    }

    /**
     * 劫持加载更多的滚动监听
     */
    public final void hookLoadMoreListener() {
        // Reads IRecyclerView's private mOnLoadMoreScrollListener field by reflection and, if it
        // holds an OnLoadMoreScrollListener, puts in its place an OnLoadMoreScrollListenerProxy
        // built with 8 and the original listener.
        try {
            final Class<?> aCls = recyclerView.getClass();
            final Field scrollListenerField = aCls.getDeclaredField("mOnLoadMoreScrollListener");
            scrollListenerField.setAccessible(true);
            final Object baseListener = scrollListenerField.get(recyclerView);
            if (baseListener instanceof OnLoadMoreScrollListener) {
                final OnLoadMoreScrollListener originScrollListener = (OnLoadMoreScrollListener) baseListener;
                final OnLoadMoreScrollListenerProxy proxyScrollListener = new OnLoadMoreScrollListenerProxy(8, originScrollListener);
                scrollListenerField.set(recyclerView, proxyScrollListener);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 加载初始化数据
     */
    public final void loadInitialData() {
        // InitialDataListener falls back to reloadData when the first page is null or empty.
        getPresenter().loadFirstPage(new InitialDataListener(this));
    }

    @Override
    public int getLayoutResourceId() {
        // This layout holds only the ViewStub; the list itself is inflated later in
        // onLazyInitView.
        return R.layout.fragment_community_list_layout_stub;
    }

    @Override
    public String getPageTitle() {
        /* 优先使用TabName作为pageTitle */
        if (tabBean != null && !TextUtils.isEmpty(tabBean.tabName)) {
            return tabBean.tabName;
        } else {
            return super.getPageTitle();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The stub is looked up here so that onLazyInitView can inflate it.
        viewStub = (ViewStub) mContainer.findViewById(R.id.vs_fragment_community_list);
        lazyInit();
    }

    /** 开始加载内容 */
    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // All view setup shares one try block: if a step throws, the remaining steps are skipped,
        // but loadInitialData below still runs.
        try {
            LogUtils.d(TAG, "<<<========== " + getPageTitle() + "页面已加载 ==========>>>");
            // A ViewStub can be inflated only once; a second call throws, and the exception ends
            // up in this catch.
            viewStub.inflate();
            emptyView = mContainer.findViewById(R.id.v_empty);
            loadingView = mContainer.findViewById(R.id.v_loading);
            recyclerView = mContainer.findViewById(R.id.v_recycler_view);
            recyclerView.setIAdapter(getAdapter());
            recyclerView.setLayoutManager(getLayoutManager());
            // Tells RecyclerView that adapter changes do not change the list's own size, so it can
            // skip relayout of the view itself.
            recyclerView.setHasFixedSize(true);
            // Item spacing for the waterfall decoration is 4 dp converted to pixels.
            int itemSpace = DeviceUtils2.dpToPxGlobal(4.0F);
            recyclerView.addItemDecoration(new CommunityWaterFallLayoutItemDecoration(itemSpace));
            // With no item animator, data changes are applied without change animations.
            recyclerView.setItemAnimator(null);

            refreshHeader = new CpCommunityRefreshHeader(mContext);
            refreshHeader.setRefreshTriggerListener(new RefreshTriggerListener(this));

            footer = new ListFooterView(mContext);
            footer.toSetVisibility(View.GONE);

            // Refresh and load-more start off; finishRefresh and updateFooter turn them on once
            // data has arrived.
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            recyclerView.setRefreshHeaderView(refreshHeader);
            recyclerView.setLoadMoreFooterView(footer);
            recyclerView.setOnRefreshListener(new RefreshListener(this));
            recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
            /*处理滚动逻辑*/
            recyclerView.addOnScrollListener(new ScrollListener(this));
            // Runs last, after the load-more listener and footer are set.
            hookLoadMoreListener();
        } catch (Exception ignore) {
        }
        // Placed outside the try, so the first page is requested even if view setup threw.
        loadInitialData();
    }

    @Override
    public void onVisiable() {
        super.onVisiable();
        // Each time the page becomes visible, a reload that was flagged by an empty result is
        // carried out.
        refreshDataIfNeeded();
    }


    public void refreshData() {
        // When getIsLoad returns false the call does nothing.
        if (getIsLoad()) {
            reloadData();
        }
    }

    public void refreshDataIfNeeded() {
        if (needRefreshData) {
            // The flag is cleared before reloading, so each flag triggers at most one reload;
            // another empty result sets it again.
            needRefreshData = false;
            refreshData();
        }
    }

    public void scrollToPosition(int position, long delayMillis) {
        if (null != recyclerView) {
            // Posts a CommunityScrollTask after delayMillis; nothing is scheduled before the list
            // exists.
            recyclerView.postDelayed(new CommunityScrollTask(this, position), delayMillis);
        }
    }

    public void setNeedRefreshData() {
        this.needRefreshData = true;
    }
}
