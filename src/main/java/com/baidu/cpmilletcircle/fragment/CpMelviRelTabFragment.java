/*
 * Builds and drives a tabbed feed page: after the lazy layout stub inflates, it wires a scroll
 * container holding a search bar, a banner carousel, a 4-column shortcut grid and a TabLayout
 * bound to a ViewPager of list fragments. The presenter requests search words, tab config and
 * account counts, and the onSet* methods apply the results to the search bar, banner, grid and
 * tabs. Two chained layout listeners measure a scroll threshold, and handleScrollChanged turns
 * scrollY into a progress ratio against it to fade header elements and switch the search-bar
 * style. Lifecycle and visibility callbacks start and stop video in the list fragment at
 * selectedTabIndex and time how long the page stays visible for a statistics event. Login and
 * logout refresh every tab fragment and the account badges, and a login can also open a page
 * chosen by its request code.
 */
package com.baidu.cpmilletcircle.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.Banner;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.indicator.CustomCircleIndicator;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener.OnBannerListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.banner.listener.OnPageChangeListener;
import com.baidu.chengpian.uniformcomponent.ui.widget.refresh.layout.listener.OnRefreshListener;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.cpmilletcircle.R;
import com.baidu.cpmilletcircle.adapter.MelviRelBannerAdapter;
import com.baidu.cpmilletcircle.adapter.MelviRelDiamondAdapter;
import com.baidu.cpmilletcircle.adapter.MelviRelTabViewPagerAdapter;
import com.baidu.cpmilletcircle.entity.MelviRelIndexEntryEntity;
import com.baidu.cpmilletcircle.entity.MelviRelNewBannerEntity;
import com.baidu.cpmilletcircle.entity.MelviRelTagEntity;
import com.baidu.cpmilletcircle.layout.MelviRelDiamondGridItemDecoration;
import com.baidu.cpmilletcircle.view.MelviRelListRefreshHeader;
import com.baidu.cpmilletcircle.view.MelviRelTabListRefreshLayout;
import com.baidu.cpmilletcircle.view.MelviRelTabScrollView;
import com.baidu.cpmilletcircle.view.MelviRelTabTopSearchBar;
import com.baidu.cpmilletcircle.view.MelviRelViewPageTagItemView;
import com.baidu.cpmilletcircle.view.MelviRelViewPager;
import com.google.android.material.tabs.TabLayout;

import feed.paging.MelviRelPresenter;
import feed.paging.MelviRelTabStore;

import app.config3.ApiConfig;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import app.refresh.RefreshLayoutHost;

import app.account.ServiceRegistry;

/**
 * Tab 控制者 Fragment
 * 负责管理Tab的顶部搜索栏、轮播图、金刚区、Tab切换等
 */
public class CpMelviRelTabFragment extends BaseFragment implements ILoginListener, MelviRelTabListFragment.OnListRefreshListener {

    // ==================== 内部工具类 ====================

    public static class HeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Fragment whose views are measured; the listener holds it for as long as the listener
         * stays registered on the scroll view's tree observer.
         */
        public final CpMelviRelTabFragment fragment;

