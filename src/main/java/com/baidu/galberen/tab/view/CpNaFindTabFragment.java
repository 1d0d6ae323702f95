/*
 * Hosts a tab strip over a pager of GalbeRenTabListFragment pages, one page per tab entity
 * delivered by TabListPresenter. onLazyInitView inflates the ViewStub layout, wires the views,
 * shows either the error or the loading state, and starts the tab load, which comes back through
 * loadTabSuc or showErrorView. tabPosition is shared state: the page-change listener writes it,
 * and getCurrentTabEntity and getCurrentListFragment read it. Page selection, login success and
 * onTabChange all go through refreshRecentTab, which reloads the "recentlyUsed" page or asks the
 * user to log in.
 */
package com.baidu.galberen.tab.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.view.widget.InterceptTouchViewPager;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.galberen.R;
import com.baidu.galberen.module.bean.GalbeRenTabBean;
import com.baidu.galberen.tab.adapter.GalbeRenTabPagerAdapter;
import com.baidu.galberen.tab.view.widget.GalbeRenTabTopBarView;

import component.toolkit.utils.NetworkUtils;

import app.account.ServiceRegistry;
import galberen.TabDataView;
import galberen.list.TabListPresenter;
import app.util5.TaskExecutor2;
import stats.DurationReporter;
import stats2.ProtocolManager;
import stats2.ResultCallback;

import java.util.ArrayList;

