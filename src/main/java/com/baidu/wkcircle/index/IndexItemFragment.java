/*
 * Shows one home-page tab as a paged list. The presenter fetches tab data, and onTabDataLoaded
 * flattens its folders, documents and elastic documents into typed rows through buildMergeList for
 * the adapter, with a load-more footer for further pages. On a refresh docRank restarts, and on
 * elastic tabs with preload turned on the first rows (up to six) are held back from the adapter;
 * their document ids go into uploadDocIds, which later load-more requests put in front of the
 * adapter's ids. Data from event 321 that arrives while the tab is hidden is parked in
 * pendingTabData and replayed when the fragment becomes visible. Each exposed row reports one
 * statistics event, guarded by its hasStatistics flag, and elastic documents are also recorded by
 * rank in IndexDataUploadManager.
 */
package com.baidu.wkcircle.index;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tabhost.TabChangeHost;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.hades.view.widget.PullToRefreshNestedView;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.adapter.IndexItemListAdapter;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;
import com.baidu.wkcircle.index.bean.IndexTabEntity;
import com.baidu.wkcircle.index.bean.IndexTabMergeEntity;
import com.baidu.wkcircle.index.bean.IndexTeachingEntity;
import com.baidu.wkcircle.index.bean.IndexUploadItemEntity;
import com.baidu.wkcircle.index.manager.IndexDataUploadManager;
import com.baidu.wkcircle.util.IndexRecyclerViewExposeStatistics;

import ReaderServices.MainThreadHandler;

import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;

import gift.GiftDialogHelper;

import tabpresenter.IndexTabPresenter;

import tabview.IndexTabView;

/*
 * Tab页面
 */
