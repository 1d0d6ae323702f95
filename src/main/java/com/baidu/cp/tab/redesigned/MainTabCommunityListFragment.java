/*
 * Shows one tab of a community feed as a two-column staggered list: the list views are inflated
 * lazily from a stub, and the data comes from a repository built for that tab. The tab kind is
 * read from tabBean. The follow tab (tabType "0") also loads recommended users and a tag rank, and
 * it gets a footer with a no-more-data listener; the tab whose enTabName is "shipping" loads
 * followed topics; a "recMain" tab keeps its banner list. initViews runs first, then
 * onLazyInitView wires the list and starts the loads. The adapter, layout manager and repository
 * are each created on first use and shared afterwards. Most instance methods first offer the call
 * to the static interceptor $ic.
 */
package com.baidu.cp.tab.redesigned;

import app.visibility.ItemStateDelegate;
import app.visibility.RecyclerItemActiveCalculator;
import app.visibility3.StaggeredPositionProvider;
import app.visibility3.VisiblePositionSource;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util5.TaskExecutor2;
import reader.prefs.ReaderCache;
import app.community.feed.CommunityFeedRepository;
import app.community.cache.CommunityCache;

import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixHotTopicEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpEmptyDataView;
import com.baidu.cp.R;
import com.baidu.cp.tab.redesigned.adapter.MainTabListAdapter;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.tab.redesigned.holder.CommunityRecommendUsersViewHolder;
import com.baidu.cp.tab.redesigned.holder.MainTabListFollowRecommendViewHolder;
import com.baidu.cp.tab.redesigned.holder.MainTabListImageViewHolder;
import com.baidu.cp.tab.redesigned.layout.MainTabCommunityWaterFallLayoutItemDecoration;
import com.baidu.cp.tab.redesigned.view.CommunityListFooter;
import com.baidu.cp.tab.redesigned.view.CommunityListRefreshHeader;
import com.baidu.cp.tab.redesigned.view.MainTabListRefreshLayout;
import com.baidu.cpcommunity.publish.entity.PublishEntity;
import com.baidu.cpcommunity.tab.community.layout.CommunityWaterFallLayoutManager;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.LogUtils;

import java.util.List;

public class MainTabCommunityListFragment extends BaseFragment {

