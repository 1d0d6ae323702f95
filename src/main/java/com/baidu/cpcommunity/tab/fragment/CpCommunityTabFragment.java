/*
 * Hosts the community tab pager: it lazily inflates a stub layout, fetches the tab list through
 * CommunityTabLoader and builds one child fragment per tab inside a ViewPager driven by a sliding
 * tab strip. initViews creates the loader and list controller and registers for updates and event
 * 334. onLazyInitView inflates and wires the views, then calls fetchTabData. TabDataListener calls
 * back through the static helpers to hide loading and either bind tabs or show the empty view.
 * PageChangeListener keeps the strip, the selected index, the controller and statistics in sync.
 * Login and logout flag the list pages for reload.
 */
package com.baidu.cpcommunity.tab.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.account.ServiceRegistry;
import app.community.tab2.CommunityTabLoader;
import tablist.TabListController;
import app.util5.TaskExecutor2;
import refresh.RefreshTask;
import contentreport.StatsReporter;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.publish.view.PublishStatusView;
import com.baidu.cpcommunity.tab.adapter.CpCommunityTabPagerAdapter;
import com.baidu.cpcommunity.tab.community.fragment.CommunityListFragment;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.baidu.cpcommunity.tab.widget.CpCommunityTopBar;

import app.tabs.TabFragmentCallback;

import java.util.List;

