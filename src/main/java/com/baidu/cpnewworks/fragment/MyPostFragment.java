/*
 * Shows a paged two-column staggered grid of posts loaded through PostListPresenter, and keeps it
 * current across login, logout, resume and tab changes. Views are inflated lazily from a ViewStub
 * in onLazyInitView, which wires the adapter, the item and load-more listeners and the login
 * listener, then loads the first page. Page results arrive in PostListListener, which fills the
 * adapter and updates the footer and empty view. On resume or tab change, RefreshListListener
 * compares up to the first 20 nids with the adapter and triggers a full reload only when one
 * differs. When WKConfig.wordText is empty, each load or refresh is preceded by a cache sync
 * through ServiceRegistry.
 */
package com.baidu.cpnewworks.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.tab.redesigned.adapter.MainTabListAdapter;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.tab.redesigned.layout.MainTabCommunityWaterFallLayoutItemDecoration;
import com.baidu.cpnewworks.presenter.PostListPresenter;
import com.baidu.cpnewworks.view.WorkListEmptyView;
import com.baidu.cpworks.R;

import app.account.ServiceRegistry;
import component.toolkit.utils.LogUtils;
import stats3.StatisticsLogger;
import app.util5.TaskExecutor2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的帖子
 */
public class MyPostFragment extends BaseFragment implements ILoginListener {
    public static final String TAG = MyPostFragment.class.getSimpleName();
    public IRecyclerView recyclerView;
    public StaggeredGridLayoutManager layoutManager;
    public MainTabListAdapter adapter;
    public ListFooterView footerView;
    public WorkListEmptyView emptyView;
    public CpCommonLoadingView loadingView;
    public PostListPresenter presenter;
    /**
     * Nids from the last refresh result; saveData replaces them whenever RefreshListListener
     * receives a different list.
     */
    public List<String> cachedIds = new ArrayList<>();
    /**
     * Supplies the tab key for statistics and the tab name for getPageTitle. It is null when the
     * no-argument constructor was used.
     */
    public NewMyWorksTagEntity tagEntity;
    public ViewStub viewStub;
    /**
     * True until the first refresh result or failure arrives. While it is true, refreshDataIfNeed
     * does nothing, and onResume refreshes even when isFragmentVisible is false.
     */
    public boolean firstLoad = true;
    /**
     * Set by refreshList and cleared by RefreshListListener or onPause, so only one refresh
     * request runs at a time.
     */
    public boolean requesting = false;
    /**
     * Makes the first checkAndRefreshDataOnTabChange call skip the refresh; every later call may
     * refresh.
     */
    public boolean pendingTabCheck = true;
    /**
     * Stays false until a page load finishes, whether it succeeds or fails, so reportTabStat
     * cannot log before data has arrived.
     */
    public boolean statsReady = false;

    public MyPostFragment() {
    }

    public MyPostFragment(NewMyWorksTagEntity tagEntity) {
        this.tagEntity = tagEntity;
    }

    // Accessors used by the listener classes in this package
    public static BaseFragmentActivity getItemClickActivity(MyPostFragment fragment) {
        // All seven activity getters return the same mContext and differ only in which listener
        // calls them.
        return fragment.mContext;
    }