        public HeightLayoutListener(CpMelviRelTabFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Runs on every global layout of the scroll view until onDestroyView removes it, so the
         * pager height and threshold follow later size changes rather than being set once.
         */
        @Override
        public void onGlobalLayout() {
            if (fragment.scrollView == null) return;
            int scrollViewHeight = fragment.scrollView.getHeight();
            // A zero height means the scroll view has not been measured yet, so nothing is stored
            // and a later layout pass tries again.
            if (scrollViewHeight == 0) return;
            fragment.viewportHeight = scrollViewHeight;
            int adjustHeight;
            if (fragment.statusBarView != null && fragment.topSearchBar != null && fragment.tabLayout != null) {
                // The pager fills the viewport minus the pinned header. Example: a viewport of
                // 2000px, header heights 60 + 120 + 100 = 280 and 4dp at 12px give a pager height
                // of 2000 - 280 - 12 = 1708.
                adjustHeight = fragment.statusBarView.getHeight() + fragment.topSearchBar.getHeight() + fragment.tabLayout.getHeight();
                adjustHeight = scrollViewHeight - adjustHeight - DeviceUtils2.dpToPxGlobal(4.0f);
            } else {
                // Used when any of the three header views is missing, with a fixed 107.33dp
                // standing in for the summed header height.
                adjustHeight = scrollViewHeight - DeviceUtils2.dpToPxGlobal(107.33f);
            }
            int viewPagerHeight = adjustHeight;
            if (fragment.viewPager != null) {
                ViewGroup.LayoutParams params = fragment.viewPager.getLayoutParams();
                // Setting new layout params requests another layout pass, so the content height
                // read by ContentLayoutListener reflects this pager height.
                params.height = viewPagerHeight;
                fragment.viewPager.setLayoutParams(params);
            }
            if (fragment.scrollContent != null) {
                // Registers a fresh one-shot listener on each pass; it measures the content after
                // the pager resize above has been laid out.
                fragment.scrollContent.getViewTreeObserver().addOnGlobalLayoutListener(new ContentLayoutListener(this));
            }
        }

        /**
         * One-shot listener that derives scrollThreshold from the laid-out content height and the
         * viewport height stored by HeightLayoutListener.
         */
        public static class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

            public final HeightLayoutListener heightListener;

            public ContentLayoutListener(HeightLayoutListener heightListener) {
                this.heightListener = heightListener;
            }

            @Override
            public void onGlobalLayout() {
                // Removing itself first makes each registration run only once, even though this
                // code causes further layouts.
                heightListener.fragment.scrollContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CpMelviRelTabFragment fragment = heightListener.fragment;
                // Threshold equals the maximum scroll distance. Example: content 2600px and
                // viewport 2000px give 600, so scrollY 540 yields progress 0.9. When the content
                // is no taller than the viewport the result is 0 or less, and handleScrollChanged
                // then skips all fading.
                fragment.scrollThreshold = fragment.scrollContent.getHeight() - fragment.viewportHeight;
            }
        }
    }

    /**
     * One-shot listener that positions the custom refresh header once the search bar has a
     * measured height.
     */
    public static class TabHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final CpMelviRelTabFragment fragment;

        public TabHeaderLayoutListener(CpMelviRelTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onGlobalLayout() {
            // Removed on its first callback so the header position is computed only once per
            // registration.
            fragment.topSearchBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            int headerHeight = fragment.topSearchBar.getHeight();

            // 刷新头水平居中：(屏幕宽度 - 头部宽度) / 2
            int xPosition = (fragment.getResources().getDisplayMetrics().widthPixels - DeviceUtils2.dpToPxGlobal(75.0f)) / 2;
            // Places the header just below the status bar and search bar. Example: a 75dp header
            // at 225px on a 1080px screen gives x = (1080 - 225) / 2 = 427, and a 60px status bar
            // with a 120px search bar gives y = 180.
            int yPosition = fragment.statusBarView.getHeight() + headerHeight;

            fragment.refreshLayout.setHeaderCustomPosition(xPosition, yPosition);
        }
    }

    // ==================== 核心管理器 ====================

    /** 页面 Presenter */
    public MelviRelPresenter presenter;

    /** 数据管理器，负责 Tab 数据的持有和分发 */
    public MelviRelTabStore tabStore;

    // ==================== 布局 Stub ====================

    /** 布局填充点，延迟加载主布局 */
    public ViewStub layoutStub;

    // ==================== 顶部区域视图 ====================

    /** 状态栏视图 */
    public View statusBarView;

    /** 滚动容器 */
    public MelviRelTabScrollView scrollView;

    /** 顶部搜索栏 */
    public MelviRelTabTopSearchBar topSearchBar;

    /** 新版轮播图 */
    public Banner newBanner;

    /** 轮播图指示器 */
    public CustomCircleIndicator bannerIndicator;

    /** 顶部背景遮罩 */
    public View topBackgroundMask;

    /** 顶部背景图（滑动时逐渐淡化） */
    public ImageView topBackgroundImage;

    // ==================== 金刚区 ====================

    /** 金刚区容器（包含 RecyclerView） */
    public LinearLayout diamondContainer;

    /** 金刚区 RecyclerView */
    public RecyclerView diamondRecyclerView;

    /** 金刚区适配器 */
    public MelviRelDiamondAdapter diamondAdapter;

    // ==================== Tab 区域 ====================

    /** Tab 导航栏 */
    public TabLayout tabLayout;

    /** Tab 内容区 ViewPager */
    public MelviRelViewPager viewPager;

    /** ViewPager 适配器 */
    public MelviRelTabViewPagerAdapter tabPagerAdapter;

    // ==================== 刷新与错误处理 ====================

    /** 网络错误视图 */
    public NetworkErrorView networkErrorView;

    /**
     * Loading container that is always passed together with networkErrorView to H5Tools, which
     * switches between the loading, empty and retry states.
     */
    public RelativeLayout loadingLayout;

    /** 刷新布局 */
    public MelviRelTabListRefreshLayout refreshLayout;

    /** 刷新头部 */
    public MelviRelListRefreshHeader listRefreshHeader;

    /** 滚动内容容器 */
    public LinearLayout scrollContent;

    /** 滚动容器的布局监听器 */
    public ViewTreeObserver.OnGlobalLayoutListener heightLayoutListener;

    /** 滚动阈值 */
    public int scrollThreshold;

    /** 视口高度 */
    public int viewportHeight;

    // ==================== 状态追踪 ====================

    /** Fragment 是否处于 resumed 状态 */
    public boolean isResumed;

    /** 可见时长统计起点，0表示未记录 */
    public long visibleStartTime;

    /** 当前选中 Tab 的索引（从0开始） */
    public int selectedTabIndex = 0;

    /** 搜索词列表（用于轮播切换） */
    public List<String> searchWords = new ArrayList<>();

    /** 当前使用的搜索词索引 */
    public int searchWordIndex = 0;

    /** 是否在页面顶部 */
    public boolean atTop = false;

    /** 是否已向下滑动（用于判断是否上报向下滑动） */
    public boolean scrolledDown;

    // ==================== 构造函数 ====================

    /**
     * 默认构造
     */
    public CpMelviRelTabFragment() {
    }

    /**
     * Takes no arguments; the fragment reads no Bundle and builds everything in onLazyInitView.
     */
    public static CpMelviRelTabFragment newInstance() {
        return new CpMelviRelTabFragment();
    }

    // ==================== 生命周期方法 ====================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResourceId() {
        // Only a stub layout is inflated up front; the real content is inflated from the stub in
        // onLazyInitView.
        return R.layout.fragment_cp_millet_circle_tab_layout_stub;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The stub is looked up here but inflated only when onLazyInitView runs.
        layoutStub = mContainer.findViewById(R.id.cp_millet_circle_tab_layout_stub);
        lazyInit();
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        try {
            // Must come before every findViewById below, because those views exist only in the
            // inflated layout. A ViewStub can be inflated only once.
            layoutStub.inflate();
            // The presenter receives this fragment, and the data requests made at the end of this
            // method go through it.
            presenter = new MelviRelPresenter(this);
            tabStore = new MelviRelTabStore();
            statusBarView = mContainer.findViewById(R.id.v_status_bar);
            scrollView = mContainer.findViewById(R.id.snsv_content);
            topSearchBar = mContainer.findViewById(R.id.v_top_bar);
            newBanner = mContainer.findViewById(R.id.v_new_banner);
            bannerIndicator = mContainer.findViewById(R.id.v_indicator);
            topBackgroundMask = mContainer.findViewById(R.id.v_top_background_mask);
            topBackgroundImage = mContainer.findViewById(R.id.iv_top_background);
            diamondContainer = mContainer.findViewById(R.id.ll_diamond_container);
            diamondRecyclerView = mContainer.findViewById(R.id.rv_diamond_view);
            tabLayout = mContainer.findViewById(R.id.v_tabs);
            viewPager = mContainer.findViewById(R.id.v_view_pager);
            scrollContent = mContainer.findViewById(R.id.ll_scroll_content);
            networkErrorView = mContainer.findViewById(R.id.v_error);
            loadingLayout = mContainer.findViewById(R.id.v_loading);
            refreshLayout = mContainer.findViewById(R.id.v_refresh_layout);
            // Custom header instance installed on the refresh layout; TabHeaderLayoutListener
            // later positions it.
            listRefreshHeader = new MelviRelListRefreshHeader(mContext);
            refreshLayout.setRefreshHeader(listRefreshHeader);
            if (topSearchBar != null) {
                topSearchBar.resetDefaultSearchBarStyle();
            }
            // Kept in a field so onDestroyView can unregister exactly this listener.
            heightLayoutListener = new HeightLayoutListener(this);
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(heightLayoutListener);
            // Scroll changes go to handleScrollChanged and scroll stops go to reportScrollDown;
            // together they track the downward scroll report.
            scrollView.setOnScrollChangeListener(new TabScrollListener(this));
            scrollView.setOnNestedScrollStopListener(new TabScrollStopListener(this));
            topSearchBar.getViewTreeObserver().addOnGlobalLayoutListener(new TabHeaderLayoutListener(this));
            // Pull-to-refresh goes through RefreshListener, which scrolls the current list to top
            // with a data refresh.
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
            // Runs before any tab config arrives; bindTabsToPager returns early while the store is
            // empty, and updateTabs binds again once tags are loaded.
            initViewPager();
            // 金刚区：4 列网格
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            // The grid uses 4 columns, and the item decoration below is given the same column
            // count so that its spacing matches.
            diamondRecyclerView.setLayoutManager(layoutManager);
            diamondRecyclerView.setHasFixedSize(true);
            // Nested scrolling is disabled so vertical drags go to the outer scroll view instead
            // of this grid, and removing the item animator drops change animations when the list
            // is replaced.
            diamondRecyclerView.setNestedScrollingEnabled(false);
            diamondRecyclerView.setItemAnimator(null);
            // Decoration built with the column count and three dp sizes converted to pixels for
            // this context.
            diamondRecyclerView.addItemDecoration(new MelviRelDiamondGridItemDecoration(4,
                    DeviceUtils2.dpToPx(getContext(), 61.0f),
                    DeviceUtils2.dpToPx(getContext(), 24.0f),
                    DeviceUtils2.dpToPx(getContext(), 11.3f)));
            diamondAdapter = new MelviRelDiamondAdapter(getContext());
            diamondRecyclerView.setAdapter(diamondAdapter);
            // Retry taps go to onNetworkRetryClick, which reloads config when the network is
            // available.
            networkErrorView.setOnClickListener(new TabRetryClickListener(this));
            // Login registration lasts until onDestroy, not onDestroyView, so login callbacks can
            // arrive while no view exists.
            ServiceRegistry.getInstance().getShelfManager().registerLoginListener(this);
            if (presenter != null) {
                // Data requests come last, after every view and adapter exists, so results
                // delivered through the onSet* methods have targets to fill.
                presenter.requestSearchWords();
                presenter.loadTabConfig();
            }
        } catch (Exception ignore) {

        }
    }

    // ==================== 生命周期方法 ====================

    @Override
    public void onResume() {
        super.onResume();
        // The search hint advances to the next word on each resume.
        updateSearchHint();
        // Account badges are refreshed only when the fragment is visible.
        if (isFragmentVisible()) {
            refreshAccountInfo();
        }
        // isResumed gates onVisiable and onHidden, so visibility timing and video stop only act
        // between onResume and onPause.
        isResumed = true;
        // Starts the visible-duration timer that onPause or onHidden stops and reports.
        trackVisibleDuration(true);
        // Asks the current tab's list to pick a video to play after 100ms.
        playVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the resumed flag, ends the timer (sending the duration if it was at least a
        // second) and stops the current tab's video.
        isResumed = false;
        trackVisibleDuration(false);
        stopCurrentFeedVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the height listener registered in onLazyInitView; the viewTreeObserver check
        // avoids calling into a missing observer.
        if (heightLayoutListener != null && scrollView != null && scrollView.getViewTreeObserver() != null) {
            scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(heightLayoutListener);
        }
        if (topSearchBar != null) {
            topSearchBar.dismissMorePanelIfShowing();
        }
        // Reset so a downward scroll from the old view is not reported after the view is rebuilt.
        scrolledDown = false;
        // 清除滚动停止监听器
        if (scrollView != null) {
            // Clears the stop listener, which holds this fragment.
            scrollView.setOnNestedScrollStopListener(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases video in the tab at selectedTabIndex before the login listener is dropped.
        releaseCurrentFeedVideo();
        // Matches the registration made in onLazyInitView.
        ServiceRegistry.getInstance().getShelfManager().unregisterLoginListener(this);
    }

    // ==================== 可见性回调（BaseFragment 接口） ====================

    @Override
    public void onVisiable() {
        super.onVisiable();
        // Sends a statistics action every time the fragment becomes visible.
        BdStatisticsService.getInstance().trackAction("10457");
        // Timing starts here only when resumed, so a visibility change while paused does not begin
        // a duration that onPause would never end.
        if (isResumed) {
            trackVisibleDuration(true);
        }
    }

    @Override
    public void onFragmentFirstVisible() {
        // On first visibility the banner is reported at index 0.
        doBannerItemShowingAct(0);
    }

    @Override
    public void onFragmentVisible() {
        // 当前轮播图滚动自动滚动的并没有在当前索引（0）时，需要上报一次展现
        if (newBanner != null) {
            // Reports the item the carousel shows now, which may not be 0 if it auto-advanced
            // while hidden.
            doBannerItemShowingAct(newBanner.getCurrentItem());
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        // Mirrors onPause, but only when resumed, so a hide after pause does not end the timer
        // twice or stop video again.
        if (isResumed) {
            trackVisibleDuration(false);
            stopCurrentFeedVideo();
        }
    }

    // ==================== RefreshLayout 监听内部类 ====================

    public static class RefreshListener implements OnRefreshListener {

        public final CpMelviRelTabFragment fragment;

        public RefreshListener(CpMelviRelTabFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Pull-to-refresh scrolls the current list to top with refreshData true and reset false,
         * so no extra autoRefresh is queued, then recalculates video playback 300ms later.
         */
        @Override
        public void onRefresh(@NonNull RefreshLayoutHost refreshLayout) {
            fragment.scrollToTop(true, false);
            if (fragment.refreshLayout != null) {
                // Posted on the refresh layout view so the video check runs after the list has
                // moved to the top.
                fragment.refreshLayout.postDelayed(new DelayedPlayRunnable(this), 300);
            }
        }

        /**
         * Runnable that calls playVideo on the listener's fragment, picking a video in the tab at
         * selectedTabIndex.
         */
        public static class DelayedPlayRunnable implements Runnable {
            public final RefreshListener listener;

            public DelayedPlayRunnable(RefreshListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                listener.fragment.playVideo();
            }
        }
    }

    // ==================== 滚动监听内部类 ====================

    /**
     * 滚动监听器的静态实现
     */
    private static final class TabScrollListener
            implements NestedScrollView.OnScrollChangeListener {

        private final CpMelviRelTabFragment fragment;

        TabScrollListener(CpMelviRelTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Forwards every scroll step, including ones with no vertical change.
            fragment.handleScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    /**
     * 滚动停止监听器的静态实现
     * 用于上报向下滚动行为
     */
    private static final class TabScrollStopListener
            implements MelviRelTabScrollView.OnNestedScrollStopListener {

        private final CpMelviRelTabFragment fragment;

        TabScrollStopListener(CpMelviRelTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onNestedScrollStop() {
            // Called when nested scrolling stops; reportScrollDown decides from the recorded
            // direction and atTop whether to report.
            fragment.reportScrollDown();
        }
    }

    /**
     * 自动刷新时将滚动容器滚回顶部
     */
    private static final class TabPostRunnable implements Runnable {
        private final CpMelviRelTabFragment fragment;

        TabPostRunnable(CpMelviRelTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Posted from onAutoRefresh so the scroll container returns to the top after the
            // current message completes.
            fragment.scrollView.scrollTo(0, 0);
        }
    }

    /**
     * 滚动到顶部的Runnable静态实现
     */
    private static final class TabScrollTopRunnable implements Runnable {
        private final CpMelviRelTabFragment fragment;

        TabScrollTopRunnable(CpMelviRelTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Posted from scrollToTop so the outer container jumps to 0 after the list has been
            // asked to scroll.
            fragment.scrollView.scrollTo(0, 0);
        }
    }

    /**
     * 错误重试点击监听器静态实现
     * 用于：用户点击重试按钮时重新加载数据
     */
    private static final class TabRetryClickListener
            implements View.OnClickListener {
        private final CpMelviRelTabFragment fragment;

        TabRetryClickListener(CpMelviRelTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Delegates to onNetworkRetryClick, which chooses between reloading and showing the
            // retry view.
            fragment.onNetworkRetryClick(v);
        }
    }

    /**
     * 轮播图点击监听器静态实现
     * 用于：处理轮播图点击事件，跳转到对应的链接
     * 特点：根据轮播图数据中的jumpTarget进行跳转，并上报点击行为
     */
    public static class BannerClickListener
            implements OnBannerListener<MelviRelNewBannerEntity> {
        public final CpMelviRelTabFragment fragment;

        public BannerClickListener(CpMelviRelTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onBannerClick(MelviRelNewBannerEntity banner, int position) {
            // Ignores null banners and clicks while detached, since openUrl needs an Activity.
            if (banner != null && fragment.getActivity() != null) {
                // 上报轮播图点击行为：记录轮播图的排序号
                BdStatisticsService.getInstance().sendEvent("10461", "act_id", "10461", "num", banner.sort);
                // Opens the banner's jumpTarget through the shelf manager.
                ServiceRegistry.getInstance().getShelfManager().openUrl(fragment.getActivity(), banner.jumpTarget);
            }
        }
    }

    /**
     * 轮播图页面变化监听器
     * 页面选中时上报对应轮播图的展现
     */
    public static class BannerPageListener
            implements OnPageChangeListener {

        public final CpMelviRelTabFragment fragment;

        public BannerPageListener(CpMelviRelTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Every selected page, including auto-advanced ones, is passed to
            // doBannerItemShowingAct, which reports it only while the fragment is visible.
            fragment.doBannerItemShowingAct(position);
        }
    }

    /**
     * Callback for the user-info request made after a login with request code 345.
     */
    public static class WhiteUserCallback extends ResultCallback {

        public final CpMelviRelTabFragment fragment;

        public WhiteUserCallback(CpMelviRelTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(int requestCode, Object result) {
            // Skipped when the fragment is detached or the search bar is missing.
            if (fragment.getActivity() != null && fragment.topSearchBar != null) {
                fragment.topSearchBar.checkIsWhiteListUserAndSkipGoodsRelease(fragment.getActivity());
            }
        }
    }

    public static class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        public final CpMelviRelTabFragment fragment;

        public PageChangeListener(CpMelviRelTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Routes the page change to handlePageSelected, which switches video to the new tab.
            fragment.handlePageSelected(position);
        }
    }

    public static class TabClickListener implements View.OnClickListener {
        public final CpMelviRelTabFragment fragment;
        public final TabLayout.Tab tab;

        public TabClickListener(CpMelviRelTabFragment fragment, TabLayout.Tab tab) {
            this.fragment = fragment;
            this.tab = tab;
        }

        @Override
        public void onClick(View v) {
            // A click on the tab that is already selected does nothing: no reselect and no event.
            if (tab != null && !tab.isSelected()) {
                View customView = tab.getCustomView();
                // Selecting the tab moves the bound ViewPager, which then fires
                // PageChangeListener.
                tab.select();
                if (customView != null && customView instanceof MelviRelViewPageTagItemView) {
                    MelviRelTagEntity tagInfo = ((MelviRelViewPageTagItemView) customView).getTagInfo();
                    // Sends the tab name, or an empty string when the item view has no tag info.
                    BdStatisticsService.getInstance().sendEvent("10463", "act_id", "10463", "tabName",
                            tagInfo != null ? tagInfo.name : "");
                }
            }
        }
    }

    // ==================== 核心初始化方法 ====================

    /**
     * 初始化 ViewPager
     * 创建适配器并绑定页面切换监听器
     */
    private void initViewPager() {
        try {
            // 创建适配器，使用 getChildFragmentManager() 確保 Fragment 正確管理
            tabPagerAdapter = new MelviRelTabViewPagerAdapter(getChildFragmentManager(), 0);
            // The adapter starts empty; bindTabsToPager fills it once the store has tabs.
            viewPager.setAdapter(tabPagerAdapter);
            // 添加页面切换监听
            viewPager.addOnPageChangeListener(new PageChangeListener(this));
            // 在适配器设置后，再绑定 Tabs
            bindTabsToPager();
        } catch (Exception ignored) {

        }
    }

    /**
     * Video is stopped before selectedTabIndex changes because stopCurrentFeedVideo looks up the
     * fragment by that index, so reversing the two steps would stop the newly selected tab instead
     * of the old one.
     */
    private void handlePageSelected(int position) {
        stopCurrentFeedVideo();
        selectedTabIndex = position;
        schedulePlayVideo();
    }

    /**
     * 绑定 Tabs 到 ViewPager
     */
    public final void bindTabsToPager() {
        // Returns without binding when any view or the adapter is missing, or when the store has
        // no tabs yet.
        if (viewPager == null || tabLayout == null || tabPagerAdapter == null) return;
        if (tabStore == null || tabStore.isTabsEmpty()) return;

        // Creates new fragments on every call, and each is given this fragment as its refresh
        // listener.
        List<MelviRelTabListFragment> fragments = tabStore.createTabFragments();
        for (MelviRelTabListFragment f : fragments) {
            // Lets each list call back into onFinishRefresh and onAutoRefresh.
            f.setOnRefreshListener(this);
        }

        tabPagerAdapter.setFragments(fragments);
        // Keeps every page alive off screen. Example: 5 tabs give a limit of 4. With one tab the
        // value is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // setupWithViewPager rebuilds the tabs from the adapter, dropping custom views, so
        // setupTabViews must run after this.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 获取指定索引的片段
     *
     * @param position 片段索引
     * @return 对应片段，未找到时返回 null
     */
    public MelviRelTabListFragment getListFragmentAt(int position) {
        // Null when the adapter does not exist yet; otherwise the result comes from the adapter's
        // getFragmentAt.
        if (tabPagerAdapter != null) {
            return tabPagerAdapter.getFragmentAt(position);
        }
        return null;
    }

    /**
     * 获取指定索引的片段
     *
     * @param position 片段索引
     * @return 对应片段，未找到时返回 null
     */
    @Nullable
    public BaseFragment getFragmentAt(int position) {
        // Same lookup as getListFragmentAt, typed as BaseFragment.
        if (tabPagerAdapter != null) {
            return tabPagerAdapter.getFragmentAt(position);
        }
        return null;
    }

    /**
     * 获取当前选中片段
     *
     * @return 当前片段，未找到时返回 null
     */
    public BaseFragment getCurrSelectedFragment() {
        if (tabPagerAdapter != null) {
            // Reads the pager's current item directly rather than selectedTabIndex.
            return tabPagerAdapter.getFragmentAt(viewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * 调度延迟视频播放
     * 延迟 500ms 后再触发视频计算
     */
    private void schedulePlayVideo() {
        // Uses a 500ms delay after a tab switch, compared with 100ms in playVideo.
        MelviRelTabListFragment current = getListFragmentAt(selectedTabIndex);
        if (current != null) {
            current.calculateNextPlayVideo(500L);
        }
    }

    /**
     * 释放当前 Fragment 的视频资源
     */
    private void releaseCurrentFeedVideo() {
        MelviRelTabListFragment current = getListFragmentAt(selectedTabIndex);
        if (current != null) {
            // Acts only on the tab at selectedTabIndex; other tabs' fragments are not released
            // here.
            current.releaseFeedVideo();
        }
    }

    /**
     * 停止当前 Fragment 的视频播放
     * 用于暂停和隐藏时
     */
    private void stopCurrentFeedVideo() {
        MelviRelTabListFragment current = getListFragmentAt(selectedTabIndex);
        if (current != null) {
            current.stopFeedVideo();
        }
    }

    // ==================== 数据刷新方法 ====================

    /**
     * 刷新账户信息
     * 同时刷新购物车数量、优惠券和白名单状态
     */
    public final void refreshAccountInfo() {
        // Each of the three checks login on its own.
        refreshShoppingCount();
        refreshCouponCount();
        refreshHitWhiteUser();
    }

    /**
     * 刷新购物车数量
     */
    public final void refreshShoppingCount() {
        // When logged out the badge is set to 0 locally and no request is made.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            onSetShoppingCount(0);
            return;
        }
        if (presenter != null) {
            presenter.requestShoppingCount();
        }
    }

    /**
     * 刷新优惠券数量
     */
    public final void refreshCouponCount() {
        // Same pattern as the cart count: when logged out the badge is set to 0 and no request is
        // made.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            onSetCouponCount(0);
            return;
        }
        if (presenter != null) {
            presenter.requestCouponCount();
        }
    }

    /**
     * 刷新白名单状态
     */
    public final void refreshHitWhiteUser() {
        // Unlike the two methods above there is no return, so after the flag is cleared for a
        // logged-out user the request is still sent.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            onSetGoodsIsHitWhiteUser(false);
        }
        if (presenter != null) {
            presenter.requestHitWhiteUser();
        }
    }

    /**
     * 刷新所有 Tab 片段的数据
     * 在用户登录状态变化时调用
     */
    private void refreshAllFragments() {
        // Marks every tab as needing data, then refreshes only the selected one now; the other
        // tabs keep the flag.
        if (tabPagerAdapter != null) {
            List<MelviRelTabListFragment> fragments = tabPagerAdapter.getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                for (MelviRelTabListFragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.setNeedRefreshData();
                    }
                }
            }
            // 立即刷新当前选中的 Fragment
            BaseFragment currentFragment = getCurrSelectedFragment();
            // The instanceof check also covers a null result.
            if (currentFragment != null && currentFragment instanceof MelviRelTabListFragment) {
                ((MelviRelTabListFragment) currentFragment).refreshDataIfNeeded();
            }
        }
    }

    /**
     * 更新搜索提示文本
     * 轮播显示多个搜索提示词
     */
    public final void updateSearchHint() {
        // Each call shows the word at searchWordIndex and advances the index, so calls cycle
        // through the list. Example: with 3 words and the index at 3, it resets to 0, shows word 0
        // and leaves the index at 1.
        if (topSearchBar == null) return;
        // 检查搜索词列表是否为空，空时不处理
        if (searchWords != null && !searchWords.isEmpty()) {
            // 确保搜索词索引在有效范围内
            if (searchWordIndex < 0 || searchWordIndex >= searchWords.size()) {
                searchWordIndex = 0;
            }

            // An empty word is not shown and the index is not advanced.
            if (searchWordIndex >= 0 && searchWordIndex < searchWords.size() && !TextUtils.isEmpty(searchWords.get(searchWordIndex))) {
                //更新搜索框文案
                topSearchBar.updateSearchHint(searchWords.get(searchWordIndex));
                searchWordIndex++;
            }

        }
    }

    /**
     * 更新 Tab 列表
     * 比较新旧数据，如有变化再更新和重建
     * 使用 MelviRelTabStore 统一数据管理
     */
    public final void updateTabs(List<MelviRelTagEntity> tags) {
        // Null or empty tag lists keep the current tabs unchanged.
        if (tags == null || tags.isEmpty()) return;
        // Rebuilding happens only when the store reports a difference, so identical config does
        // not recreate fragments.
        if (tabStore == null || !tabStore.isTabsChanged(tags)) return;
        // 由 TabStore 统一管理数据
        tabStore.replaceTabs(tags);
        // 从 Store 获取数据后重新绑定适配器
        bindTabsToPager();
        // Must follow bindTabsToPager, because setupWithViewPager replaces the tabs that receive
        // custom views.
        setupTabViews();
    }

    /**
     * 根据 atTop 状态更新搜索栏样式
     */
    public final void updateSearchBarStyle() {
        if (topSearchBar != null) {
            try {
                // Style is true when the scroll has reached the top zone (progress at least 0.9)
                // and false otherwise.
                topSearchBar.setSearchBarStyle(atTop);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * 设置 Tab 视图
     * 将标签数据绑定到 Tab 导航栏
     */
    private void setupTabViews() {

        // Returns when there is no TabLayout, context or store, or the store has no tabs.
        if (tabLayout == null || mContext == null) {
            return;
        }
        if (tabStore == null) {
            return;
        }
        if (tabStore.isTabsEmpty()) {
            return;
        }

        tabLayout.setVisibility(View.VISIBLE);
        List<MelviRelTagEntity> tabs = tabStore.getTabs();
        // Uses the smaller of the two counts, so mismatched sizes never index past either list.
        int tabCount = Math.min(tabs.size(), tabLayout.getTabCount());

        for (int i = 0; i < tabCount; i++) {
            MelviRelTagEntity tag = tabs.get(i);
            // A new item view is built for each tab on every call.
            MelviRelViewPageTagItemView tabViewPageTagItemView = new MelviRelViewPageTagItemView(mContext);
            tabViewPageTagItemView.setTagInfo(tag);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabViewPageTagItemView);
                // The click listener goes on the custom view, so taps go through TabClickListener
                // and its statistics event.
                tab.getCustomView().setOnClickListener(new TabClickListener(this, tab));
            }
        }
    }

    // ==================== UI 更新方法 ====================

    /**
     * 设置首页配置数据（金刚区、轮播图、Tab）
     *
     * @param data 首页数据
     */
    public void onSetConfigData(MelviRelIndexEntryEntity.DataBean data) {
        // Null data shows the empty view and leaves the grid, banner and tabs as they were.
        if (data == null) {
            H5Tools.getInstance().showEmptyView(loadingLayout, networkErrorView);
            return;
        } else {
            H5Tools.getInstance().dismissLoading(loadingLayout, networkErrorView);
        }
        if (diamondAdapter != null) {
            // The list is passed on as given, and the grid is hidden when it is null or empty.
            diamondAdapter.setDiamondItemList(data.diamondList);
            // 当数据为空时隐藏金刚区 RecyclerView
            if (diamondRecyclerView != null) {
                if (data.diamondList != null && !data.diamondList.isEmpty()) {
                    diamondRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    diamondRecyclerView.setVisibility(View.GONE);
                }
            }
        }

        // Banners are set before tabs; each handles its own empty case.
        showBanners(data.newBannerList);
        // 更新 Tabs
        updateTabs(data.tagList);
    }

    /**
     * 显示 banner
     */
    public final void showBanners(List<MelviRelNewBannerEntity> bannerList) {
        // Returns when detached or the banner view is missing. An empty list hides the banner;
        // otherwise a new adapter is built, and clicks and page changes are wired to the listeners
        // above.
        if (getContext() == null || newBanner == null) return;
        // 数据为空或 size 为 0 时隐藏 banner
        if (bannerList == null || bannerList.isEmpty()) {
            newBanner.setVisibility(View.GONE);
            return;
        } else {
            newBanner.setVisibility(View.VISIBLE);
        }
        // 单次设置指示器
        newBanner.setIndicator(bannerIndicator, false);

        // 创建 banner 适配器
        MelviRelBannerAdapter bannerAdapter =
                new MelviRelBannerAdapter(bannerList, getContext());
        // 配置 banner
        newBanner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(CpMelviRelTabFragment.this)
                .setOnBannerListener(new BannerClickListener(CpMelviRelTabFragment.this));
        // 添加页面变化监听
        newBanner.addOnPageChangeListener(new BannerPageListener(CpMelviRelTabFragment.this));
    }

    /**
     * 滚动到页面顶部
     *
     * @param reset 为 true 时额外触发一次自动刷新
     */
    public void scrollToTop(boolean refreshData, boolean reset) {
        // Does nothing without the pager. refreshData is passed to the list's toListScrollToTop;
        // reset adds toRefreshData(1000), but only when a current list fragment exists.
        if (viewPager == null) return;
        MelviRelTabListFragment current = getListFragmentAt(viewPager.getCurrentItem());
        if (current != null) {
            //将列表滑动到顶部
            current.toListScrollToTop(refreshData, false);
            if (reset) {
                toRefreshData(1000);
            }
        }

        if (scrollView != null) {
            // The outer container scroll is posted, so it runs after this call returns.
            scrollView.post(new TabScrollTopRunnable(this));
        }
        // Always leaves the non-top style in place, whatever the scroll position was.
        atTop = false;
        updateSearchBarStyle();
    }

    /**
     * 处理滚动状态变化
     * 当 atTop 状态改变时更新样式，并动态调整背景元素透明度
     * 不同元素有不同的消失比例
     *
     * @param scrollY    当前滚动Y位置
     * @param oldScrollY 上次滚动Y位置
     */
    public final void handleScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 统一的透明度计算基准（scrollY / scrollThreshold）
        if (scrollThreshold > 0) {
            // Example: threshold 600 and scrollY 300 give progress 0.5; no fading happens while
            // the threshold is still 0.
            float progress = scrollY * 1.0f / scrollThreshold;

            // 判断 atTop 状态（阈值 0.9 - 进入顶部状态）
            boolean shouldAtTop = progress >= 0.9f;
            // The style updates only when progress crosses 0.9. Example: 540/600 = 0.9 switches to
            // top, and 530/600 switches back.
            if (atTop != shouldAtTop) {
                atTop = shouldAtTop;
                // 状态改变时更新样式
                updateSearchBarStyle();
            }

            // 1. 顶部背景图：透明度 0.18 → 0
            if (topBackgroundImage != null) {
                // Example: progress 0.5 with threshold 0.18 gives (0.5 - 0.18) / 0.82, about 0.39,
                // and alpha reaches 0 at progress 0.82.
                float alpha = computeAlpha(progress, 0.18f);
                topBackgroundImage.setAlpha(alpha);
            }

            // 2. 顶部背景遮罩：透明度 0.18 → 0
            if (topBackgroundMask != null) {
                float alpha = computeAlpha(progress, 0.18f);
                topBackgroundMask.setAlpha(alpha);
            }

            // 3. 金刚区 RecyclerView：透明度 0.18 → 0
            if (diamondRecyclerView != null) {
                float alpha = computeAlpha(progress, 0.18f);
                diamondRecyclerView.setAlpha(alpha);
            }

            // 4. 新版轮播图：透明度 0.07 → 0（更早消失）
            if (newBanner != null) {
                View view = newBanner;
                // With threshold 0.07, progress 0.5 gives (0.5 - 0.07) / 0.93, about 0.46, and
                // alpha reaches 0 at progress 0.93.
                float alpha = computeAlpha(progress, 0.07f);
                view.setAlpha(alpha);
            }

            // 5. 轮播图指示器：透明度 0.07 → 0（更早消失）
            if (bannerIndicator != null) {
                float alpha = computeAlpha(progress, 0.07f);
                bannerIndicator.setAlpha(alpha);
            }
        }

        // 记录滚动方向，用于判断是否上报向下滑动行为
        if (scrollY > oldScrollY) {
            // 向下滑动，标记为已向下滑动
            scrolledDown = true;
        } else if (scrollY < oldScrollY) {
            // 向上滑动，重置标志
            scrolledDown = false;
        }

        // 滑到顶部时同步重置列表位置
        if (scrollY == 0) {
            // Reaching scrollY 0 puts the current list at its top and restores the non-top style
            // without refreshing data. The scroll direction recorded just above, where a downward
            // step sets scrolledDown and an upward step clears it, is what reportScrollDown reads.
            scrollToTop(false, false);
        }
    }

    /**
     * 计算透明度
     *
     * @param progress  滚动进度 0-1
     * @param threshold 元素消失的滚动阈值（0-1）
     * @return 透明度 0-1
     */
    public final float computeAlpha(float progress, float threshold) {
        // Threshold clamped to 0..1 before use.
        float t = Math.max(0f, Math.min(1f, threshold));

        // 计算剩余比例（1 - progress），表示元素还在视图中的比例
        float remaining = 1f - progress;

        // A threshold near 1 gives a step: fully visible only while progress is about 0, otherwise
        // hidden.
        if (t > 0.999f) {
            // 如果阈值接近 1，完全由 progress 控制
            return remaining > 0.999f ? 1f : 0f;
        }

        // Example: progress 0.9 with t 0.18 leaves remaining 0.1, which is below 0.18, so the
        // result is 0.
        if (remaining < t) {
            // 如果剩余比例小于阈值，完全不可见
            return 0f;
        }

        // 归一化计算：(remaining - t) / (1 - t)
        // 这样当 remaining >= t 时，结果 >= 0 且 <= 1
        return (remaining - t) / (1f - t);
    }

    /**
     * 上报向下滑动行为
     * 在滚动停止时调用，仅当 atTop=false 且有向下滑动行为时才上报
     */
    public final void reportScrollDown() {
        // 只在有向下滑动后且 atTop=false 时才上报
        if (!scrolledDown) {
            // Reports only when the last recorded step before the stop was downward.
            return;
        }

        // 重置标志
        scrolledDown = false;

        // atTop=true 时不上报
        if (atTop) {
            // The flag is cleared before this check, so a stop while atTop still uses up the
            // downward scroll.
            return;
        }

        // 获取当前显示的 Fragment
        MelviRelTabListFragment currentFragment = getListFragmentAt(selectedTabIndex);
        if (currentFragment != null) {
            // Reported through the list at selectedTabIndex.
            currentFragment.reportScrollDownAct();
        }
    }

    /**
     * 统计可见时长
     *
     * @param start true=开始计时, false=结束并上报
     */
    private void trackVisibleDuration(boolean start) {
        // A start overwrites any earlier start time, so only the latest start counts.
        if (start) {
            // 切回页面：记录开始时间
            visibleStartTime = System.currentTimeMillis();
        } else {
            // 离开页面：计算并上报时长
            if (visibleStartTime != 0) {
                // Integer seconds. Example: 2500ms gives 2 and is sent; 800ms gives 0 and is
                // dropped.
                long duration = (System.currentTimeMillis() - visibleStartTime) / 1000;
                if (duration > 0) {
                    BdStatisticsService.getInstance().sendEvent("10466", "act_id", "10466", "duration",
                            duration);
                }
                // Reset to 0 so a second stop without a new start sends nothing.
                visibleStartTime = 0;
            }
        }
    }

    /**
     * 网络错误重试处理
     *
     * @param v 点击的View
     */
    public final void onNetworkRetryClick(View v) {
        // Reloads only when online and the presenter exists; in every other case the retry view is
        // shown.
        if (NetworkUtils2.isNetworkAvailable(mContext)) {
            if (presenter != null) {
                presenter.loadTabConfig();
                refreshAccountInfo();
                return;
            }
        }
        H5Tools.getInstance().showNetTryLoadView(mContext, loadingLayout, networkErrorView);
    }

    // ==================== ILoginListener 接口实现 ====================

    /**
     * 登录成功回调
     * <p>
     * 当登录成功时，确保个人信息（如购物车、优惠券等数量）实时更新，并按请求码继续跳转
     *
     * @param requestCode 请求码
     */
    @Override
    public void onLoginSuccess(int requestCode) {
        // 登录成功后刷新所有数据，确保个人信息实时更新
        refreshAllFragments();
        // Account badges are refreshed after every tab fragment has been marked for a data
        // refresh.
        refreshAccountInfo();
        // Request codes choose the follow-up: 313 opens the cart, 343 orders, 344 coupons, 345
        // fetches user info and then checks the whitelist, and 352 opens the sold-out page; any
        // other code only refreshes.
        if (requestCode == 313) {
            // 跳转购物车
            if (getActivity() != null) {
                // The cart page URL is built from the configured base URL and then placed in the
                // app's operation link as its url parameter.
                String url = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/shoppingcart";
                String shoppingCartUrl = "exampleapp://app/operation?type=5&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=true&disableBounce=1&isHideLoadingByH5=1&keyboard=1&isUseImmersiveKeyboardAdjust=false&url="
                        + url;
                ServiceRegistry.getInstance().getShelfManager().openUrl(getActivity(), shoppingCartUrl);
            }
        } else if (requestCode == 343) {
            // 跳转订单
            if (getActivity() != null) {
                // Each page jump needs both an attached Activity and the search bar.
                if (topSearchBar != null)
                    topSearchBar.gotoOrderPage(getActivity());
            }
        } else if (requestCode == 344) {
            // 跳转优惠券
            if (getActivity() != null) {
                if (topSearchBar != null)
                    topSearchBar.gotoCouponPage(getActivity());
            }
        } else if (requestCode == 345) {
            // 查询白名单后跳转
            ServiceRegistry.getInstance().getAccountManager().requestUserInfo(new WhiteUserCallback(this));
        } else if (requestCode == 352 && getActivity() != null) {
            // 跳转已售出
            if (topSearchBar != null)
                topSearchBar.gotoSoldOutPage(getActivity());
        }
    }


    /**
     * 登出成功回调
     */
    @Override
    public void onLogoutSuccess() {
        // 登出后刷新所有数据，确保显示默认状态（0）
        refreshAllFragments();
        // Now logged out, so refreshAccountInfo sets both counts to 0 and clears the whitelist
        // flag.
        refreshAccountInfo();

    }

    /**
     * 登录失败回调
     */
    @Override
    public void onLoginFailed() {

    }

    // ==================== 视图回调 ====================

    /**
     * 触发当前列表的视频播放计算
     */
    private void playVideo() {
        MelviRelTabListFragment current = getListFragmentAt(selectedTabIndex);
        if (current != null) {
            // A 100ms delay, used on resume, after refresh, and on tab change.
            current.calculateNextPlayVideo(100L);
        }
    }

    /**
     * 显示 Loading 视图
     */
    public void showLoadingView() {
        // Shows loading in the same container and error view pair used by the other H5Tools calls.
        H5Tools.getInstance().showLoading(getContext(), loadingLayout, networkErrorView, null);
    }

    public void toRefreshData(int time) {
        // Skipped while a refresh is running, so repeated triggers do not restart it.
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh(time);
        }
    }

    @Override
    public void onFinishRefresh() {
        if (refreshLayout != null) {
            // Called back by list fragments when their refresh finishes.
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 设置优惠券数量
     *
     * @param theCouponCount 优惠券数量
     */
    public void onSetCouponCount(int theCouponCount) {
        if (topSearchBar != null) {
            // The badge is shown only for a count above 0; 0 or a negative count hides it.
            topSearchBar.showCouponCountInfo(theCouponCount > 0, theCouponCount);
        }
    }

    /**
     * 设置购物车数量
     *
     * @param shoppingCount 购物车数量
     */
    public void onSetShoppingCount(int shoppingCount) {
        if (topSearchBar != null) {
            // Same rule as the coupon badge: shown only for counts above 0.
            topSearchBar.showShoppingCountInfo(shoppingCount > 0, shoppingCount);
        }
    }

    /**
     * 设置白名单用户状态
     *
     * @param isHitWhiteUser 是否是白名单用户
     */
    public void onSetGoodsIsHitWhiteUser(boolean isHitWhiteUser) {
        if (topSearchBar != null) {
            // Passes the whitelist result to the search bar as its sold-out hit flag.
            topSearchBar.setSoldOutHit(isHitWhiteUser);
        }
    }

    /**
     * 设置搜索词列表
     *
     * @param newSearchWords 搜索词列表
     */
    public void onSetSearchWords(List<String> newSearchWords) {
        // A null list is ignored; otherwise the list is kept by reference and the index reset, so
        // the first word shows right away.
        if (newSearchWords != null) {
            this.searchWords = newSearchWords;
            this.searchWordIndex = 0;
            updateSearchHint();
        }
    }

    /**
     * Tab 切换回调
     * 当用户切回当前 Tab 时触发，更新搜索提示词和刷新用户信息
     */
    public void onTabChange() {
        // 更新搜索提示词
        updateSearchHint();
        // 刷新用户信息（优惠券、购物车等）
        refreshAccountInfo();
        // Resumes video selection in the current tab after the tab becomes active again.
        playVideo();

        // Guards against a missing login service before notifying tab selection with "1".
        if (ServiceRegistry.getInstance().getLoginService() != null) {
            ServiceRegistry.getInstance().getLoginService().notifyTabSelected(getActivity(), "1");
        }
    }

    public void onTabRepeatedClicked() {
        // reset is true, so a repeated tap also auto-refreshes after 1000.
        scrollToTop(false, true);
    }

    // ==================== 列表刷新回调 ====================

    @Override
    public void onAutoRefresh(int position) {
        // The top scroll is posted, then the argument is passed to toRefreshData as its time.
        if (scrollView != null) {
            scrollView.post(new TabPostRunnable(this));
        }
        toRefreshData(position);
    }

    /**
     * 上报轮播图展现
     */
    public void doBannerItemShowingAct(int position) {
        if (newBanner == null) {
            return;
        }
        // Negative positions are ignored. A report needs an adapter whose real count is above the
        // position, a non-null banner entity at that position and a visible fragment, and it sends
        // the entity's sort value as "num".
        if (position < 0) {
            return;
        }
        // 检查适配器和数据是否有效
        if (newBanner.getAdapter() != null && newBanner.getAdapter().getRealCount() > position && newBanner.getAdapter().getData(position) != null) {//检查当前位置的数据是否为轮播图实体类类型，只有轮播图数据存在时才上报
            // 检查数据是否匹配
            if (newBanner.getAdapter().getData(position) instanceof MelviRelNewBannerEntity && isFragmentVisible()) {
                MelviRelNewBannerEntity myBannerEntity =
                        (MelviRelNewBannerEntity) newBanner.getAdapter().getData(position);
                BdStatisticsService.getInstance().sendEvent("10460", "act_id", "10460", "num",
                        myBannerEntity != null ? myBannerEntity.sort : "");
            }
        }
    }

}