public class CpNaFindTabFragment extends BaseFragment implements TabDataView,
        ILoginListener, View.OnClickListener {

    private WKTextView titleView;
    private PagerSlidingTabStrip tabStrip;
    private InterceptTouchViewPager viewPager;
    /**
     * Stays null until a successful load, and getCurrentTabEntity and selectSkillTab return early
     * while it is null.
     */
    private GalbeRenTabBean tabBean = null;
    private GalbeRenTabPagerAdapter pagerAdapter;
    private ViewStub stubView;
    private View errorView;
    private RelativeLayout loadingLayout;
    /**
     * Rebuilt on every loadTabSuc and handed to the pager adapter, so the adapter and this list
     * describe the same pages.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private TabListPresenter dataLoader;
    /**
     * Holds the last requested tab key even when it arrives before the tabs have loaded, so that
     * loadTabSuc can apply it afterwards.
     */
    private String skillTab;
    //当前选中的tab位置
    private int tabPosition;

    /**
     * Static nested class with an explicit back-reference, so the listener reads and writes the
     * fragment's private state directly.
     */
    private static class PageChangeListener implements ViewPager.OnPageChangeListener {
        private final CpNaFindTabFragment fragment;

        public PageChangeListener(CpNaFindTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The position must be stored before refreshRecentTab, because that method finds the
            // current page through tabPosition.
            fragment.tabPosition = position;
            // 只要切到recentlyUsed tab，就刷新一次。
            fragment.refreshRecentTab();

            // This is null before any tabs load or when the position is past the end of the list,
            // and then no event is sent.
            if (fragment.getCurrentTabEntity() != null) {
                BdStatisticsService.getInstance().sendEvent("10284",
                        "act_id", "10284",
                        "tabIndex", String.valueOf(position),
                        "tabKey", fragment.getCurrentTabEntity().tabKey);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_cp_na_find_tab_layout_stub;
    }

    public WKTextView getTitleView() {
        return titleView;
    }

    @Override
    public void initViews() {
        // Only the stub is looked up here; the real layout is inflated later in onLazyInitView.
        stubView = (ViewStub) mContainer.findViewById(R.id.cp_na_find_tab_layout_stub);
        lazyInit();
    }

    private void initData() {
        dataLoader = new TabListPresenter(this);
        dataLoader.loadTabs();
    }

    /**
     * The tab load starts right after this in either case; this method only chooses which
     * placeholder the user sees first.
     */
    private void showInitialState() {
        final boolean isNetworkAvailable = NetworkUtils2.isNetworkAvailable(
                ProtocolManager.getInstance().getHostProvider().getContext());
        if (!isNetworkAvailable) {
            showErrorView();
        } else {
            showLoadingView(true);
        }
    }

    public static CpNaFindTabFragment newInstance() {
        return new CpNaFindTabFragment();
    }

    @Override
    public void loadTabSuc(GalbeRenTabBean mTabBean) {
        // A missing bean or a missing list is treated the same as a failed load.
        if (mTabBean == null || mTabBean.mTabList == null) {
            showErrorView();
            return;
        }
        showLoadingView(false);

        this.tabBean = mTabBean;
        fragments.clear();
        for (GalbeRenTabBean.DataEntity entity : mTabBean.mTabList) {
            if (entity == null) {
                continue;
            }
            // tabIndex is the entity's slot in mTabList, and null slots are counted, while the
            // pager only gets pages for the non-null entities.
            entity.tabIndex = mTabBean.mTabList.indexOf(entity);
            fragments.add(GalbeRenTabListFragment.newInstance(entity));
        }
        setupAdapter(getChildFragmentManager());
        // A pending skill tab wins over the server's default selection.
        if (!TextUtils.isEmpty(skillTab)) {
            switchSkillTab(skillTab);
        } else {
            setCurrentItem(mTabBean.getSelectedPosition());
        }
    }

    /**
     * Does nothing when there are no pages. The first load creates the adapter, and later loads
     * swap the list into the existing adapter.
     */
    private void setupAdapter(FragmentManager fragmentManager) {
        if (fragments.size() > 0) {
            if (pagerAdapter == null) {
                pagerAdapter = new GalbeRenTabPagerAdapter(fragmentManager, fragments);
                viewPager.setAdapter(pagerAdapter);
            } else {
                pagerAdapter.setFragmentList(fragments);
            }
            tabStrip.setViewPager(viewPager);
            // The limit matches the page count so that every page stays alive, for example a limit
            // of 5 with 5 tabs.
            viewPager.setOffscreenPageLimit(fragments.size());
        }
    }

    /**
     * 获得当前的tab数据
     */
    private GalbeRenTabBean.DataEntity getCurrentTabEntity() {
        if (tabBean != null && tabBean.mTabList != null && tabPosition < tabBean.mTabList.size()) {
            return tabBean.mTabList.get(tabPosition);
        }
        return null;
    }

    private void setCurrentItem(int position) {
        // An out-of-range request falls back to the first page, so a selected position of 7 with 4
        // pages selects page 0.
        if (position < 0 || position >= pagerAdapter.getCount()) {
            position = 0;
        }
        tabStrip.selectedPosition = position;
        viewPager.setCurrentItem(position);
    }

    @Override
    public void switchSkillTab(String item) {
        // Defers the selection through TaskExecutor2 instead of running it inline, so it runs
        // after the caller returns.
        TaskExecutor2.post(() -> selectSkillTab(item));
    }

    void selectSkillTab(String item) {
        // The key is stored before the guards, so a key that arrives before the tabs exist is kept
        // for loadTabSuc.
        this.skillTab = item;
        if (TextUtils.isEmpty(item) || tabBean == null || tabBean.mTabList == null) {
            return;
        }
        // The first entity with a matching tabKey wins, and when nothing matches the current
        // selection stays as it is.
        for (GalbeRenTabBean.DataEntity entity : tabBean.mTabList) {
            if (entity != null && TextUtils.equals(entity.tabKey, item)) {
                setCurrentItem(tabBean.mTabList.indexOf(entity));
                tabStrip.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void showErrorView() {
        // Besides swapping in the error view, this reports to DurationReporter, whose start time
        // is set in onLazyInitView.
        H5Tools.getInstance().showEmptyView(loadingLayout, errorView);
        DurationReporter.getInstance().report(1);
    }

    public void showLoadingView(boolean isShow) {
        if (isShow) {
            H5Tools.getInstance().showLoading(mContext, loadingLayout, errorView, null);
        } else {
            H5Tools.getInstance().dismissLoading(loadingLayout, errorView);
        }
    }

    @Override
    public void onClick(View view) {
        // A tap on the error view retries only when the network is up; otherwise it shows the
        // network retry view instead.
        if (view.getId() == R.id.error_view) {
            if (NetworkUtils2.isNetworkAvailable(mContext)) {
                dataLoader.loadTabs();
                showLoadingView(true);
            } else {
                H5Tools.getInstance().showNetTryLoadView(mContext, loadingLayout, errorView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dataLoader != null) {
            dataLoader = null;
        }
        // Pairs with the addLoginListener call in onLazyInitView.
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
    }

    @Override
    public void onLoginSuccess(int eventId) {
        // After a login the cache is fetched first, and the recent tab is refreshed only on
        // success, because RefreshCallback ignores errors.
        ServiceRegistry.getInstance().getCacheManager().fetchData(new RefreshCallback(this));
    }

    private static class RefreshCallback extends ResultCallback {
        private final CpNaFindTabFragment fragment;

        public RefreshCallback(CpNaFindTabFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(int eventId, Object data) {
            fragment.refreshRecentTab();
        }

        @Override
        public void onError(int eventId, Object data) {
        }
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onTabChange() {
        // Offline tab changes skip the refresh entirely.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        refreshRecentTab();
    }

    private void refreshRecentTab(){
        // Acts only when the current page has already loaded and its key is "recentlyUsed"; other
        // pages are left alone.
        if (getCurrentListFragment() != null
                && getCurrentListFragment().getIsLoad()
                && TextUtils.equals(getCurrentListFragment().getTabKey(), "recentlyUsed")) {
            // When logged out it starts the login flow and shows the empty view; when logged in it
            // reloads the page's data.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLogin(
                        getActivity(), 310);
                getCurrentListFragment().showEmptyView(true);
            } else {
                getCurrentListFragment().initData();
            }
        }
    }

    /**
     * Returns null when the adapter does not exist yet or the page is not a GalbeRenTabListFragment,
     * since any exception is swallowed.
     */
    private GalbeRenTabListFragment getCurrentListFragment() {
        try {
            return (GalbeRenTabListFragment) pagerAdapter.getCurrentFragment(tabPosition);
        } catch (Exception e) {
        }

        return null;
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        try {
            // The timestamp is taken before inflating, so the reported duration covers the view
            // setup and the load.
            DurationReporter.getInstance().startTime = System.currentTimeMillis();
            // ViewStub.inflate throws IllegalStateException on a second call, and the catch below
            // would swallow it.
            stubView.inflate();
            tabStrip =  mContainer.findViewById(R.id.pagerStrip_find_tab);
            viewPager = mContainer.findViewById(R.id.viewpager_find_tab);
            errorView = mContainer.findViewById(R.id.error_view);
            loadingLayout =  mContainer.findViewById(R.id.loadingLayout);

            GalbeRenTabTopBarView mTabTopBar = mContainer.findViewById(R.id.v_top_bar);
            titleView = mTabTopBar.findViewById(R.id.tv_title);
            // This must run after tabStrip is assigned; setupAdapter later binds the strip to the
            // pager.
            setPageChangeListener();
            errorView.setOnClickListener(this);

            // Any exception in this block is swallowed, so every step after the failing one is
            // silently skipped.
            super.initViews();
            ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
            showInitialState();
            initData();
            // 埋点统计
            ubc();

        } catch (Exception e) {

        }
    }

    private void setPageChangeListener() {
        // The listener goes on the tab strip rather than on the pager directly.
        tabStrip.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * ubc统计
     */
    private void ubc() {
        BdStatisticsService.getInstance().trackAction("10282");
    }

}
