/*
 * Hosts a home screen in which a header (search bar, expand views, background image) sits above a
 * tab strip and a ViewPager of community list fragments, all inside a scroll view wrapped by a
 * pull-to-refresh layout. initViews finds the views, builds the pager, attaches listeners, asks
 * the presenter for config and search words, and registers dispatcher events. onSetConfigData then
 * applies the header and tab list. Tab config lives in tabConfigModel, and applyTabList rebuilds
 * pages and tab views only when it changed. currentTabIndex and isShowMainTab decide which list's
 * feed video plays, stops or is released. The resumed and visible flags gate the delayed statistic
 * run by helper classes.
 */
package com.baidu.cp.tab.redesigned;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ServiceRegistry;
import app.community.feed.CommunityTabStore;
import app.tab.NewTabPresenter;
import app.tabs.TabFragmentCallback;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import component.toolkit.utils.DateUtils;
import reader.prefs.ReaderCache;
import stats2.ProtocolManager;
import tracker.TabListController;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixBannerEntity;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpProfileModifyGuideDialog;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpPushNotificationDialog;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.cp.R;
import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.creative.widget.ValdeNorTopExpandView;
import com.baidu.cp.tab.creative.widget.ValdeNorTopExpandView3120;
import com.baidu.cp.tab.creative.widget.ValdeNorViewPager;
import com.baidu.cp.tab.redesigned.entity.NewMainTabConfigEntity;
import com.baidu.cp.tab.redesigned.view.CommunityListRefreshHeader;
import com.baidu.cp.tab.redesigned.view.MainTabListRefreshLayout;
import com.baidu.cp.tab.redesigned.view.MainTabScrollView;
import com.baidu.cp.tab.redesigned.view.MainTabTopSearchBar3120;
import com.baidu.cp.tab.redesigned.view.NewMainViewPageTabItemView;
import com.baidu.cpcommunity.publish.entity.PublishEntity;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.google.android.material.tabs.TabLayout;

import service.passport.utils.LoginSdkHelper;

import java.util.ArrayList;
import java.util.List;