    public static BaseFragmentActivity getPresenterActivity(MyPostFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getLongClickActivity(MyPostFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getDialogActivity(MyPostFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getEmptyClickActivity(MyPostFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getLoginActivity(MyPostFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getLoginFailActivity(MyPostFragment fragment) {
        return fragment.mContext;
    }

    public static void triggerReportTabStat(MyPostFragment fragment) {
        fragment.reportTabStat();
    }

    public static void triggerApplyFooterState(MyPostFragment fragment, boolean success) {
        fragment.applyFooterState(success);
    }

    public static MainTabListAdapter getAdapter(MyPostFragment fragment) {
        return fragment.adapter;
    }

    public static IRecyclerView getRecyclerView(MyPostFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListFooterView getFooterView(MyPostFragment fragment) {
        return fragment.footerView;
    }

    public static List getCachedIds(MyPostFragment fragment) {
        // Returns the field's own list rather than a copy, so callers see saveData's in-place
        // changes.
        return fragment.cachedIds;
    }

    public static NewMyWorksTagEntity getTagEntity(MyPostFragment fragment) {
        return fragment.tagEntity;
    }

    public static void setStatsReady(MyPostFragment fragment, boolean statsReady) {
        fragment.statsReady = statsReady;
    }

    public static void setFirstLoad(MyPostFragment fragment, boolean firstLoad) {
        fragment.firstLoad = firstLoad;
    }

    public static void setRequesting(MyPostFragment fragment, boolean requesting) {
        fragment.requesting = requesting;
    }

    public static void triggerRefreshList(MyPostFragment fragment) {
        fragment.refreshList();
    }

    public static List triggerExtractNids(MyPostFragment fragment, List list) {
        return fragment.extractNids(list);
    }

    public static void triggerLoadPosts(MyPostFragment fragment, boolean isFirstPage) {
        fragment.loadPosts(isFirstPage);
    }

    public static PostListPresenter getPresenterFor(MyPostFragment fragment) {
        return fragment.getPresenter();
    }

    public static void triggerLoadMoreFooter(MyPostFragment fragment, boolean success) {
        fragment.applyLoadMoreFooter(success);
    }

    public static void triggerFooterDelayed(MyPostFragment fragment, boolean success, long delayMs) {
        fragment.updateFooterDelayed(success, delayMs);
    }

    public static void triggerHideCommonLoading(MyPostFragment fragment) {
        fragment.hideCommonLoading();
    }

    public static void triggerRefreshDataIfNeed(MyPostFragment fragment, List list) {
        fragment.refreshDataIfNeed(list);
    }

    public static void triggerSaveData(MyPostFragment fragment, List list) {
        fragment.saveData(list);
    }

    public static void triggerStatReport(MyPostFragment fragment, boolean delay) {
        fragment.reportStatOrDelay(delay);
    }

    /**
     * Runs after the views are found in onLazyInitView. It creates the adapter, so
     * setupItemListeners must run after it. Pull-to-refresh is off, and load-more is driven by
     * LoadMoreListener with a footer that stays hidden until a page arrives.
     */
    private void setupRecyclerView() {
        if (recyclerView == null) {
            return;
        }

        // Asks for two columns, but an existing manager is reused, so the count only takes effect
        // when the manager is first created.
        recyclerView.setLayoutManager(getWaterFallLayoutLayoutManager(2));
        adapter = new MainTabListAdapter(this, "mine");
        recyclerView.setIAdapter(adapter);
        recyclerView.addItemDecoration(new MainTabCommunityWaterFallLayoutItemDecoration());
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);

        footerView = new ListFooterView(mContext);
        footerView.setLoadingText("正在加载...");
        footerView.toSetVisibility(View.GONE);
        recyclerView.setLoadMoreFooterView(footerView);

        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    /**
     * Scrolls to the top, then reloads the first page. The load happens directly when wordText is
     * set and no forced reload is asked for; otherwise it happens after a cache sync, and
     * ReloadCallback decides whether to load. For example, onLoginSuccess passes true, so the sync
     * runs even when wordText is already set, and the page loads only if wordText is non-empty
     * after the sync.
     */
    private void refreshData(boolean forceReload) {

        if (recyclerView != null) {
            recyclerView.post(new ScrollToTopTask(this));
        }

        if (!forceReload && WKConfig.getInstance().wordText != null && !TextUtils.isEmpty(WKConfig.getInstance().wordText)) {
            loadPosts(true);
        } else {
            ServiceRegistry.getInstance().getCacheManager().syncData(true, new ReloadCallback(this, forceReload));
        }
    }

    /**
     * With wordText set, it refreshes straight away. Otherwise it syncs first, and RefreshCallback
     * refreshes on error, or on success only if wordText has become non-empty.
     */
    private void checkAndRefreshDataOnResume() {
        if (CommonUtils2.isActivityGone(mContext)) return;

        if (WKConfig.getInstance().wordText != null && !TextUtils.isEmpty(WKConfig.getInstance().wordText)) {
            refreshList();
        } else {
            ServiceRegistry.getInstance().getCacheManager().syncData(true, new RefreshCallback(this));
        }
    }

    public final void refreshList() {
        // A call made while a refresh is pending is dropped, not queued.
        if (CommonUtils2.isActivityGone(mContext) || requesting) return;

        requesting = true;
        getPresenter().refreshPosts(new RefreshListListener(this));
    }

    /**
     * Collects non-empty nids in list order, skipping null items and items with no entity. Null or
     * empty input gives an empty list, so the result can always be compared with cachedIds using
     * equals.
     */
    public final List<String> extractNids(List<CommunityTabItem> items) {
        List<String> nids = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            return nids;
        }

        for (CommunityTabItem item : items) {
            if (item == null || item.getItem() == null) continue;
            CommunityMixItemEntity model = item.getItem();
            if (model != null && !TextUtils.isEmpty(model.nid)) {
                nids.add(model.nid);
            }
        }
        return nids;
    }

    /**
     * Decides whether a refresh result differs from what the adapter shows. Nothing happens on the
     * first load or when the result is empty. An empty adapter triggers a full reload; otherwise
     * the first positions are compared by nid, and the first mismatch triggers a reload.
     */
    private void refreshDataIfNeed(List<CommunityTabItem> list) {
        if (firstLoad || adapter == null || list == null || list.isEmpty()) {
            return;
        }

        List<CommunityTabItem> currentItems = adapter.getData();
        if (currentItems == null || currentItems.isEmpty()) {
            refreshData(false);
            return;
        }

        try {
            // 比较前20条数据
            int compareCount = Math.min(Math.min(currentItems.size(), list.size()), 20);
            for (int i = 0; i < compareCount; i++) {
                CommunityTabItem currentItem = currentItems.get(i);
                CommunityTabItem newItem = list.get(i);

                if (currentItem != null && newItem != null) {
                    CommunityMixItemEntity current = currentItem.getItem();
                    CommunityMixItemEntity latest = newItem.getItem();
                    if (current != null && latest != null && current != null &&
                            latest != null && !TextUtils.equals(current.nid, latest.nid)) {
                        refreshData(false);
                        return;
                    }
                }
            }
            // Reached only when every compared nid matched; it only brings the empty view's
            // visibility back in line with the adapter.
            updateEmptyView(adapter.isEmpty());
        } catch (Exception e) {
            LogUtils2.log(TAG, "对比刷新数据异常: " + e.getMessage());
        }
    }

    public final void loadPosts(boolean isFirstPage) {
        // The flag reaches both the presenter and PostListListener; the listener replaces the
        // adapter data on true and appends on false.
        PostListPresenter presenter = getPresenter();
        presenter.loadPosts(isFirstPage, new PostListListener(this, isFirstPage));
    }

    public final PostListPresenter getPresenter() {
        // Created lazily, so every path, including the listener callbacks, shares one presenter
        // and the offset it reports.
        if (presenter == null) {
            presenter = new PostListPresenter();
        }
        return presenter;
    }

    private void saveData(List<String> list) {
        // Clears and refills the list in place, creating it first if it is null; a null argument
        // to addAll would throw here.
        if (cachedIds == null) {
            cachedIds = new ArrayList<>();
        } else {
            cachedIds.clear();
        }
        cachedIds.addAll(list);
    }

    private void setEmptyViewListener() {
        if (emptyView == null) {
            return;
        }
        // Sets only the empty text and the button action here; updateEmptyView controls
        // visibility.
        emptyView.setEmptyText(getString(R.string.work_list_empty_post_btn));
        emptyView.setOnEmptyBtnClickListener(new LoginClickListener(this));
    }

    private void showCommonLoading() {
        // Skipped when the activity is gone. hideCommonLoading has no such check, so a late result
        // can still stop the spinner.
        if (CommonUtils2.isActivityGone(mContext)) return;
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    private void hideCommonLoading() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    /**
     * First load: shows the spinner, then loads page one, either directly or after a cache sync.
     * FirstPageCallback loads on both sync outcomes, so the first page is requested whatever the
     * sync result.
     */
    private void initData() {
        showCommonLoading();
        if (TextUtils.isEmpty(WKConfig.getInstance().wordText)) {
            ServiceRegistry.getInstance().getCacheManager().syncData(true, new FirstPageCallback(this));
        } else {
            loadPosts(true);
        }
    }

    /**
     * Derives the footer state from the presenter's offset; offset 0 counts as empty, which hides
     * the footer and disables load-more. For example, offset 8 with more pages enables load-more
     * but shows no hint, while offset 10 or more with more pages shows the pull-up hint. On
     * failure the footer shows the network error text whatever the offset.
     */
    public final void applyLoadMoreFooter(boolean success) {
        if (recyclerView == null || footerView == null || CommonUtils2.isActivityGone(mContext)) {
            return;
        }

        int offset = getPresenter().getOffset();
        boolean isEmpty = offset == 0;
        boolean canLoadMore = !isEmpty && getPresenter().isHasMore();

        recyclerView.setLoadMoreEnabled(canLoadMore);
        footerView.toSetVisibility(isEmpty ? View.GONE : View.VISIBLE);

        if (success) {
            footerView.onComplete();
            boolean showHint = canLoadMore && offset >= 10;
            footerView.setText(showHint ? "上拉加载更多..." : "");
        } else {
            footerView.onError();
            footerView.setText(mContext.getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
        }
    }

    public final void applyFooterState(boolean success) {
        applyLoadMoreFooter(success);
    }

    /**
     * The list becomes INVISIBLE rather than GONE while empty. The footer is hidden only in the
     * empty case and is otherwise left to applyLoadMoreFooter.
     */
    public void updateEmptyView(boolean isEmpty) {
        if (emptyView != null) {
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        }
        if (isEmpty && footerView != null) {
            footerView.toSetVisibility(View.GONE);
        }
    }

    public final void updateFooterDelayed(boolean success, long delayMs) {
        // Posts a MyPostRefreshTask after delayMs; PostListListener passes 300 ms after filling
        // the adapter.
        TaskExecutor2.postDelayed(new MyPostRefreshTask(this, success), delayMs);
    }

    public final void reportTabStat() {
        // Logs the tab key together with whether the adapter has zero items, but only once a
        // finished page load has set statsReady.
        if (tagEntity != null && adapter != null && statsReady) {
            StatisticsLogger.logTabToggle(tagEntity.tabKey, adapter.getItemCount() == 0);
        }
    }

    /**
     * A delayed report goes through a CarouselScroller posted after 1000 ms. onFragmentVisible
     * uses this delayed path, while PostListListener reports immediately after a first-page
     * result.
     */
    public final void reportStatOrDelay(boolean delay) {
        if (delay) {
            TaskExecutor2.postDelayed(new CarouselScroller(this), 1000L);
        } else {
            reportTabStat();
        }
    }

    public void checkAndRefreshDataOnTabChange() {
        // The first call only clears pendingTabCheck; later calls refresh when the fragment is
        // visible.
        if (isVisible() && !pendingTabCheck) {
            checkAndRefreshDataOnResume();
        }
        pendingTabCheck = false;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_my_post_layout_stub;
    }

    @Override
    public String getPageTitle() {
        if (tagEntity != null && !TextUtils.isEmpty(tagEntity.tabName)) {
            return tagEntity.tabName;
        }

        return super.getPageTitle();
    }

    @NonNull
    public StaggeredGridLayoutManager getWaterFallLayoutLayoutManager(int columnCount) {
        // Builds one manager and caches it. A non-positive column count falls back to 3, and
        // GAP_HANDLING_NONE stops items from being moved between spans to fill gaps.
        if (layoutManager == null) {
            if (columnCount <= 0) columnCount = 3;
            layoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }
        return layoutManager;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Only the ViewStub is located here; onLazyInitView inflates it and finds the real views.
        this.viewStub = (ViewStub) mContainer.findViewById(R.id.vs_fragment_my_post);
        lazyInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
    }

    @Override
    public void onFragmentVisible() {
        reportStatOrDelay(true);
    }

    @Override
    public void onLazyInitView() {
        // Order matters. The stub must be inflated before its children are looked up,
        // setupRecyclerView must create the adapter before setupItemListeners attaches to it, and
        // the login listener is registered before initData starts loading.
        super.onLazyInitView();

        try {
            LogUtils.d(TAG, "<<<========== " + getPageTitle() + "页面已加载 ==========>>>");
            viewStub.inflate();
            loadingView = (CpCommonLoadingView) mContainer.findViewById(R.id.v_loading);
            if (loadingView != null) {
                loadingView.setLoadingText(getString(R.string.work_list_loading_text));
                loadingView.setLoadingColorBg(getResources().getColor(R.color.color_fafafb));
                loadingView.setViewLoadingVerticalBias(0.231F);
            }

            emptyView = (WorkListEmptyView) mContainer.findViewById(R.id.v_empty);
            recyclerView = (IRecyclerView) mContainer.findViewById(R.id.i_recycler_view);
            setupRecyclerView();
            setupItemListeners();
            setEmptyViewListener();
            // Removed again in onDestroyView.
            ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
            initData();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLoginSuccess(int loginSuccessEnterSubType) {
        // Clears the old list and shows the empty view, then forces a sync-backed reload. When the
        // login was started by LoginClickListener, which passes 327, the operation URL is opened
        // afterwards.
        if (adapter != null) {
            adapter.clearData();
            updateEmptyView(true);
        }

        refreshData(true);
        if (loginSuccessEnterSubType == 327 && mContext != null) {
            ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, "bdchengpian://chengpian/operation?type=1005&is_need_login=true");
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Clearing wordText first makes refreshData take the sync path, and ReloadCallback, with
        // refresh false, then loads the first page whatever the sync result.
        WKConfig.getInstance().wordText = "";
        if (adapter != null) {
            adapter.clearData();
            updateEmptyView(true);
        }
        refreshData(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the next resume start a refresh even if the previous one has not reported back.
        requesting = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while visible, and then only when isFragmentVisible is true or nothing
        // has loaded yet.
        if (isVisible()) {
            if (isFragmentVisible() || firstLoad) {
                checkAndRefreshDataOnResume();
            }
        }
    }

    @Override
    public void onVisiable() {
        super.onVisiable();
    }

    public final void setupItemListeners() {
        // Does nothing until setupRecyclerView has created the adapter.
        if (adapter != null) {
            adapter.setOnItemClickListener(new ItemClickListener(this));

            adapter.setOnItemLongClickListener(new ItemLongClickListener(this));
        }
    }

    public void toListScrollToTop() {
        if (recyclerView != null) {
            recyclerView.post(new ListScrollToTopTask(this));
        }
    }

    public static void triggerFooterState(MyPostFragment fragment, boolean success) {
        // Same effect as triggerLoadMoreFooter and triggerApplyFooterState; all three end in
        // applyLoadMoreFooter.
        fragment.applyLoadMoreFooter(success);
    }
}