public class CpCommunityTabFragment extends BaseFragment implements TabFragmentCallback, ILoginListener,
        View.OnClickListener, EventHandler {
    public static final String TAG = "CpCommunityTabFragment";

    /*view*/
    public ViewPager viewPager;
    public ViewStub stubView;
    public CpCommunityTopBar topBar;
    public PublishStatusView publishStatusView;
    public PagerSlidingTabStrip tabStrip;
    public NetworkErrorView errorView;
    public RelativeLayout loadingView;
    public ImageView publishButton;
    public CpCommunityTabPagerAdapter pagerAdapter;
    public CpCommunityTabEntity.DataBean tabData;
    public TabListController listController;
    public View statusBarView;
    /**
     * Set only by selectTab; getCurrSelectedFragment and the statistics report read it to find the
     * selected page.
     */
    public int currentTabIndex;

    public CommunityTabLoader tabLoader;

    public CpCommunityTabFragment() {

    }

    /**
     * These static bridges let the page and data listener classes drive this fragment, including
     * the private showLoadingView.
     */
    public static void updateTopBarFor(CpCommunityTabFragment fragment) {
        fragment.refreshTopBarInfo();
    }

    public static TabListController getListController(CpCommunityTabFragment fragment) {
        return fragment.listController;
    }

    public static void setTabDataFor(CpCommunityTabFragment fragment, CpCommunityTabEntity.DataBean tabData) {
        fragment.tabData = tabData;
    }

    public static void bindTabDataFor(CpCommunityTabFragment fragment, CpCommunityTabEntity.DataBean tabData) {
        fragment.bindTabData(tabData);
    }

    public static void setLoadingVisibleFor(CpCommunityTabFragment fragment, boolean isShow) {
        fragment.showLoadingView(isShow);
    }

    public static void showEmptyViewFor(CpCommunityTabFragment fragment) {
        fragment.showEmptyView4();
    }

    public static void selectTabFor(CpCommunityTabFragment fragment, int position) {
        fragment.selectTab(position);
    }

    public static void refreshTopBarFor(CpCommunityTabFragment fragment) {
        fragment.refreshTopBarInfo();
    }

    public static CpCommunityTabFragment newInstance() {
        return new CpCommunityTabFragment();
    }


    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_cp_community_tab_layout_stub;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The loader and controller are created here, before onLazyInitView uses them; onResume,
        // onPause, onEvent and onLazyInitView call listController without a null check.
        tabLoader = new CommunityTabLoader(this);
        listController = new TabListController(this);
        stubView = mContainer.findViewById(R.id.cp_community_tab_layout_stub);
        // The shelf manager update checker and the event 334 handler added here are removed again
        // in onDestroy.
        ServiceRegistry.getInstance().getShelfManager().setUpdateChecker(this);
        registerEventHandler();
        lazyInit();
    }


    /**
     * Built at construction, before initViewPager attaches it to the tab strip rather than
     * directly to the pager.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new CpCommunityTabFragment$PageChangeListener(this);


    public final void fetchTabData() {
        // Loading is shown before the request and TabDataListener hides it on success and on
        // failure; if tabLoader is null, the loading view stays up.
        showLoadingView(true);
        if (tabLoader != null) {
            tabLoader.loadTabs(new CpCommunityTabFragment$TabDataListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.v_error) {
            // Tapping the error view retries only when the network is available; otherwise it
            // shows the retry view without sending a request.
            if (NetworkUtils2.isNetworkAvailable(mContext)) {
                fetchTabData();
            } else {
                H5Tools.getInstance().showNetTryLoadView(mContext, loadingView, errorView);
            }
        } else if (id == R.id.iv_publish_btn) {
            // Opens the publish page through a deep link that asks for login, then records the
            // click as statistics event 10315.
            ServiceRegistry.getInstance().getShelfManager().openUrl(mContext,
                    "bdchengpian://chengpian/operation?type=1005&is_need_login=true");
            BdStatisticsService.getInstance().sendEvent("10315", "act_id", "10315");
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceRegistry.getInstance().getShelfManager().removeUpdateChecker(this);
        unregisterEventHandler();
    }

    private void registerEventHandler() {
        EventDispatcher.getInstance().addEventHandler(334, this);
    }

    private void unregisterEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(334, this);
    }

    @Override
    public void onEvent(Event event) {
        // Event 334 carries a tab index for the list controller
        if (event.getType() == 334) {
            // The event data is cast to int, so it must hold an Integer tab index.
            int tabIndex = (int) event.getData();
            listController.handleTabEvent(tabIndex);
        }
    }



    @Override
    public void onHidden() {
        super.onHidden();
        StatsReporter.setVisible(false);
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        try {
            listController.onLazyInit();
            // The stub must be inflated before the lookups below, because those views join the
            // hierarchy only after inflation; any exception is caught and setup stops at the step
            // that threw.
            stubView.inflate();
            initTopBar();
            initViewPager();
            errorView = mContainer.findViewById(R.id.v_error);
            loadingView = mContainer.findViewById(R.id.v_loading);
            publishButton = mContainer.findViewById(R.id.iv_publish_btn);
            publishStatusView = mContainer.findViewById(R.id.psv_Publish_status);
            publishButton.setOnClickListener(this);
            errorView.setOnClickListener(this);
            // Fetching comes last so the loading and error views it toggles have already been
            // looked up.
            fetchTabData();
        } catch (Exception e) {

        }

    }

    /**
     * 内部滑动事件 如果上滑动 需要告诉 滑动不应该 告诉tab  tab固定
     *
     * @param fragment
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onListScrolled(@NonNull BaseFragment fragment, @NonNull RecyclerView recyclerView, int dx, int dy) {
        // Example: the threshold is 3dp, so at density 2 it is 6 px; a dy of -10 reveals the
        // strip, while a dy of -4 or any positive dy leaves it unchanged.
        int moveThreshold = DeviceUtils2.dpToPxGlobal(3.0F);
        if (dy < 0 && Math.abs(dy) > moveThreshold) {
            showPagerSlidingTabStrips();
        }
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLoginSuccess(int tempRole) {
        // Login and logout both post a RefreshTask with zero delay and then flag the list pages
        // for reload.
        RefreshTask task = new RefreshTask(this);
        TaskExecutor2.postDelayed(task, 0L);
        refreshListFragments();
    }

    @Override
    public void onLogoutSuccess() {
        RefreshTask task = new RefreshTask(this);
        TaskExecutor2.postDelayed(task, 0L);
        refreshListFragments();
    }

    @Override
    public void onPause() {
        super.onPause();
        listController.onPause();
        StatsReporter.setActive(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        listController.onResume();
        if (topBar != null) {
            topBar.refreshRedPoint();
        }
        StatsReporter.setActive(true);
    }


    public void onTabChange(int position) {
        if (listController != null) {
            listController.onTabChange(position);
        }
        if (topBar != null) {
            topBar.refreshRedPoint();
        }
    }

    @Override
    public void onVisiable() {
        super.onVisiable();
        StatsReporter.setVisible(true);
    }

    /**
     * 绑定数据
     *
     * @param tabData
     */
    public final void bindTabData(@NonNull CpCommunityTabEntity.DataBean tabData) {
        // Binding runs only when there are tabs and initViewPager has created the pager, adapter
        // and strip; otherwise the call does nothing.
        if (tabData.tabs != null && !tabData.tabs.isEmpty() && viewPager != null && pagerAdapter != null && tabStrip != null) {
            List<BaseFragment> fragments = tabLoader.createFragments(tabData);
            pagerAdapter.setFragments(fragments);
            // The offscreen limit equals the page count, so with 4 tabs the pager keeps 4 pages on
            // each side, and every page stays attached once created.
            viewPager.setOffscreenPageLimit(fragments.size());
            tabStrip.notifyDataSetChanged();
            // After the fragments are replaced, the pager's current item is selected again so that
            // currentTabIndex and the statistics event match the new pages.
            int selectedIndex = viewPager.getCurrentItem();
            if (selectedIndex >= 0) {
                selectTab(selectedIndex);
            }
        }
    }

    public final void initTopBar() {
        statusBarView = mContainer.findViewById(R.id.v_status_bar);
        topBar = mContainer.findViewById(R.id.v_top_bar);
        adjustStatusBarHeight(statusBarView);
    }

    public final void initViewPager() {
        try {
            viewPager = (ViewPager) mContainer.findViewById(R.id.v_view_pager);
            tabStrip = mContainer.findViewById(R.id.v_pager_sliding_tab);
            tabStrip.setOnPageChangeListener(pageChangeListener);
            pagerAdapter = new CpCommunityTabPagerAdapter(getChildFragmentManager(), 0);
            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);
            // The strip starts hidden; showPagerSlidingTabStrips reveals it on the first page
            // selection or upward list scroll.
            tabStrip.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * 显示 tab 统一出现
     */
    @Override
    public void showPagerSlidingTabStrips() {
        // Only a GONE strip is changed, so repeat calls do nothing once it is visible; it appears
        // with a slide transition.
        if (tabStrip != null && tabStrip.getVisibility() == View.GONE) {
            tabStrip.setVisibility(View.VISIBLE);
            TransitionManager.beginDelayedTransition(tabStrip, new Slide());
        }

    }

    public final void showEmptyView4() {
        H5Tools.getInstance().showEmptyView(loadingView, errorView);
    }

    public final void selectTab(int position) {
        if (pagerAdapter != null && viewPager != null) {
            // Clamped from below at 0, so -2 becomes 0; the page switch is not animated.
            position = Math.max(0, Math.min(position, pagerAdapter.getCount()));
            viewPager.setCurrentItem(position, false);
            // currentTabIndex is stored before reporting so the event names the newly selected
            // page.
            currentTabIndex = position;
            reportTabStatistics();
        }
    }

    @Override
    public BaseFragment getFragmentAt(int index) {
        if (pagerAdapter != null) {
            return pagerAdapter.getFragment(index);
        }
        return null;
    }

    private void showLoadingView(boolean isShow) {
        if (isShow) {
            H5Tools.getInstance().showLoading(mContext, loadingView, errorView, null);
        } else {
            H5Tools.getInstance().dismissLoading(loadingView, errorView);
        }
    }

    /**
     * Flags every CommunityListFragment page for a data refresh, then asks only the selected one
     * to refresh at once; pages of other types are skipped.
     */
    private void refreshListFragments() {
        if (pagerAdapter != null) {
            List<BaseFragment> fragments = pagerAdapter.getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                for (BaseFragment fragment : fragments) {
                    if (fragment instanceof CommunityListFragment) {
                        ((CommunityListFragment) fragment).setNeedRefreshData();
                    }
                }
            }
            BaseFragment selectedFragment = getCurrSelectedFragment();
            if (selectedFragment != null && selectedFragment instanceof CommunityListFragment) {
                ((CommunityListFragment) selectedFragment).refreshDataIfNeeded();
            }
        }
    }

    public final void adjustStatusBarHeight(View statusBarView) {
        try {
            statusBarView.setVisibility(View.VISIBLE);
            // The height comes from ProcessUtils.getDeviceLevel; if the view or its layout params
            // are missing, the exception is caught and the placeholder keeps its inflated size.
            int statusBarHeight = ProcessUtils.getDeviceLevel(getContext());
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            statusBarView.setLayoutParams(layoutParams);
        } catch (Exception e) {

        }
    }

    public final void refreshTopBarInfo() {
        if (topBar != null) {
            topBar.updateUserInfo();
            // The search hint changes only for non-empty default text, so a blank value keeps the
            // previous hint, while user info is refreshed every time.
            if (tabData != null && !TextUtils.isEmpty(tabData.searchDefaultText)) {
                topBar.updateSearchHint(tabData.searchDefaultText);
            }
        }
    }

    private void reportTabStatistics() {
        BaseFragment fragment = getCurrSelectedFragment();
        // The tab name is the selected page's title, or empty text when getCurrSelectedFragment
        // returns null.
        BdStatisticsService.getInstance().sendEvent("10309", "act_id", "10309", "tabName",
                fragment != null ? fragment.getPageTitle() : "");
    }

    public BaseFragment getCurrSelectedFragment() {
        if (pagerAdapter != null) {
            // Returns null while the adapter has not been created.
            return pagerAdapter.getFragment(currentTabIndex);
        }
        return null;
    }


}