public class NewTabPageFragment extends BaseFragment implements TabFragmentCallback, ILoginListener {
    /**
     * Search bar background while the header is fully shown; ScrollChangeListener blends it toward
     * SEARCH_BAR_BG_COLOR_END as the header scrolls away.
     */
    public static int SEARCH_BAR_BG_COLOR_START = Color.parseColor("#66FFFFFF");
    public static int SEARCH_BAR_BG_COLOR_END = Color.parseColor("#F5F6F7");
    /**
     * Set as the pager's top margin in setupViewPager and added back in the global layout height
     * calculation, so both places must use this same value.
     */
    public static int VIEW_PAGER_TOP_MARGIN = DeviceUtils2.dpToPxGlobal(5f);
    /**
     * Page whose list fragment receives video play, stop and release calls. It changes only in
     * selectTab, which returns early when editing is not allowed, so it can differ from
     * viewPager.getCurrentItem().
     */
    public int currentTabIndex = 0;
    /**
     * Cleared by onTabSwitched for any index other than 0. While it is true, onResume plays and
     * onPause stops the current list's video.
     */
    public boolean isShowMainTab = true;
    /**
     * Set by onResume and onPause and read, with visible, by ResumeStatReporter after its delay.
     */
    public boolean resumed = false;
    public boolean visible = true;
    public CommunityTabStore tabConfigModel;
    public NewMainTabViewPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ValdeNorViewPager viewPager;
    public MainTabListRefreshLayout refreshLayout;
    public NetworkErrorView errorView;
    public RelativeLayout loadingLayout;
    public MainTabScrollView scrollView;
    public RelativeLayout containerLayout;
    public View statusBarView;
    public LinearLayout topViewLayout;
    public ImageView topBgImage;
    public MainTabTopSearchBar3120 topSearchBar;
    public ValdeNorTopExpandView topExpandView;
    public ValdeNorTopExpandView3120 topExpandView3120;
    public CpProfileModifyGuideDialog profileGuideDialog;
    public CpCommunityTabEntity.TabBean selectedTab;
    public TabListController pageTracker;
    public CpPushNotificationDialog pushDialog;
    public String searchDefaultText;
    public NewTabPresenter controller;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * A single instance is registered for all five event types, so unregisterEvents can remove the
     * very same object.
     */
    public EventHandler eventHandler = new NewTabPageFragment$MainEventHandler(this);

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_new_main_tab_layout;
    }

    /**
     * Returns the position of the first tab whose type is "0", or -1 when there are no tabs or no
     * match. Example: types ["1","0","0"] give 1.
     */
    public final int getDefaultTabIndex() {
        if (tabConfigModel == null || tabConfigModel.isEmpty()) {
            return -1;
        }
        List<CpCommunityTabEntity.TabBean> tabs = tabConfigModel.getTabs();
        if (tabs == null || tabs.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < tabs.size(); i++) {
            CpCommunityTabEntity.TabBean tabBean = tabs.get(i);
            if (tabBean != null && "0".equals(tabBean.tabType)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same first-match search as getDefaultTabIndex, but for any type; an empty type gives -1
     * without scanning.
     */
    public final int findTabIndex(String tabType) {
        if (tabConfigModel == null || tabConfigModel.isEmpty() || TextUtils.isEmpty(tabType)) {
            return -1;
        }
        List<CpCommunityTabEntity.TabBean> tabs = tabConfigModel.getTabs();
        if (tabs == null || tabs.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < tabs.size(); i++) {
            CpCommunityTabEntity.TabBean tabBean = tabs.get(i);
            if (tabBean != null && tabType != null && tabType.equals(tabBean.tabType)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Creates the presenter on first use; initViews also assigns one directly before anything
     * calls this.
     */
    public final NewTabPresenter getController() {
        if (null == controller) {
            controller = new NewTabPresenter(this);
        }
        return controller;
    }

    /**
     * setupViewPager(null) builds pages only if tabConfigModel already has tabs; the real pages
     * come later from applyTabList. Exceptions are caught and ignored, so initViews goes on to the
     * refresh listener and config load even if this throws.
     */
    private void initViewPager() {
        try {
            FragmentManager fm = getChildFragmentManager();
            pagerAdapter = new NewMainTabViewPagerAdapter(fm, 0);
            viewPager.setAdapter(pagerAdapter);
            viewPager.addOnPageChangeListener(new NewTabPageFragment$PageChangeListener(this));
            setupViewPager(null);
            setDefaultTabIndex("1");
        } catch (Exception ignored) {
        }
    }

    /**
     * Index 0 resumes the current list's video. Leaving index 0 stops it once, because
     * isShowMainTab is still true only on the first switch away; moves between other indexes skip
     * the stop.
     */
    public final void onTabSwitched(int tabIndex) {
        pageTracker.notifyTabSwitched(tabIndex);
        if (tabIndex == 0) {
            isShowMainTab = true;
            playVideo();
        } else {
            if (isShowMainTab) {
                stopCurrentFeedVideo();
            }
            isShowMainTab = false;
        }
    }

    public final void stopCurrentFeedVideo() {
        MainTabCommunityListFragment fragment = getListFragmentAt(currentTabIndex);
        if (fragment != null) {
            fragment.stopFeedVideo();
        }
    }

    /**
     * Same target as resumeCurrentVideo, but passes 100 where that method passes 500.
     */
    private void playVideo() {
        MainTabCommunityListFragment fragment = getListFragmentAt(currentTabIndex);
        if (fragment != null) {
            fragment.calculateNextPlayVideo(100);
        }
    }

    /**
     * Used by selectTab right after currentTabIndex changes, so it acts on the newly selected
     * page.
     */
    public final void resumeCurrentVideo() {
        MainTabCommunityListFragment fragment = getListFragmentAt(currentTabIndex);
        if (fragment != null) {
            fragment.calculateNextPlayVideo(500);
        }
    }

    /**
     * Called from onDestroy; it targets only the list at currentTabIndex, not every page.
     */
    public final void releaseCurrentFeedVideo() {
        MainTabCommunityListFragment fragment = getListFragmentAt(currentTabIndex);
        if (fragment != null) {
            fragment.releaseFeedVideo();
        }
    }

    /**
     * Must run after refreshLayout is found and after initViewPager, because the listener reads
     * pagerAdapter and viewPager on each refresh.
     */
    public final void initRefreshListener() {
        refreshLayout.setOnRefreshListener(new NewTabPageFragment$RefreshListener(this));
    }

    @Override
    public void showPagerSlidingTabStrips() {
    }

    /**
     * Null data shows the empty view. Otherwise it hides the loading view, then applies header and
     * tabs in that order. The default search text is replaced only by a non-empty value, so an
     * empty one keeps the previous text.
     */
    public void onSetConfigData(NewMainTabConfigEntity.Data data) {
        if (null != data) {
            H5Tools.getInstance().dismissLoading(loadingLayout, errorView);
            applyTopConfig(data);
            applyTabList(data.tabList, data.feedBannerList);
            if (!TextUtils.isEmpty(data.searchDefaultText)) {
                searchDefaultText = data.searchDefaultText;
            }
        } else {
            H5Tools.getInstance().showEmptyView(loadingLayout, errorView);
        }
    }

    public void onSetSearchWords(List<String> theWords) {
        if (topSearchBar != null) {
            topSearchBar.onSetSearchWords(theWords);
        }
    }

    /**
     * One GradientDrawable serves as the search bar background and is handed to the scroll
     * listener, so scroll-driven color changes repaint the bar directly. It shows the 3120 expand
     * view and hides the older one. The status bar view becomes a transparent 38dp strip that the
     * header image shows through.
     */
    public final void applyTopConfig(NewMainTabConfigEntity.Data data) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshHeader(new CommunityListRefreshHeader(mContext));
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(DeviceUtils2.dpToPxGlobal(30f));
        shape.setColor(SEARCH_BAR_BG_COLOR_START);
        if (topSearchBar != null) {
            topSearchBar.setVisibility(View.VISIBLE);
            topSearchBar.setBgDrawable(shape);
        }
        if (topExpandView3120 != null) {
            topExpandView3120.setVisibility(View.VISIBLE);
            topExpandView3120.setData(data.topBigConfigItems, data.topSmallConfigItems);
        }
        if (topExpandView != null) {
            topExpandView.setVisibility(View.GONE);
        }
        if (topBgImage != null) {
            topBgImage.setVisibility(View.VISIBLE);
        }
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(Color.TRANSPARENT);
            statusBarView.getLayoutParams().height = DeviceUtils2.dpToPxGlobal(38f);
        }
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(new NewTabPageFragment$ScrollChangeListener(this, shape));
        }
    }

    /**
     * Only a non-empty list that differs from the stored one replaces the tabs. Pages are rebuilt
     * before tab views because setupWithViewPager recreates the TabLayout tabs that setupTabs then
     * decorates. An unchanged list only refreshes banners. The jump to the tab of type "1" runs on
     * every call, even for an empty list.
     */
    public final void applyTabList(ArrayList<CpCommunityTabEntity.TabBean> tabList, ArrayList<CommunityMixBannerEntity> feedBanners) {
        if (tabList != null && !tabList.isEmpty()) {
            if (tabConfigModel.hasChanged(tabList)) {
                tabConfigModel.setTabs(tabList);
                setupViewPager(feedBanners);
                setupTabs();
            } else if (pagerAdapter != null) {
                pagerAdapter.setBannerList(feedBanners);
            }
        }
        setDefaultTabIndex("1");
    }

    /**
     * Every page is flagged for reload, but only the selected page refreshes at once; the other
     * pages keep the flag.
     */
    public final void refreshAllLists() {
        if (pagerAdapter != null) {
            List<MainTabCommunityListFragment> fragments = pagerAdapter.getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                for (MainTabCommunityListFragment fragment : fragments) {
                    fragment.setNeedRefreshData();
                }
            }
            BaseFragment selectedFragment = getCurrSelectedFragment();
            if (selectedFragment != null && selectedFragment instanceof MainTabCommunityListFragment) {
                ((MainTabCommunityListFragment) selectedFragment).refreshDataIfNeeded();
            }
        }
    }

    /**
     * Decorates at most min(config tabs, TabLayout tabs) tabs. Example: 5 configs and 4 TabLayout
     * tabs decorate 4, and the fifth config gets no view. selectedTab is set to the first config
     * here; PageChangeListener updates it when the pager later settles on another page.
     */
    public final void setupTabs() {
        if (tabLayout != null && mContext != null && !tabConfigModel.isEmpty()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
            params.topMargin = DeviceUtils2.dpToPxGlobal(17.48f);
            tabLayout.setVisibility(View.VISIBLE);
            List<CpCommunityTabEntity.TabBean> tabs = tabConfigModel.getTabs();
            int totalCount = Math.min(tabs.size(), tabLayout.getTabCount());
            for (int i = 0; i < totalCount; i++) {
                CpCommunityTabEntity.TabBean tag = tabs.get(i);
                NewMainViewPageTabItemView tabItemView = new NewMainViewPageTabItemView(mContext);
                tabItemView.setTagInfo(tag);
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(tabItemView);
                    // The click listener sits on the custom view, so taps go to TabClickListener,
                    // which selects the tab and reports the click.
                    tab.getCustomView().setOnClickListener(new NewTabPageFragment$TabClickListener(this, tab));
                }
            }
            // 默认选中第一个tab
            if (!tabs.isEmpty()) {
                selectedTab = tabs.get(0);
            }
        }
    }

    /**
     * Needs view pager, tab layout, adapter and non-empty config together, or nothing changes.
     * Fragments are created anew from the config with the given banners.
     */
    public final void setupViewPager(List<CommunityMixBannerEntity> feedBanners) {
        if (viewPager != null && tabLayout != null && pagerAdapter != null && !tabConfigModel.isEmpty()) {
            List<MainTabCommunityListFragment> fragments = tabConfigModel.createFragments(this, feedBanners);
            pagerAdapter.setFragments(fragments);
            // Keeps every page alive: 4 fragments give a limit of 3. A single fragment gives 0,
            // which ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(fragments.size() - 1);
            tabLayout.setupWithViewPager(viewPager);
            ((LinearLayout.LayoutParams) viewPager.getLayoutParams()).topMargin = VIEW_PAGER_TOP_MARGIN;
        }
    }

    /**
     * Ignored while ReaderCache disallows editing. The stop must run before currentTabIndex
     * changes so that it reaches the old page; resume and the statistic then use the new index.
     */
    public final void selectTab(int index) {
        if (!ReaderCache.getInstance().allowEdit) {
            return;
        }
        stopCurrentFeedVideo();
        currentTabIndex = index;
        resumeCurrentVideo();
        reportCurrentTabStat();
    }

    public void onFragmentShow() {
        BdStatisticsService.getInstance().sendEvent("10381", "act_id", "10381", "homeSId", 1);
    }

    @Override
    public void onFragmentInvisible() {
        if (topSearchBar != null) {
            topSearchBar.updateShowStatus(false);
        }
    }

    @Override
    public void onFragmentVisible() {
        if (topSearchBar != null) {
            topSearchBar.updateShowStatus(true);
        }
    }

    /**
     * Tapping the status bar strip scrolls the list and header to the top without triggering a
     * refresh.
     */
    private void onStatusBarClick(View view) {
        scrollToTop(false);
    }

    @Override
    public void onFragmentFirstVisible() {
    }

    public void onFragmentHidden() {

    }

    /**
     * With a network it reloads config through the presenter; without one it shows the retry view
     * instead.
     */
    private void onRetryClick(View view) {
        if (NetworkUtils2.isNetworkAvailable(mContext)) {
            getController().loadConfig();
        } else {
            H5Tools.getInstance().showNetTryLoadView(mContext, loadingLayout, errorView);
        }
    }

    /**
     * Must list the same types as unregisterEvents. Registration happens at the end of initViews,
     * and removal happens in onDestroy.
     */
    private void registerEvents() {
        LoginSdkHelper.addLoginListener(this);
        EventDispatcher.getInstance().addEventHandler(334, eventHandler);
        EventDispatcher.getInstance().addEventHandler(92, eventHandler);
        EventDispatcher.getInstance().addEventHandler(342, eventHandler);
        EventDispatcher.getInstance().addEventHandler(347, eventHandler);
        EventDispatcher.getInstance().addEventHandler(352, eventHandler);
    }

    /**
     * Only entities in state 2 are delivered. The work is posted to the ViewPager so it runs after
     * the current message; the second argument becomes the runnable's index.
     */
    void addPublishView(PublishEntity entity, int delayMs) {
        if (null != viewPager && entity != null && entity.state == 2) {
            viewPager.post(new NewTabPageFragment$PublishViewRunnable(this, entity, delayMs));
        }
    }

    private void unregisterEvents() {
        LoginSdkHelper.removeLoginListener(this);
        EventDispatcher.getInstance().removeEventHandler(334, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(92, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(342, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(347, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(352, eventHandler);
    }

    /**
     * visible is set before the statistic so delayed checks in ResumeStatReporter see the new
     * state.
     */
    @Override
    public void onVisiable() {
        super.onVisiable();
        visible = true;
        onFragmentShow();
    }

    /**
     * Clears visible and hides both expand views; video is not stopped here.
     */
    @Override
    public void onHidden() {
        super.onHidden();
        visible = false;
        onFragmentHidden();
        if (topExpandView != null) {
            topExpandView.updateShowStatus(false);
        }
        if (topExpandView3120 != null) {
            topExpandView3120.updateShowStatus(false);
        }
    }

    /**
     * Marks the main tab as shown and re-shows the header views without starting video playback.
     */
    public void onTabChange() {
        isShowMainTab = true;
        if (topExpandView != null) {
            topExpandView.updateShowStatus(true);
        }
        if (topExpandView3120 != null) {
            topExpandView3120.updateShowStatus(true);
        }
        refreshRedPoint();
    }

    /**
     * Has no null check of its own; scrollToTop posts it only after checking scrollView.
     */
    public final void resetScroll() {
        scrollView.scrollTo(0, 0);
    }

    /**
     * The model, presenter and tracker are created before initViewPager because setupViewPager
     * reads tabConfigModel and page changes use pageTracker. scrollView is linked to refreshLayout
     * once both are found. The global layout listener added here is removed in onDestroyView.
     * Config and search words are requested before events are registered, and the tracker starts
     * on tab 0.
     */
    @Override
    public void initViews() {
        super.initViews();
        controller = new NewTabPresenter(this);
        tabConfigModel = new CommunityTabStore();
        pageTracker = new TabListController(this);
        statusBarView = mContainer.findViewById(R.id.v_status_bar);
        topBgImage = mContainer.findViewById(R.id.iv_top_bg);
        if (statusBarView != null) {
            statusBarView.setOnClickListener(this::onStatusBarClick);
        }
        topSearchBar = mContainer.findViewById(R.id.v_top_bar_3120);
        containerLayout = mContainer.findViewById(R.id.rl_container);
        refreshLayout = mContainer.findViewById(R.id.refresh_layout);
        scrollView = mContainer.findViewById(R.id.snsv_content);
        scrollView.setRefreshLayout(refreshLayout);
        topViewLayout = mContainer.findViewById(R.id.ll_top_view);
        topExpandView = mContainer.findViewById(R.id.cws_top_expand_view);
        topExpandView3120 = mContainer.findViewById(R.id.cws_top_expand_view_3120);
        tabLayout = mContainer.findViewById(R.id.v_tabs);
        viewPager = mContainer.findViewById(R.id.v_view_pager);
        initViewPager();
        initRefreshListener();
        errorView = mContainer.findViewById(R.id.v_error);
        loadingLayout = mContainer.findViewById(R.id.v_loading);
        globalLayoutListener = new NewTabPageFragment$GlobalLayoutListener(this);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        topExpandView.setOnClickListener(this::onTopBigConfigClick);
        topExpandView3120.setOnClickListener(this::onTopSmallConfigClick);
        errorView.setOnClickListener(this::onRetryClick);
        getController().loadConfig();
        getController().fetchSearchWords();
        pageTracker.init();
        pageTracker.setCurrentTab(0);
        registerEvents();
    }

    /**
     * Showing work (statistic, red point, expand views, video) runs only when the user-visible
     * hint is set, and video only while the main tab is shown. resumed and the tracker resume are
     * updated in every case.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (getUserVisibleHint()) {
            onFragmentShow();
            refreshRedPoint();
            if (topExpandView != null) {
                topExpandView.updateShowStatus(true);
            }
            if (topExpandView3120 != null) {
                topExpandView3120.updateShowStatus(true);
            }
            if (isShowMainTab) {
                playVideo();
            }
        }
        pageTracker.resume();
    }

    /**
     * Mirrors onResume, but the expand views are hidden, and video stopped when the main tab is
     * shown, regardless of the visible hint.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        pageTracker.pause();
        if (getUserVisibleHint()) {
            onFragmentHidden();
        }
        if (topExpandView != null) {
            topExpandView.updateShowStatus(false);
        }
        if (topExpandView3120 != null) {
            topExpandView3120.updateShowStatus(false);
        }
        if (isShowMainTab) {
            stopCurrentFeedVideo();
        }
    }

    /**
     * Drops the dispatcher and login registrations made in initViews and releases the current
     * list's video.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvents();
        releaseCurrentFeedVideo();
    }

    /**
     * Removes the layout listener while the view tree is still reachable, so it stops resizing a
     * detached pager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (globalLayoutListener != null && scrollView != null) {
            scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    /**
     * Skipped while a refresh is already running, so repeated calls do not restart it.
     */
    public void toAutoRefresh(int delayMs) {
        if (null != refreshLayout && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh(delayMs, 200, 1f, false);
        }
    }

    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public void showLoadingView() {
        H5Tools.getInstance().showLoading(getContext(), loadingLayout, errorView, null);
    }

    /**
     * Returns null only when there is no adapter; with an adapter, viewPager is read without a
     * null check.
     */
    public BaseFragment getCurrSelectedFragment() {
        return pagerAdapter != null ? pagerAdapter.getFragmentAt(viewPager.getCurrentItem()) : null;
    }

    @Override
    @Nullable
    public BaseFragment getFragmentAt(int tabIndex) {
        return pagerAdapter != null ? pagerAdapter.getFragmentAt(tabIndex) : null;
    }

    /**
     * Same lookup as getFragmentAt, typed for the list-fragment video and scroll calls.
     */
    public MainTabCommunityListFragment getListFragmentAt(int tabIndex) {
        return pagerAdapter != null ? pagerAdapter.getFragmentAt(tabIndex) : null;
    }

    public final void onTopBigConfigClick(ValdeNorConfigEntity.ConfigItem item) {
        getController().onConfigItemClick(item);
    }

    public final void onTopSmallConfigClick(ValdeNorConfigEntity.ConfigItem configItem) {
        getController().onConfigItemClick(configItem);
    }

    @Override
    public void onLoginFailed() {
    }

    /**
     * Flags all lists for reload and refreshes the red point. For register type 324 only, the
     * selected list also handles its follow-login event.
     */
    @Override
    public void onLoginSuccess(int registerType) {
        refreshAllLists();
        refreshRedPoint();
        if (registerType == 324) {
            BaseFragment baseFragment = getCurrSelectedFragment();
            if (baseFragment != null && baseFragment instanceof MainTabCommunityListFragment) {
                ((MainTabCommunityListFragment) baseFragment).handleFollowLoginEvent();
            }
        }
    }

    @Override
    public void onLogoutSuccess() {
        refreshAllLists();
        refreshRedPoint();
    }

    /**
     * matchId is compared with tab types. Example: types ["0","1"] and "1" give index 1, so the
     * pager moves there and the tracker records it. With no match nothing moves.
     */
    public void setDefaultTabIndex(String matchId) {
        int targetTabIndex = findTabIndex(matchId);
        if (tabConfigModel != null && tabConfigModel.getTabs() != null
                && viewPager != null && targetTabIndex >= 0 && targetTabIndex < tabConfigModel.getTabs().size()) {
            viewPager.setCurrentItem(targetTabIndex);
            if (pageTracker != null) {
                pageTracker.setCurrentTab(targetTabIndex);
            }
        }
    }

    /**
     * A second tap on the already active tab scrolls to the top and also starts a refresh.
     */
    public void onTabRepeatedClicked() {
        scrollToTop(true);
    }

    public final void reportTabClick(CpCommunityTabEntity.TabBean tagInfo) {
        BdStatisticsService.getInstance().sendEvent("10455", "act_id", "10455", "tabName",
                tagInfo != null ? tagInfo.tabName : "", "homeSId", 1);
    }

    /**
     * Reads the title of the page the ViewPager shows now, which can differ from currentTabIndex
     * if selectTab returned early.
     */
    public final void reportCurrentTabStat() {
        BaseFragment currentFragment = getCurrSelectedFragment();
        BdStatisticsService.getInstance().sendEvent("10309", "act_id", "10309", "tabName",
                currentFragment != null ? currentFragment.getPageTitle() : "");
    }

    /**
     * Scrolls the current list to the top, then posts the outer header reset so it runs after any
     * pending layout. When refreshing, it starts an auto-refresh after 100 ms.
     */
    public void scrollToTop(boolean withRefresh) {
        if (viewPager == null) {
            return;
        }
        MainTabCommunityListFragment fragment = getListFragmentAt(viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.toListScrollToTop(withRefresh, false);
        }
        if (scrollView != null) {
            scrollView.post(this::resetScroll);
        }
        if (withRefresh) {
            toAutoRefresh(100);
        }
    }

    @Override
    public void onListScrolled(@NonNull BaseFragment fragment, @NonNull RecyclerView view, int rcvScrollState, int firstVisibleItem) {
    }

    /**
     * Skipped while the search bar is hidden, which applyTopConfig changes by making it visible
     * once config arrives.
     */
    public final void refreshRedPoint() {
        if (topSearchBar != null && topSearchBar.getVisibility() == View.VISIBLE) {
            topSearchBar.refreshRedPoint();
        }
    }

    /**
     * Adds a new PushCallback on each call, which queues the push dialog when the state result is
     * successful.
     */
    public final void checkPushNotification() {
        ServiceRegistry.getInstance().getPaymentManager().addStateListener(new NewTabPageFragment$PushCallback(this), "");
    }

    public final void checkProfileGuide() {
        // 已登录、昵称为纯数字手机号且一周内未展示过时，延迟展示修改资料引导弹窗
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            LogUtils2.log("----3220---修改资料引导弹窗---未登录不展示");
            return;
        }
        if (!StringFormatUtils.isMaskedPhone(WKConfig.getInstance().yearLabel)) {
            LogUtils2.log("----3220---修改资料引导弹窗---昵称非纯数字手机号不展示");
            return;
        }
        // Defaults to 0 when the guide was never shown, so the day gap is large and the first
        // eligible check passes.
        long lastShownTimestamp = PrefsStore.getInstance().getLong("profile_modify_guide_last_show_time", 0);
        long diffDays = DateUtils.daysOfBetweenTimestamps(lastShownTimestamp, System.currentTimeMillis());
        if (diffDays < 7) {
            LogUtils2.log("----3220---修改资料引导弹窗---一周内已展示过不展示");
            return;
        }
        // The runnable re-checks the activity and open dialogs after 800 ms and saves the show
        // time only if it actually shows the dialog.
        TaskExecutor2.postDelayed(new NewTabPageFragment$ProfileGuideRunnable(this), 800);
    }
}
