/*
 * Shows a list of packs in a recycler view with pull-to-refresh and load-more, switching between
 * loading, empty and error overlays. onLazyInitView builds the views, the PacksModel and the
 * listeners, and registers for login events. onResume loads the first page when the model is still
 * empty. The listener and callback classes in this package reach back into the fragment through
 * the static get and For methods: requests go out through loadData or loadMore, and results come
 * back to update the overlays, footer and adapter. PacksModel is the state those callbacks read.
 */
package com.baidu.datalib.detail.download.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.ServiceRegistry;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.download.adapter.MyPacksAdapter;
import com.baidu.datalib.detail.view.FolderDetailEmptyView;
import com.baidu.datalib.list.view.DataLibRefreshHeader;

import packs.PacksModel;

/**
 * 我的资料包
 */
public class MyPacksTabFragment extends BaseFragment implements ILoginListener {

    public WenkuCommonLoadingView loadingView;

    public FolderDetailEmptyView emptyView;

    public NetworkErrorView errorView;

    public IRecyclerView recyclerView;

    public DataLibRefreshHeader refreshHeader;

    public ListFooterView footerView;

    public MyPacksAdapter adapter;

    public PacksModel pageModel;

    /**
     * Only the first load shows the spinner. showLoadingView clears this flag, so after onResume
     * passes true, a later pull-to-refresh passes false and the spinner stays hidden.
     */
    public boolean showLoading = true;

    public MyPacksTabFragment() {
    }

    // 供回调类访问的静态入口
    public static MyPacksAdapter getAdapter(MyPacksTabFragment fragment) {
        return fragment.adapter;
    }

    public static PacksModel getPageModel(MyPacksTabFragment fragment) {
        return fragment.pageModel;
    }