    public static final String KEY_TAB_FOLLOW = "0";
    public static final String KEY_TAB_KE_CP = "shipping";
    /**
     * Assigned in the static block below, before the interceptor lookup, so it is set even when no
     * interceptor exists.
     */
    public static final String TAG;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    // Titan hotfix hook for class initialization
    static {
        // $ic stays null unless the class-init interceptor returns a result that carries an
        // interceptor. The post-init call is made only when bit 1 of that result's flags is set.
        TAG = "MainTabCommunityListFragment";
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1398846289,
                    "Lcom/baidu/cp/tab/redesigned/MainTabCommunityListFragment;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1398846289,
                            "Lcom/baidu/cp/tab/redesigned/MainTabCommunityListFragment;");
                }
            }
        }
    }

    public NewTabPageFragment ownerFragment;
    /**
     * Looked up in initViews and inflated in onLazyInitView. Every view field below is found only
     * after that inflation, so those fields stay null until the fragment is lazily initialised.
     */
    public ViewStub contentStub;
    public RelativeLayout loadingView;
    public CpEmptyDataView emptyView;

    public MainTabListRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public VisiblePositionSource scrollTracker;
    /**
     * Created for every tab but attached to refreshLayout only on the follow tab; other tabs get a
     * separate, fresh footer instance.
     */
    public CommunityListFooter footer;

    public MainTabListAdapter adapter;
    public CommunityWaterFallLayoutManager layoutManager;
    public CommunityFeedRepository dataManager;
    public CpCommunityTabEntity.TabBean tabBean;
    public CommunityTabItem recommendItem;
    public CommunityTabItem videoItem;
    public CommunityTabItem hotTopicItem;
    public CommunityTabItem bannerItem;
    /**
     * Stored only when tabBean.reqMode is "recMain" (see setBannerList); otherwise it stays null.
     */
    public List<CommunityMixBannerEntity> bannerList;
    public int tabIndex;
    public int topOffset;
    /**
     * One-shot flag. setNeedRefreshData raises it, and refreshDataIfNeeded consumes it on the next
     * onVisiable.
     */
    public boolean needRefresh = false;

    public RecyclerItemActiveCalculator stateHolder = new RecyclerItemActiveCalculator(new ItemStateDelegate());

    public int lastPosition;

    public boolean refreshing = false;

    /**
     * Kept as a single instance so that calculateNextPlayVideo can cancel the pending post before
     * posting it again.
     */
    public Runnable delayedRefreshTask = new MainTabCommunityListFragment$NextPlayVideoTask(this);

    /**
     * -1 means no position has been recorded; handleFollowLoginEvent does nothing while this is
     * negative.
     */
    public int followPosition = -1;
    public boolean loadEnabled = true;
    public CommunityTabItem cpTagRankItem;
    public boolean recommendUsersShown;
    public int scrollState;
    /**
     * Read and written through the static accessors below rather than by this class's own instance
     * methods.
     */
    public int totalScrollY;
    public int reportedScrollY;
    public CommunityRecommendUsersViewHolder.OnClickListener followRecommendListener = new RecommendUserClickListener(this);

    /**
     * The same instance is passed to add and to remove, so onDestroy unregisters exactly what
     * initViews registered.
     */
    public EventHandler followStateEventHandler = new MainTabCommunityListFragment$FollowStateEventHandler(this);

    public MainTabCommunityListFragment() {
    }

    public MainTabCommunityListFragment(CpCommunityTabEntity.TabBean tabBean, NewTabPageFragment ownerFragment) {
        // Delegates with no banner list, so bannerList stays null.
        this(tabBean, ownerFragment, null);
    }

    public MainTabCommunityListFragment(CpCommunityTabEntity.TabBean tabBean, NewTabPageFragment ownerFragment,
            List<CommunityMixBannerEntity> bannerList) {
        this();
        // tabBean must be assigned before setBannerList runs, because that method keeps the list
        // only when tabBean.reqMode is "recMain". With tabBean still null, every list would be
        // dropped.
        this.tabBean = tabBean;
        this.ownerFragment = ownerFragment;
        setBannerList(bannerList);
    }

    private void showLoadingView(boolean show) {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptor is installed or the interceptor declines by
        // returning null. The same guard heads most methods below; the value-returning ones return
        // the interceptor's value instead.
        if (interceptable == null || interceptable.invokeZ(65581, this, show) == null) {
            if (show) {
                showLoadingView();
            } else {
                dismissLoadingView();
            }
        }
    }

    private void showLoadingView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65580, this) == null) {
            H5Tools.getInstance().showLoading(mContext, loadingView, emptyView, null);
            H5Tools.getInstance().removeRunnable();
        }
    }

    /**
     * Must run after obtainLayoutManager has filled the layoutManager field, because the position
     * provider is built from the field, not from the getter.
     */
    private void setupScrollTracker(@NonNull RecyclerView recyclerView) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65561, this, recyclerView) != null) {
            return;
        }
        scrollTracker = new StaggeredPositionProvider(recyclerView, layoutManager);
        recyclerView.addOnScrollListener(new MainTabCommunityListFragment$ScrollListener(this));
    }

    public final void loadBannerData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048590, this) == null) {
            // Loads the first page through refresh with InitialFetchListener; onLazyInitView calls
            // this for every tab kind.
            obtainDataManager().refresh(new InitialFetchListener(this));
        }
    }

    public final void loadFollowData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048594, this) == null) {
            if (obtainDataManager() == null) {
                return;
            }
            // Follow-tab extra: fetches the tag rank. refreshAllData calls this again on each
            // refresh.
            obtainDataManager().fetchTagRank(new MainTabCommunityListFragment$CpTagRankCallback(this));
        }
    }

    public final void loadShippingData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048592, this) == null) {
            if (obtainDataManager() == null) {
                return;
            }
            // Shipping-tab extra: fetches followed topics, both at first load and on refresh.
            obtainDataManager().fetchFollowTopics(new FollowTopicsCallback(this));
        }
    }

    private void loadListData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65568, this) == null) {
            // Uses the repository's loadData path with LoadMoreFetchListener; it is reached
            // through loadHotDataFor.
            obtainDataManager().loadData(new LoadMoreFetchListener(this));
        }
    }

    public final void loadRecommendData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048595, this) == null) {
            if (obtainDataManager() == null) {
                return;
            }
            obtainDataManager().fetchRecommendUsers(new MainTabCommunityListFragment$RecommendUsersCallback(this));
        }
    }

    public final void refreshAllData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048596, this) == null) {
            // Tab-specific extras are requested first. The main feed is then requested through
            // loadMore with RefreshFetchListener for every tab kind, including tabs that are
            // neither follow nor shipping.
            if (isFollowTab()) {
                loadFollowData();
            } else if (isShippingTab()) {
                loadShippingData();
            }
            obtainDataManager().loadMore(new RefreshFetchListener(this));
        }
    }

    private void dismissLoadingView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65560, this) == null) {
            H5Tools.getInstance().dismissLoading(loadingView, emptyView);
        }
    }

    private void refreshOrShowEmpty() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65574, this) != null) {
            return;
        }
        // Only the follow tab with both the list and the adapter in place avoids the empty view.
        // In that case loading is dismissed and InitialRecommendUsersTask runs 500 ms later; every
        // other case shows emptyView.
        if (isFollowTab()) {

            if (recyclerView == null || obtainAdapter() == null) {
                H5Tools.getInstance().showEmptyView(loadingView, emptyView);
                return;
            }

            dismissLoadingView();

            recyclerView.postDelayed(new MainTabCommunityListFragment$InitialRecommendUsersTask(this), 500L);

        } else {
            H5Tools.getInstance().showEmptyView(loadingView, emptyView);
        }
    }

    private void unregisterEventHandler() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65578, this) == null) {
            // Uses the same event id and handler instance as registerEventHandler, so the pair
            // cancels out.
            EventDispatcher.getInstance().removeEventHandler(346, followStateEventHandler);
        }
    }

    private void registerEventHandler() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65572, this) == null) {
            EventDispatcher.getInstance().addEventHandler(346, followStateEventHandler);
        }
    }

    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048593, this) != null) {
            return;
        }
        super.initViews();

        // contentStub is found here, before lazyInit, so it is ready when onLazyInitView inflates
        // it. The event handler registered next lives until onDestroy.
        contentStub = mContainer.findViewById(R.id.vs_fragment_community_list);

        lazyInit();

        registerEventHandler();
    }

    @Override
    public int getLayoutResourceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048588, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        // Returns only the stub layout; the real list layout is inflated later from contentStub.
        return R.layout.fragment_new_community_list_layout_stub;
    }

    @Override
    public String getPageTitle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048589, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }

        // Falls back to the base title when tabBean is null or tabName is empty; for example,
        // tabName "" gives super.getPageTitle().
        return tabBean != null && !TextUtils.isEmpty(tabBean.tabName) ? tabBean.tabName : super.getPageTitle();
    }

    @Override
    public void onLazyInitView() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048600, this) != null) {
            return;
        }
        super.onLazyInitView();

        try {
            LogUtils.d(TAG, "<<<========== " + getPageTitle() + "页面已加载 ==========>>>");
            // A ViewStub can be inflated only once, so this setup path must run only once per
            // view.
            contentStub.inflate();

            emptyView = mContainer.findViewById(R.id.v_empty);
            loadingView = mContainer.findViewById(R.id.v_loading);

            View topBg = mContainer.findViewById(R.id.view_bg_top);
            View bottomBg = mContainer.findViewById(R.id.view_bg_bottom);

            refreshLayout = mContainer.findViewById(R.id.v_refresh_layout);
            recyclerView = mContainer.findViewById(R.id.v_recycler_view);

            // Pull-to-refresh starts disabled; the refresh listener set below receives refreshes
            // started in code.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setRefreshHeader(new CommunityListRefreshHeader(mContext));

            footer = new CommunityListFooter(mContext);
            // Tagged with the tab type only when tabBean exists; the footer is still created
            // without one.
            if (tabBean != null) {
                footer.setTagType(tabBean.tabType);
            }
            // The follow tab uses the footer field together with its no-more-data listener. Other
            // tabs get a new, unwired CommunityListFooter.
            if (isFollowTab() && footer != null && refreshLayout != null) {
                refreshLayout.setRefreshFooter(footer);
                footer.setListNoMoreDataListener(new MainTabCommunityListFragment$NoMoreDataListener(this));
            } else {
                refreshLayout.setRefreshFooter(new CommunityListFooter(mContext));
            }

            refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));

            recyclerView.setAdapter(obtainAdapter());
            // obtainLayoutManager also fills the layoutManager field that setupScrollTracker reads
            // below. A null item animator makes inserts and changes appear without animation.
            recyclerView.setLayoutManager(obtainLayoutManager());
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null);

            topBg.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.shape_gradient_home_list_top);
            bottomBg.setBackgroundColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_f5f6f7));

            MainTabCommunityWaterFallLayoutItemDecoration decoration = new MainTabCommunityWaterFallLayoutItemDecoration();
            recyclerView.addItemDecoration(decoration);

            setupScrollTracker(recyclerView);

        } catch (Exception unused) {

        }

        // These loads start even when the view setup above stopped at an exception. Every tab
        // fetches the first page; the follow tab also fetches recommended users and the tag rank,
        // and the shipping tab fetches followed topics.
        loadBannerData();

        if (isFollowTab()) {
            loadRecommendData();
            loadFollowData();
        } else if (isShippingTab()) {
            loadShippingData();
        }
    }

    public void refreshData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048605, this) == null) {
            // Refreshes only when the base fragment's getIsLoad reports true; otherwise the call
            // does nothing.
            if (getIsLoad()) {
                onRefresh();
            }
        }
    }

    public void stopFeedVideo() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048611, this) == null) {
            // obtainAdapter creates the adapter if none exists yet. Each item currently activated
            // is deactivated with a null view and position -1.
            List<CommunityTabItem> videoItems = obtainAdapter().getData();
            if (!videoItems.isEmpty()) {
                for (CommunityTabItem item : videoItems) {
                    if (item.activated) {
                        item.deactivate(null, -1);
                    }
                }
            }
        }
    }

    public void setBannerList(List<CommunityMixBannerEntity> list) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048609, this, list) == null) {
            if (this.tabBean != null) {
                if ("recMain".equals(this.tabBean.reqMode)) {
                    this.bannerList = list;
                }
            }
        }
    }

    public void toListScrollToTop(boolean needScrollToTop, boolean needRefresh) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048612, this, new Object[]{needScrollToTop, needRefresh}) == null) {
            if (this.recyclerView != null) {
                // Both steps are posted rather than run inline. autoRefresh is started only when
                // needRefresh is true.
                this.recyclerView.post(new MainTabCommunityListFragment$ScrollToTopTask(this));
            }
            if (this.refreshLayout != null && needRefresh) {
                this.refreshLayout.post(this.refreshLayout::autoRefresh);
            }
        }
    }

    public void releaseFeedVideo() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048607, this) == null) {
            stopFeedVideo();
            // The cache is cleared 10 ms later on TaskExecutor2, after the videos have been
            // stopped, rather than inline.
            TaskExecutor2.postDelayed(() -> clearCache(), 10L);
        }
    }

    public void setNeedRefreshData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048610, this) == null) {
            this.needRefresh = true;
        }
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048597, this) == null) {
            super.onDestroy();
            unregisterEventHandler();
        }
    }

    public void refreshDataIfNeeded() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048606, this) == null) {
            if (this.needRefresh) {
                // The flag is cleared before refreshData, so one request causes at most one
                // refresh. If getIsLoad is false at that moment, the request is dropped rather
                // than kept for later.
                this.needRefresh = false;
                refreshData();
            }
        }
    }

    public void calculateNextPlayVideo(long DELAY) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048584, this, DELAY) == null) {
            // Does nothing unless ReaderCache reports allowEdit.
            if (!ReaderCache.getInstance().allowEdit) {
                return;
            }
            // Debounce: the pending task is cancelled, then posted again. Calls at t=0 and t=100
            // with DELAY 300 give a single run at t=400.
            TaskExecutor2.removeCallbacks(this.delayedRefreshTask);
            TaskExecutor2.postDelayed(this.delayedRefreshTask, DELAY);
        }
    }

    @Override
    public void onFragmentVisible () {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048599, this) != null) {
            return;
        }
        super.onFragmentVisible();
        // Resumes hot-comment flipping when the tab becomes visible; onFragmentInvisible stops it
        // again.
        startHotCommentFlipping2();
    }

    @Override
    public void onFragmentInvisible () {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048598, this) != null) {
            return;
        }
        super.onFragmentInvisible();
        stopHotCommentFlipping2();
    }

    @Override
    public void onVisiable() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048602, this) == null) {
            super.onVisiable();
            // A refresh requested through setNeedRefreshData while the tab was hidden runs here.
            refreshDataIfNeeded();
        }
    }

    /**
     * 开启热评幻灯片
     */
    public final void startHotCommentFlipping2() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048603, this) != null) {
            return;
        }
        View child;
        if (recyclerView == null) {
            return;
        }
        // Walks only the attached child views, so holders scrolled off screen are not started.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            child = recyclerView.getChildAt(i);
            if (child != null) {
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(child);
                if (childViewHolder instanceof MainTabListImageViewHolder) {
                    ((MainTabListImageViewHolder) childViewHolder).startHotCommentFlipping();
                }
            }
        }
    }

    /**
     * 关闭热评幻灯片
     */
    public final void stopHotCommentFlipping2() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048604, this) != null) {
            return;
        }
        View child;
        if (recyclerView == null) {
            return;
        }
        // Mirrors startHotCommentFlipping2 and likewise touches only attached children.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            child = recyclerView.getChildAt(i);
            if (child != null) {
                RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(child);
                if (childViewHolder instanceof MainTabListImageViewHolder) {
                    ((MainTabListImageViewHolder) childViewHolder).stopHotCommentFlipping();
                }
            }
        }
    }

    public void onRefresh() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048601, this) == null) {
            refreshAllData();

            if (refreshLayout != null) {
                // The close task runs 3000 ms after the request, whatever the outcome of the
                // loads.
                refreshLayout.postDelayed(new MainTabCommunityListFragment$CloseHeaderFooterTask(this), 3000);
            }
        }
    }

    public void scrollToPosition(int position, long delayMillis) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048608, this, new Object[]{position, delayMillis}) == null) {
            if (recyclerView != null) {
                // The index is fixed now but applied after delayMillis, so items inserted in the
                // meantime can shift what it points at.
                recyclerView.postDelayed(() -> scrollToIndex(position), delayMillis);

            }
        }
    }

    public final CommunityTabItem createHotTopicItem(CommunityMixHotTopicEntity entity) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, entity)) != null) {
            return (CommunityTabItem) invokeL.objValue;
        }
        // Returns null for a null entity or one that fails isValidToShow; callers must handle
        // null.
        if (entity == null || !entity.isValidToShow()) {
            return null;
        }
        return new CommunityTabItem(105, entity);
    }

    public final MainTabListFollowRecommendViewHolder findFollowRecommendHolder(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(1048577, this, position);
            if (invokeI != null) {
                return (MainTabListFollowRecommendViewHolder) invokeI.objValue;
            }
        }
        // Returns null off the follow tab, before the list exists, for a position outside
        // 0..itemCount-1, or when that position has no laid-out view or holds another holder type.
        if (!isFollowTab() || recyclerView == null || obtainAdapter() == null) {
            return null;
        }
        if (position < 0 || position >= obtainAdapter().getItemCount()) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder instanceof MainTabListFollowRecommendViewHolder) {
            return (MainTabListFollowRecommendViewHolder) holder;
        }
        return null;
    }

    @NonNull
    public final CommunityWaterFallLayoutManager obtainLayoutManager () {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048578, this);
            if (invokeV != null) {
                return (CommunityWaterFallLayoutManager) invokeV.objValue;
            }
        }
        if (this.layoutManager == null) {

            // Two columns, vertical. GAP_HANDLING_NONE keeps items in the spans they were first
            // laid out in instead of moving them to close gaps.
            this.layoutManager = new CommunityWaterFallLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            this.layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }
        return this.layoutManager;
    }

    @NonNull
    public final MainTabListAdapter obtainAdapter () {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048579, this);
            if (invokeV != null) {
                return (MainTabListAdapter) invokeV.objValue;
            }
        }
        if (this.adapter == null) {

            // isFollowTab is read only once, here, so tabBean must already be set on the first
            // call. The follow-recommend listener is attached only on the follow tab.
            this.adapter = new MainTabListAdapter(this);
            this.adapter.setOnItemClickListener(new ItemClickListener(this));
            if (isFollowTab()) {
                this.adapter.setFollowRecommendListener(followRecommendListener);
            }
        }
        return this.adapter;
    }

    public final CommunityFeedRepository obtainDataManager () {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048580, this);
            if (invokeV != null) {
                return (CommunityFeedRepository) invokeV.objValue;
            }
        }
        if (this.dataManager == null) {
            // Built from tabBean as it is at the first call; a later change to tabBean does not
            // reach the repository.
            this.dataManager = new CommunityFeedRepository(this.tabBean);
        }
        return this.dataManager;
    }

    public final void scrollToIndex(int index) {
        // Has no interceptor guard, unlike its neighbours; it does nothing before the list exists.
        if (this.recyclerView != null) {
            this.recyclerView.scrollToPosition(index);
        }
    }

    public final void scrollToTop() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            // When the follow-recommend card is laid out at position 0 and the waterfall manager
            // is in use, scrollToPositionWithOffset(0, 0) pins item 0's top edge to the list top.
            // Otherwise scrollToPosition(0) only brings item 0 into view.
            if (findFollowRecommendHolder(0) != null && this.recyclerView != null && (this.recyclerView.getLayoutManager() instanceof CommunityWaterFallLayoutManager)) {
                ((CommunityWaterFallLayoutManager) this.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            } else if (this.recyclerView != null) {
                this.recyclerView.scrollToPosition(0);
            }
        }
    }

    public void addPublishView(PublishEntity entity, int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048582, this, entity, position) == null) {
            if (this.recyclerView != null && entity != null) {
                // The insertion is posted to the list's queue. It is skipped when entity is null
                // or the list does not exist yet.
                this.recyclerView.post(new MainTabCommunityListFragment$InsertItemTask(this, position, entity));
            }
        }
    }

    public final boolean isFollowTab() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Compares tabType against KEY_TAB_FOLLOW; a null tabBean yields false.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048583, this)) == null) ? this.tabBean != null && KEY_TAB_FOLLOW.equals(this.tabBean.tabType) : invokeV.booleanValue;
    }

    public final boolean isShippingTab() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Compares enTabName, not tabType as isFollowTab does, against the same text as
        // KEY_TAB_KE_CP.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048585, this)) == null) ? this.tabBean != null && "shipping".equals(this.tabBean.enTabName) : invokeV.booleanValue;
    }

    public final boolean isRecMainTab() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Uses the same reqMode test that setBannerList applies.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048586, this)) == null) ? this.tabBean != null && "recMain".equals(this.tabBean.reqMode) : invokeV.booleanValue;
    }


    /* Access for the listener and task classes of this fragment. */

    public static MainTabListAdapter getAdapter(MainTabCommunityListFragment fragment) {
        // These accessors read fields directly and create nothing, unlike obtainAdapter, so
        // adapter here is null until obtainAdapter has run.
        return fragment.adapter;
    }

    public static MainTabListRefreshLayout getRefreshLayout(MainTabCommunityListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static CommunityFeedRepository getDataManager(MainTabCommunityListFragment fragment) {
        return fragment.dataManager;
    }

    public static CommunityFeedRepository getItemBuilder(MainTabCommunityListFragment fragment) {
        // Returns the same repository field as getDataManager; it is null until obtainDataManager
        // runs.
        return fragment.dataManager;
    }

    public static RecyclerView getRecyclerView(MainTabCommunityListFragment fragment) {
        return fragment.recyclerView;
    }

    public static CommunityWaterFallLayoutManager getLayoutManager(MainTabCommunityListFragment fragment) {
        return fragment.layoutManager;
    }

    public static RecyclerItemActiveCalculator getStateHolder(MainTabCommunityListFragment fragment) {
        return fragment.stateHolder;
    }

    public static RecyclerItemActiveCalculator getAutoPlayHelper(MainTabCommunityListFragment fragment) {
        // Returns the same stateHolder as getStateHolder.
        return fragment.stateHolder;
    }

    public static NewTabPageFragment getOwnerFragment(MainTabCommunityListFragment fragment) {
        return fragment.ownerFragment;
    }

    public static android.app.Activity getHostActivity(MainTabCommunityListFragment fragment) {
        return fragment.getActivity();
    }

    public static CpCommunityTabEntity.TabBean getTabBean(MainTabCommunityListFragment fragment) {
        return fragment.tabBean;
    }

    public static List<CommunityMixBannerEntity> getBannerList(MainTabCommunityListFragment fragment) {
        return fragment.bannerList;
    }

    public static CommunityTabItem getBannerItem(MainTabCommunityListFragment fragment) {
        return fragment.bannerItem;
    }

    public static CommunityTabItem getVideoItem(MainTabCommunityListFragment fragment) {
        return fragment.videoItem;
    }

    public static void setVideoItem(MainTabCommunityListFragment fragment, CommunityTabItem item) {
        fragment.videoItem = item;
    }

    public static CommunityTabItem getHotTopicItem(MainTabCommunityListFragment fragment) {
        return fragment.hotTopicItem;
    }

    public static void setHotTopicItem(MainTabCommunityListFragment fragment, CommunityTabItem item) {
        fragment.hotTopicItem = item;
    }

    public static CommunityTabItem createHotTopicItemFor(MainTabCommunityListFragment fragment, CommunityMixHotTopicEntity entity) {
        return fragment.createHotTopicItem(entity);
    }

    public static CommunityTabItem getRecommendUsersItem(MainTabCommunityListFragment fragment) {
        return fragment.recommendItem;
    }

    public static void setRecommendUsersItem(MainTabCommunityListFragment fragment, CommunityTabItem item) {
        fragment.recommendItem = item;
    }

    public static void markRecommendUsersShown(MainTabCommunityListFragment fragment) {
        fragment.recommendUsersShown = true;
    }

    public static CommunityTabItem getCpTagRankItem(MainTabCommunityListFragment fragment) {
        return fragment.cpTagRankItem;
    }

    public static void setCpTagRankItem(MainTabCommunityListFragment fragment, CommunityTabItem item) {
        fragment.cpTagRankItem = item;
    }

    /** The tag-rank header belongs to the follow tab only. */
    public static boolean isCpTagRankEnabled(MainTabCommunityListFragment fragment) {
        return fragment.isFollowTab();
    }

    public static boolean isFollowTab(MainTabCommunityListFragment fragment) {
        return fragment.isFollowTab();
    }

    public static boolean isFollowTabFor(MainTabCommunityListFragment fragment) {
        return fragment.isFollowTab();
    }

    public static boolean isShippingTabFor(MainTabCommunityListFragment fragment) {
        return fragment.isShippingTab();
    }

    public static boolean isRecMainTabFor(MainTabCommunityListFragment fragment) {
        return fragment.isRecMainTab();
    }

    public static boolean isLoadEnabled(MainTabCommunityListFragment fragment) {
        return fragment.loadEnabled;
    }

    public static void setLoadEnabled(MainTabCommunityListFragment fragment, boolean enabled) {
        fragment.loadEnabled = enabled;
    }

    public static void setFollowPosition(MainTabCommunityListFragment fragment, int position) {
        fragment.followPosition = position;
    }

    public static int getScrollState(MainTabCommunityListFragment fragment) {
        return fragment.scrollState;
    }

    public static void setScrollState(MainTabCommunityListFragment fragment, int state) {
        fragment.scrollState = state;
    }

    public static int getTotalScrollY(MainTabCommunityListFragment fragment) {
        return fragment.totalScrollY;
    }

    public static void setTotalScrollY(MainTabCommunityListFragment fragment, int y) {
        fragment.totalScrollY = y;
    }

    public static int getReportedScrollY(MainTabCommunityListFragment fragment) {
        return fragment.reportedScrollY;
    }

    public static void setReportedScrollY(MainTabCommunityListFragment fragment, int y) {
        fragment.reportedScrollY = y;
    }

    public static void scrollToIndexFor(MainTabCommunityListFragment fragment, int index) {
        fragment.scrollToIndex(index);
    }

    public static void scrollFollowTabToTop(MainTabCommunityListFragment fragment) {
        fragment.scrollToTop();
    }

    public static void showLoadingViewFor(MainTabCommunityListFragment fragment, boolean show) {
        fragment.showLoadingView(show);
    }

    public static void dismissLoadingFor(MainTabCommunityListFragment fragment) {
        fragment.dismissLoadingView();
    }

    public static void showEmptyStateFor(MainTabCommunityListFragment fragment) {
        // Delegates to refreshOrShowEmpty, which on the follow tab with a ready list dismisses
        // loading and schedules InitialRecommendUsersTask instead of showing the empty view.
        fragment.refreshOrShowEmpty();
    }

    public static void refreshAllDataFor(MainTabCommunityListFragment fragment) {
        fragment.refreshAllData();
    }

    public static void loadRecommendDataFor(MainTabCommunityListFragment fragment) {
        fragment.loadRecommendData();
    }

    public static void loadHotDataFor(MainTabCommunityListFragment fragment) {
        fragment.loadListData();
    }

    public static void clearCache() {
        // Static: clears the shared CommunityCache instance rather than any state of this
        // fragment.
        CommunityCache.getInstance().clear();
    }

    public void handleFollowLoginEvent() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048591, this) == null) {
            // Requires the follow tab, at least one item and a recorded followPosition. The holder
            // looked up is the last adapter position; with 12 items that is position 11, and it
            // counts only when it is a laid-out follow-recommend holder.
            if (isFollowTab() && obtainAdapter() != null && obtainAdapter().getItemCount() > 0 && this.followPosition >= 0) {
                MainTabListFollowRecommendViewHolder holder = findFollowRecommendHolder(obtainAdapter().getItemCount() - 1);
                if (holder != null) {
                    holder.handleFollowLoginEvent(this.followPosition);
                }
            }
        }
    }
}