public class IndexItemFragment extends BaseFragment implements TabChangeHost.OnTabSelectedListener, IndexTabView, ILoginListener, EventHandler {
    /**
     * Tab descriptor whose cid, name, isFirstItem and isNeedCache drive every load; it is set by
     * newInstance before the views exist, and when null no data is ever requested.
     */
    public IndexHomeEntity.DataBean.TabCidListBean tabCid;
    /**
     * Enclosing pull-to-refresh view passed in by newInstance; it is only used to show the
     * new-document toast and end the refresh animation, and may be null.
     */
    public PullToRefreshNestedView pullRefreshView;
    public IndexTabPresenter presenter;
    /**
     * Set true when initViews or load-more issues a request and cleared in onPause, so that
     * onResume reloads only after a pause with nothing requested since.
     */
    public boolean dataLoaded;
    public IRecyclerView recyclerView;
    public IndexItemListAdapter adapter;
    public NetworkErrorView errorView;
    public ListFooterView footerView;
    /**
     * Used only for the grade and subject fields of reportStatistics; when null, those fields are
     * sent as empty strings.
     */
    public IndexHomeEntity.PreferenceBean preference;
    /**
     * Used only for the lesson, unit and chapter fields of reportStatistics; when null, those
     * fields are sent as empty strings.
     */
    public IndexTeachingEntity.FolderInfoBean folderInfo;
    /**
     * Event data received while the tab was not visible; onFragmentVisible applies it as a refresh
     * and then clears it.
     */
    public IndexTabEntity.DataBean pendingTabData;
    /**
     * Underscore-joined ids of the rows withheld on the last refresh; it is reset to an empty
     * string on every refresh and only read by load-more on elastic tabs.
     */
    public String uploadDocIds;
    /**
     * When true, checkExposure attaches no exposure tracker and the adapter's own statistics are
     * disabled.
     */
    public boolean exposureBlocked;
    public RelativeLayout loadingLayout;
    public WenkuCommonLoadingView loadingView;
    /**
     * Running 1-based position of document rows across pages; only a refresh resets it, so the
     * first document of a second page continues the count of the first.
     */
    public int docRank = 0;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_item_index;
    }

    @Override
    public void initViews() {
        // The base setup runs first because the views below are looked up in mContainer.
        super.initViews();
        // Registered here and removed in onDestroyView, so login callbacks only arrive while the
        // view exists.
        ServiceLocator.getInstance().getCommonService().addLoginListener(this);
        presenter = new IndexTabPresenter(this);
        recyclerView = (IRecyclerView) mContainer.findViewById(R.id.recycler_view);
        errorView = (NetworkErrorView) mContainer.findViewById(R.id.error_view);
        loadingLayout = (RelativeLayout) mContainer.findViewById(R.id.rl_loading);
        loadingView = (WenkuCommonLoadingView) mContainer.findViewById(R.id.loading_view);
        // The adapter must exist before the first load, because buildMergeList and onTabDataLoaded
        // read it.
        initRecyclerView();
        if (tabCid != null) {
            // The first request is the only one that passes the tab's own cache flag; every other
            // load in this class passes false.
            presenter.loadTabData(tabCid.cid, tabCid.isFirstItem, tabCid.isNeedCache);
            // Cleared so that a recreated view does not ask for cached data again.
            tabCid.isNeedCache = false;
            // Keeps the onResume that follows from issuing a second request.
            dataLoaded = true;
        }
        // 321: 首页tab数据刷新事件
        EventDispatcher.getInstance().addEventHandler(321, this);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Parked data is applied as a refresh exactly once and then dropped.
        if (pendingTabData != null) {
            onTabDataLoaded(pendingTabData, true);
            pendingTabData = null;
        }
    }

    @Override
    public String getPageTitle() {
        // The tab's name is the title; without a tab, the base class title is used.
        if (tabCid != null) {
            return tabCid.name;
        }
        return super.getPageTitle();
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // Lazy init always reloads without cache; refreshTab takes a View so it can also serve as
        // the error view's retry click handler.
        refreshTab(null);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows and gets onHeaderClick as its header callback.
        adapter = new IndexItemListAdapter(getContext(), null, tabCid, this::onHeaderClick);
        recyclerView.setIAdapter(adapter);
        // The list's own pull refresh stays off; only load-more is enabled, and the footer stays
        // hidden until onHasMoreData shows it.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        footerView = new ListFooterView(getContext());
        recyclerView.setLoadMoreFooterView(footerView);
        footerView.setVisibility(View.GONE);
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cleared so the next onResume can decide whether a reload is needed.
        dataLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the tab is visible, has a descriptor and has requested nothing since
        // the last pause, and then only if the presenter holds no cache for this cid.
        if (isVisibleState && tabCid != null && !dataLoaded) {
            if (!isTabCached()) {
                presenter.loadTabData(tabCid.cid, tabCid.isFirstItem, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Tears down what initViews registered (login listener, presenter, event 321 handler)
        // before the base class destroys the view.
        ServiceLocator.getInstance().getCommonService().removeLoginListener(this);
        if (presenter != null) {
            presenter.detach();
        }
        EventDispatcher.getInstance().removeEventHandler(321, this);
        super.onDestroyView();
    }

    private boolean isTabCached() {
        if (presenter != null && tabCid != null) {
            // The presenter decides per cid; without a presenter or tab the answer is false.
            return presenter.hasCache(tabCid.cid);
        }
        return false;
    }

    private void refreshTab(View view) {
        // A non-cached reload, used for lazy init and for the retry button.
        if (presenter != null && tabCid != null) {
            presenter.loadTabData(tabCid.cid, tabCid.isFirstItem, false);
        }
    }


    // itemType: 0 标题, 1 文档, 2 文件夹, 3 弹性文档, 4 多图文档, 5 刷新提示, 6 样式2文档
    private List<IndexTabMergeEntity> buildMergeList(IndexTabEntity.DataBean data, boolean isRefresh) {
        // A refresh restarts document numbering; a load-more page keeps counting. Rows are built
        // in this order: folder title and folders ranked 1..n on their own count, then plain
        // documents, then elastic documents. For example, a refresh with 2 folders and 3 documents
        // while indexType is "1" gives title, folder 1, folder 2, title, doc 1, doc 2, doc 3;
        // docRank ends at 3, so the next page's first document gets rank 4.
        if (isRefresh) {
            docRank = 0;
        }
        List<IndexTabMergeEntity> list = new ArrayList<>();
        if (data.folderList != null && data.folderList.size() > 0) {

            IndexTabMergeEntity mergeTitle = new IndexTabMergeEntity();
            mergeTitle.itemType = 0;
            mergeTitle.title = "宝藏合集";
            list.add(mergeTitle);

            for (int i = 0; i < data.folderList.size(); i++) {
                IndexTabEntity.DataBean.FolderListBean bean = data.folderList.get(i);
                IndexTabMergeEntity mergeEntity = new IndexTabMergeEntity();
                mergeEntity.folderItem = bean;
                mergeEntity.itemType = 2;
                mergeEntity.rank = i + 1;
                list.add(mergeEntity);
            }
        }
        if (data.docList != null && data.docList.size() > 0) {
            // The plain-document section title is added only when the configured indexType is "1".
            if ("1".equals(WKConfig.getInstance().indexType)) {
                IndexTabMergeEntity mergeTitle = new IndexTabMergeEntity();
                mergeTitle.itemType = 0;
                mergeTitle.title = "甄选好文";
                mergeTitle.subtitle = data.docListSubtitle;
                list.add(mergeTitle);
            }


            for (int i = 0; i < data.docList.size(); i++) {
                IndexTabEntity.DataBean.DocListBean bean = data.docList.get(i);
                IndexTabMergeEntity mergeEntity = new IndexTabMergeEntity();
                mergeEntity.docItem = bean;
                mergeEntity.itemType = 1;
                mergeEntity.rank = ++docRank;
                list.add(mergeEntity);
            }
        }
        if (data.elasticDocList != null && data.elasticDocList.size() > 0) {
            IndexTabMergeEntity mergeTitle = null;

            // The elastic section title is only added on a refresh, so later pages continue the
            // list without a new header.
            if (isRefresh) {
                mergeTitle = new IndexTabMergeEntity();
                boolean NEED_FRE_HOT_WORDS_TITLE = "1".equals(WKConfig.getInstance().indexType);
                if (NEED_FRE_HOT_WORDS_TITLE) {
                    mergeTitle.itemType = 0;
                    mergeTitle.title = "甄选好文";
                    mergeTitle.subtitle = data.elasticDocListSubtitle;
                    list.add(mergeTitle);
                }
            }
            for (int i = 0; i < data.elasticDocList.size(); i++) {
                // A refresh-tip row is inserted just before the document whose rank will equal
                // refreshTipPosition, but only on elastic tabs, with a nonzero position, while the
                // adapter's footer is not removed. For example, with a position of 4 and docRank 3
                // at the start of an iteration, the tip comes right before document 4; because
                // docRank grows every iteration, at most one tip is added per call.
                if (WKConfig.getInstance().refreshTipPosition != 0 && isElasticEnabled() && WKConfig.getInstance().refreshTipPosition == docRank + 1) {
                    if (!adapter.isFooterRemoved()) {
                        mergeTitle = new IndexTabMergeEntity();
                        mergeTitle.itemType = 5;
                        list.add(mergeTitle);
                    }
                }
                IndexTabEntity.DataBean.DocListBean bean = data.elasticDocList.get(i);
                mergeTitle = new IndexTabMergeEntity();
                mergeTitle.docItem = bean;
                mergeTitle.rank = ++docRank;
                // Style "2" on an elastic tab forces the style-2 row. Otherwise, image documents
                // with more than two picture URLs become multi-image rows and all other documents
                // become elastic rows; for example, 3 URLs give type 4 and 2 URLs give type 3.
                if ("2".equals(WKConfig.getInstance().getDocItemStyle()) && isElasticEnabled()) {
                    mergeTitle.itemType = 6;
                } else {
                    if (bean != null && FileIconUtils.isImageDoc(bean.docType)) {
                        if (bean.pictureUrl != null && bean.pictureUrl.size() > 2) {
                            mergeTitle.itemType = 4;
                        } else {
                            mergeTitle.itemType = 3;
                        }
                    } else {
                        mergeTitle.itemType = 3;
                    }
                }
                list.add(mergeTitle);
            }
        }
        return list;
    }

    /**
     * The tab and pull view are handed over through fields rather than arguments, so they must be
     * set before initViews runs.
     */
    public static IndexItemFragment newInstance(IndexHomeEntity.DataBean.TabCidListBean tabCid, PullToRefreshNestedView pullRefreshView) {
        IndexItemFragment tabFragment = new IndexItemFragment();
        tabFragment.init(tabCid, pullRefreshView);
        return tabFragment;
    }

    private void init(IndexHomeEntity.DataBean.TabCidListBean tabCid, PullToRefreshNestedView pullRefreshView) {
        this.tabCid = tabCid;
        this.pullRefreshView = pullRefreshView;
    }

    @Override
    public View getScrollView() {
        return recyclerView;
    }

    @Override
    public void onTabSelected(int tab) {
        // Only tab index 2 is handled; it opens the adapter's jump URL.
        if (tab != 2) {
            return;
        }
        if (adapter != null) {
            ServiceLocator.getInstance().getCommonService().openUrl(getActivity(), adapter.getJumpUrl());
        }
    }

    /**
     * Jumps without animation to the first row at offset 0; exceptions from the layout manager are
     * ignored.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            try {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
                }
            } catch (Exception ignore) {

            }
        }
    }

    @Override
    public void onLogoutSuccess() {

    }

    /**
     * Static listener that reaches the fragment only through its stored reference.
     */
    static class LoadMoreListener implements OnLoadMoreListener {

        private final IndexItemFragment fragment;

        LoadMoreListener(IndexItemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            Logger.debug("---onLoadMore---");
            if (fragment.recyclerView == null) {
                return;
            }
            if (fragment.footerView == null) {
                return;
            }
            if (fragment.presenter == null) {
                return;
            }
            // Further load-more is turned off and the footer shows loading before the request;
            // onHasMoreData turns load-more back on.
            fragment.recyclerView.setRefreshEnabled(false);
            fragment.recyclerView.setLoadMoreEnabled(false);
            fragment.footerView.showLoading();
            if (fragment.tabCid == null) {
                return;
            }

            if (fragment.adapter == null) {
                return;
            }
            // On elastic tabs the withheld ids come first; for example, with uploadDocIds "x_y"
            // and adapter ids A, the request string is "x_y_" followed by A.
            String loadDocIds = fragment.adapter.joinDocIds();
            if (fragment.isElasticEnabled() && !TextUtils.isEmpty(fragment.uploadDocIds)) {
                loadDocIds = fragment.uploadDocIds + "_" + loadDocIds;
            }
            fragment.presenter.loadMore(fragment.tabCid.cid, loadDocIds);
            // Marks data as requested so onResume does not reload on top of paging.
            fragment.dataLoaded = true;
        }
    }


    @Override
    public void onHasMoreData(boolean hasMoreData) {
        // The footer's visibility and the load-more switch both follow the flag, so false both
        // hides the footer and stops further page requests.
        Logger.debug("---hasMoreData---" + hasMoreData);
        if (recyclerView != null && footerView != null) {
            if (hasMoreData) {
                footerView.setFooterVisibility(View.VISIBLE);
            } else {
                footerView.setFooterVisibility(View.GONE);
            }
            recyclerView.setLoadMoreEnabled(hasMoreData);
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginSuccess(int source) {
        // A successful login shows the gift dialog through GiftDialogHelper.
        GiftDialogHelper.show(this);
    }

    private void onHeaderClick(View view) {
        // Header clicks report event 7456 with the shared fields of reportStatistics and the tab
        // name, or an empty name without a tab.
        reportStatistics("7456", tabCid == null ? "" : tabCid.name);
    }

    public void setExposureBlocked(boolean exposureBlocked) {
        this.exposureBlocked = exposureBlocked;
        if (adapter != null) {
            // Also passed to the adapter so its own statistics follow the same switch.
            adapter.setStatsDisabled(exposureBlocked);
        }
    }

    public void setPreference(IndexHomeEntity.PreferenceBean preference) {
        this.preference = preference;
    }

    public void setFolderInfo(IndexTeachingEntity.FolderInfoBean folderInfo) {
        this.folderInfo = folderInfo;
    }

    @Override
    public void onLoadError(boolean isSuccess) {
        // The error view is shown only when isSuccess is true, an adapter exists and its entity
        // list is null; every other case just ends the footer's loading state.
        if (!isSuccess || adapter == null || adapter.getEntities() != null) {
            if (footerView != null) {
                footerView.finishLoading();
            }
            return;
        }
        errorView.setVisibility(View.VISIBLE);
        // The retry button runs refreshTab, a non-cached reload.
        errorView.findViewById(R.id.tv_network_refresh).setOnClickListener(this::refreshTab);
        if (pullRefreshView != null) {
            pullRefreshView.onRefreshComplete();
        }
    }

    @Override
    public int getDocCount() {
        // Zero when there is no adapter; otherwise the adapter's count of document rows.
        return adapter != null ? adapter.countDocItems() : 0;
    }

    @Override
    public void onTabDataLoaded(IndexTabEntity.DataBean data, boolean isRefresh) {
        // Null data is ignored entirely, so the pull refresh is not ended in that case.
        if (data == null) {
            return;
        }
        List<IndexTabMergeEntity> mergeList = buildMergeList(data, isRefresh);
        List<IndexTabMergeEntity> targetList = new ArrayList<>();
        if (isRefresh) {
            // Withheld ids from an earlier refresh no longer apply.
            uploadDocIds = "";
            if (isElasticEnabled()&&mergeList!=null&&mergeList.size()>0) {
                List<IndexTabMergeEntity> elasticList = new ArrayList<>();
                int length = 0;
                // With preload off, length stays 0, so nothing is withheld and every row reaches
                // the adapter.
                if(WKConfig.getInstance().elasticPreloadEnabled){
                     length = Math.min(6, mergeList.size());
                }

                // For example, with 10 rows and preload on, rows 0 to 5 are withheld and rows 6 to
                // 9 go to the adapter; if the withheld rows are documents d1 to d6, uploadDocIds
                // becomes "d1_d2_d3_d4_d5_d6". Title and tip rows are skipped.
                elasticList = mergeList.subList(0, length);
                targetList.addAll(mergeList.subList(length, mergeList.size()));
                if (elasticList != null && elasticList.size() > 0) {
                    StringBuilder uploadIds = new StringBuilder();
                    for (int i = 0; i < elasticList.size(); i++) {
                        IndexTabMergeEntity entity = elasticList.get(i);
                        if (entity != null
                                && (entity.itemType == 3
                                || entity.itemType == 4
                                || entity.itemType == 6)) {
                            IndexTabEntity.DataBean.DocListBean item = entity.docItem;
                            if (item != null) {
                                uploadIds.append(item.docId);
                                if (i != elasticList.size() - 1) {
                                    uploadIds.append("_");
                                }
                            }
                        }
                    }
                    uploadDocIds = uploadIds.toString();
                }
            } else {
                targetList.addAll(mergeList);
            }
            // Rows are replaced together with the cache state and the elastic flag; an empty
            // result routes through onLoadError, and a non-empty one hides the error view.
            adapter.refreshEntities(targetList, isTabCached(), isElasticEnabled());
            if (targetList.size() == 0) {
                onLoadError(isRefresh);
            } else {
                errorView.setVisibility(View.GONE);
            }


        } else {
            // An empty page ends paging through onHasMoreData(false); otherwise its rows are
            // appended and the footer's loading state ends.
            if (mergeList.size() == 0) {
                onHasMoreData(false);
            } else {
                adapter.appendEntities(mergeList);
                if (footerView != null) {
                    footerView.finishLoading();
                }
            }
        }
        // The exposure tracker is attached again after every load so new rows get reported.
        checkExposure();
        //刷新新增文档个数
        if (pullRefreshView == null) {
            return;
        }
        // When the response carries a toast for new documents, it is shown and the refresh ends
        // 1500 ms later through RefreshCompleteTask; without a toast, the refresh ends at once.
        if (!TextUtils.isEmpty(data.edocNewAmountToast)) {
            pullRefreshView.showRefreshSuccessTost(data.edocNewAmountToast);
            MainThreadHandler.postDelayed(new RefreshCompleteTask(this), 1500L);

        } else {
            pullRefreshView.onRefreshComplete();
        }
    }

    /**
     * Delayed task that reads pullRefreshView only when it runs, and does nothing if it is null by
     * then.
     */
    static class RefreshCompleteTask implements Runnable {
        private final IndexItemFragment fragment;

        RefreshCompleteTask(IndexItemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if (fragment.pullRefreshView != null) {
                fragment.pullRefreshView.onRefreshComplete();
            }
        }
    }

    /**
     * Sends an event with the index type, tab name, grade, subject, lesson details and VIP state
     * as 1 or 0; a missing tab, preference or folderInfo is sent as empty strings.
     */
    private void reportStatistics(String actId, String tabName) {
        BdStatisticsService.getInstance().reportEvent(actId,
                "act_id", actId,
                "type", WKConfig.getInstance().indexType,
                "tab", tabName == null ? "" : tabName,
                "gradeId", preference == null ? "" : preference.gradeId,
                "gradeName", preference == null ? "" : preference.gradeName,
                "subjectId", preference == null ? "" : preference.subjectId,
                "subjectName", preference == null ? "" : preference.subjectName,
                "lessonName", folderInfo == null ? "" : folderInfo.lessonName,
                "unitName", folderInfo == null ? "" : folderInfo.unitName,
                "zhangjieName", folderInfo == null ? "" : folderInfo.zhangjieName,
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0
        );
    }

    @Override
    public void showLoading(boolean shown) {
        // Checks only loadingLayout, then switches the animation and the overlay together.
        if (loadingLayout != null) {
            loadingView.setLoadingAnimation(shown);
            loadingLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isElasticEnabled() {
        if (presenter != null && tabCid != null) {
            // The presenter decides per cid whether the tab is elastic. That decides the row
            // types, the refresh tip, the withheld ids and the upload records; without a presenter
            // or tab it is false.
            return presenter.isElasticTab(tabCid.cid);
        }
        return false;
    }

    private void checkExposure() {
        // Skipped while exposure is blocked or the adapter has no rows; otherwise a new tracker is
        // attached with this fragment's listener.
        if (!exposureBlocked && adapter.getEntities() != null && adapter.getEntities().size() > 0) {
            new IndexRecyclerViewExposeStatistics().attachTo(recyclerView, new ItemExposeListener(this));
        }

    }

    @Override
    public boolean isDataEmpty() {
        // True when the adapter or its list is missing or when the list is empty.
        return !(adapter != null && adapter.getEntities() != null && adapter.getEntities().size() > 0);
    }

    @Override
    public void onEvent(Event event) {
        // receive event
        try {
            // Only event 321 is handled, and only for the single tab whose cid matches the literal
            // below, with a DataBean payload. A visible tab applies it at once as a refresh; a
            // hidden one parks it. Any exception is swallowed.
            if (event.getType() == 321) {
                if (tabCid != null && "10000101".equals(tabCid.cid)) {
                    if (event.getData() != null && event.getData() instanceof IndexTabEntity.DataBean) {
                        IndexTabEntity.DataBean bean = (IndexTabEntity.DataBean) event.getData();
                        if (bean != null) {
                            if (isVisibleState) {
                                onTabDataLoaded(bean, true);
                            } else {
                                pendingTabData = bean;
                                //缓存bean数据
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Turns exposure callbacks into statistics events, at most once per row through hasStatistics.
     */
    static class ItemExposeListener implements IndexRecyclerViewExposeStatistics.OnItemExposeListener {
        private final IndexItemFragment fragment;

        ItemExposeListener(IndexItemFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemExposed(boolean expose, int pos) {
            // Exposure positions run two ahead of the entity list, so pos 2 is entity 0; only
            // exposures (not hides) within the list's size are handled.
            final int itemIndex = pos - 2;
            if (itemIndex < fragment.adapter.getEntities().size() && expose) {
                IndexTabMergeEntity item = fragment.adapter.getEntities().get(itemIndex);
                switch (item.itemType) {
                    case 0:
                        // A title at pos 2 directly followed by a folder row is the folder-section
                        // title and reports 7332; any other title reports 7336.
                        if (pos == 2
                                && fragment.adapter.getEntities().get(1) != null
                                && fragment.adapter.getEntities().get(1).itemType == 2) {
                            if (!item.hasStatistics) {
                                BdStatisticsService.getInstance().reportEvent("7332",
                                        "act_id", "7332",
                                        "type", WKConfig.getInstance().indexType,
                                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0
                                );
                                item.hasStatistics = true;
                                Logger.debug("---777---标题-文件夹---" + item.title);

                            }
                        } else {
                            if (!item.hasStatistics) {
                                BdStatisticsService.getInstance().reportEvent("7336",
                                        "act_id", "7336",
                                        "type", WKConfig.getInstance().indexType,
                                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0
                                );
                                item.hasStatistics = true;
                                Logger.debug("---777---标题-文档---" + item.title);
                            }
                        }
                        break;
                    case 2:
                        // Folder rows report 7334 with the folder title, rank and tab; a folder
                        // that contains documents also reports 7455 through reportStatistics.
                        if (!item.hasStatistics) {
                            BdStatisticsService.getInstance().reportEvent("7334",
                                    "act_id", "7334",
                                    "name", item.folderItem.title,
                                    "position", item.rank,
                                    "tab", fragment.tabCid == null ? "" : fragment.tabCid.name,
                                    "type", WKConfig.getInstance().indexType,
                                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0
                            );
                            if (item.folderItem != null) {
                                if (item.folderItem.docList != null && item.folderItem.docList.size() > 0) {
                                    fragment.reportStatistics("7455", fragment.tabCid == null ? "" : fragment.tabCid.name);
                                }
                            }
                            item.hasStatistics = true;
                            Logger.debug("---777---文件夹---" + item.folderItem.title);
                        }
                        break;
                    case 1:
                    case 3:
                    case 4:
                    case 6:
                        // The first exposure reports 7338. On elastic tabs each exposure is also
                        // recorded in IndexDataUploadManager under the zero-based key rank - 1,
                        // with time in seconds: the first one stores a new entry, and later ones
                        // record another show if the key exists or store one if not. For example,
                        // rank 4 uses key 3.
                        if (!item.hasStatistics) {
                            BdStatisticsService.getInstance().reportEvent("7338",
                                    "act_id", "7338",
                                    "name", item.docItem.docTitle,
                                    "position", item.rank,
                                    "doc_id", item.docItem.docId,
                                    "type", WKConfig.getInstance().indexType,
                                    "tab", fragment.tabCid != null ? fragment.tabCid.name : "",
                                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0
                            );
                            item.hasStatistics = true;
                            if (fragment.isElasticEnabled()) {
                                IndexUploadItemEntity uploadItemEntity = new IndexUploadItemEntity(item.docItem.nid, 1, System.currentTimeMillis() / 1000);
                                IndexDataUploadManager.getInstance().putItem(item.rank - 1, uploadItemEntity);
                            }
                            Logger.debug("---777---文档---" + item.docItem.docTitle);
                        } else if (fragment.isElasticEnabled()) {
                            if (IndexDataUploadManager.getInstance().hasItem(item.rank - 1)) {
                                IndexDataUploadManager.getInstance().recordShow(item.rank - 1, System.currentTimeMillis() / 1000);
                            } else {
                                IndexUploadItemEntity uploadItemEntity = new IndexUploadItemEntity(item.docItem.nid, 1, System.currentTimeMillis() / 1000);
                                IndexDataUploadManager.getInstance().putItem(item.rank - 1, uploadItemEntity);
                            }
                        }
                        break;
                    case 5:
                        // The refresh-tip row reports 7461 once.
                        if (!item.hasStatistics) {
                            Logger.debug("---777---刷新提示按钮---");
                            BdStatisticsService.getInstance().reportEvent("7461",
                                    "act_id", "7461",
                                    "type", WKConfig.getInstance().indexType,
                                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0
                            );
                            item.hasStatistics = true;
                        }
                        break;
                }
            }

        }
    }


}