    public static IRecyclerView getRecyclerView(MyPacksTabFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListFooterView getFooterView(MyPacksTabFragment fragment) {
        return fragment.footerView;
    }

    public static void refreshList(MyPacksTabFragment fragment) {
        fragment.loadData();
    }

    public static void hideEmptyViewFor(MyPacksTabFragment fragment) {
        fragment.hideEmptyView();
    }

    public static void hideErrorViewFor(MyPacksTabFragment fragment) {
        fragment.hideErrorView();
    }

    public static void loadMoreFor(MyPacksTabFragment fragment) {
        fragment.loadMore();
    }

    public static void showEmptyViewFor(MyPacksTabFragment fragment) {
        fragment.showEmptyView();
    }

    public static void showErrorViewFor(MyPacksTabFragment fragment) {
        fragment.showErrorView();
    }

    public static void showLoadingViewFor(MyPacksTabFragment fragment, boolean visible) {
        fragment.showLoadingView(visible);
    }

    public static void updateRefreshFooterFor(MyPacksTabFragment fragment, boolean isComplete) {
        fragment.updateRefreshFooter(isComplete);
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            // Pull-to-refresh is switched off while an overlay covers the list, so hiding the
            // overlay turns it back on.
            recyclerView.setRefreshEnabled(true);
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showErrorView() {
        // The error overlay only replaces an empty list. If a page is already shown, a failed
        // reload leaves that list in place.
        if (errorView != null && !pageModel.hasData()) {
            hideEmptyView();
            // This must run after hideEmptyView, which re-enables refresh. In the reverse order
            // pull-to-refresh would stay on under the error overlay.
            recyclerView.setRefreshEnabled(false);
            errorView.setVisibility(View.VISIBLE);

            errorView.setBgColor(0);
            // Tapping the overlay retries through retryLoad.
            errorView.setOnClickListener(this::retryLoad);
        }
    }

    private void showLoadingView(boolean visible) {
        if (loadingView != null) {
            showLoading = false;
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void hideErrorView() {
        if (errorView != null) {
            recyclerView.setRefreshEnabled(true);
            errorView.setVisibility(View.GONE);
        }
    }


    private void updateRefreshFooter(boolean isComplete) {
        // Load-more and the footer follow hasMore. Once the last page is loaded, hasMore is false,
        // so the footer is hidden and its text is cleared.
        recyclerView.setLoadMoreEnabled(pageModel.hasMore());
        footerView.toSetVisibility(pageModel.hasMore() ? View.VISIBLE : View.GONE);
        if (isComplete) {
            footerView.onComplete();
            footerView.setText(pageModel.hasMore() ? "上拉加载更多" : "");
        } else {
            // On failure the footer shows the network error text, while its visibility and
            // load-more still follow hasMore.
            footerView.onError();
            footerView.setText(getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
        }
    }

    private void registerLoginListener() {
        // Paired with unregisterLoginListener in onDestroy; registration happens in
        // onLazyInitView.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
    }

    private void unregisterLoginListener() {
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
    }

    private void showEmptyView() {
        if (emptyView != null && !pageModel.hasData()) {
            hideErrorView();
            // Same ordering rule as showErrorView: hideErrorView re-enables refresh, so it has to
            // run first.
            recyclerView.setRefreshEnabled(false);
            emptyView.setVisibility(View.VISIBLE);

            emptyView.setPageType(1);
            // Logged-out users get a different empty view type from logged-in users.
            if (!stats2.ProtocolManager.getInstance().getLoginProvider().isLogin())
                emptyView.setViewType(1);
            else
                emptyView.setViewType(4);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_data_lib_pack_tab_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        lazyInit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes this fragment from the shelf manager so it no longer receives login callbacks
        // after it is destroyed.
        unregisterLoginListener();
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();

        loadingView = mContainer.findViewById(R.id.loading_view);
        emptyView = mContainer.findViewById(R.id.empty_view);
        errorView = mContainer.findViewById(R.id.error_view);

        recyclerView = mContainer.findViewById(R.id.irv_recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new MyPacksAdapter(MyPacksTabFragment.this);
        recyclerView.setIAdapter(adapter);

        recyclerView.setRefreshEnabled(true);
        // Load-more stays off until a first-page result reaches updateRefreshFooter, which then
        // sets it from hasMore.
        recyclerView.setLoadMoreEnabled(false);
        refreshHeader = new DataLibRefreshHeader(mContext);
        recyclerView.setRefreshHeaderView(refreshHeader);
        recyclerView.setOnRefreshListener(new PacksRefreshListener(MyPacksTabFragment.this));

        // 底部上拉加载提示
        footerView = new ListFooterView(mContext);
        footerView.toSetVisibility(View.GONE);
        recyclerView.setLoadMoreFooterView(footerView);
        recyclerView.setOnLoadMoreListener(new PacksLoadMoreListener(MyPacksTabFragment.this));
        // The model is created here, and onResume and every callback read it, so they depend on
        // this method having run.
        pageModel = new PacksModel();

        registerLoginListener();
    }


    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginSuccess(int type) {
        // User info is fetched first, and PacksLoginCallback reloads the first page only if that
        // fetch succeeds.
        ServiceRegistry.getInstance().getCacheManager().fetchUserInfo(new PacksLoginCallback(MyPacksTabFragment.this));
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming reloads only when nothing has loaded yet, so an existing list is not fetched
        // again on each resume.
        if (!pageModel.hasData()) {
            loadData();
        }

        BdStatisticsService.getInstance().logEvent(
                "7702",
                "act_id", "7702",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0
        );
    }

    public final void loadData() {
        showLoadingView(showLoading);
        // PacksLoadCallback stops the refresh indicator and updates the overlays, footer and
        // adapter.
        pageModel.loadFirstPage(new PacksLoadCallback(MyPacksTabFragment.this));
    }

    public final void retryLoad(View v) {
        if (NetworkUtils2.isNetworkAvailable(mContext)) {
            loadData();
        } else {
            // With no network, the error overlay stays up and no request is sent.
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 上拉加载下一页
     */
    public final void loadMore() {
        // PacksUpdateCallback updates only the footer and adapter and leaves the overlays as they
        // are.
        pageModel.loadNextPage(new PacksUpdateCallback(MyPacksTabFragment.this));
    }
}
