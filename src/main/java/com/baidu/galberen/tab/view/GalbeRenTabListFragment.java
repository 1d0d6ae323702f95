/*
 * Shows one tab's list of JSON items in a paged recycler view, with a SkillListPresenter loading
 * the pages and calling back into the TabListView methods here. newInstance stores the tab entity,
 * which supplies the page title, the tab key and the empty-state rules. initViews only finds a
 * ViewStub; onLazyInitView inflates it, looks up the list, empty and loading views, sets up the
 * recycler, and then starts the first load. Until that runs, the view fields and the presenter are
 * null. Scrolling to the end calls loadMore, which asks the presenter for the next page.
 */
package com.baidu.galberen.tab.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpEmptyDataView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView2;
import com.baidu.galberen.R;
import com.baidu.galberen.module.bean.GalbeRenTabBean;
import com.baidu.galberen.tab.adapter.GalbeRenTabListAdapter;

import app.account.ServiceRegistry;
import galberen.TabListView;
import galberen.list.SkillListPresenter;
import stats.DurationReporter;
import stats2.ProtocolManager;

import java.util.ArrayList;
import java.util.List;

public class GalbeRenTabListFragment extends BaseFragment implements TabListView {

    public IRecyclerView recyclerView;
    public GalbeRenTabListAdapter adapter;
    public RelativeLayout loadingLayout;
    public CpEmptyDataView emptyView;
    public ViewStub stubView;
    public ListFooterView2 footerView;
    public SkillListPresenter presenter;
    /**
     * Null-checked before each use, so a fragment built without an entity falls back to the base
     * title and an empty tab key.
     */
    public GalbeRenTabBean.DataEntity dataEntity;

    public static GalbeRenTabListFragment newInstance(GalbeRenTabBean.DataEntity dataEntity) {
        GalbeRenTabListFragment fragment = new GalbeRenTabListFragment();
        fragment.setData(dataEntity);
        return fragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_item_cp_find_tab_stub;
    }

    @Override
    public String getPageTitle() {
        if (dataEntity != null
                && !TextUtils.isEmpty(dataEntity.title)) {
            return dataEntity.title;
        }
        return super.getPageTitle();
    }

    @Override
    public String getTabKey() {
        return dataEntity != null ? dataEntity.tabKey : "";
    }

    @Override
    public void fetchedData(boolean refresh, List<JSONObject> data) {
        // A refresh replaces the list, or shows the empty state when nothing comes back. A later
        // page is appended as it arrives, without an empty check.
        if (refresh) {
            if (data != null && !data.isEmpty()) {
                adapter.setData(data, dataEntity);
                DurationReporter.getInstance().report(0);
            } else {
                showEmptyView(true);
            }
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void hasMoreData(boolean more) {
        if (recyclerView != null && footerView != null) {
            // Hides the footer and stops paging once the presenter reports no more data.
            // onComplete ends the footer's loading state that loadMore started.
            footerView.toSetVisibility(more ? View.VISIBLE : View.GONE);
            footerView.onComplete();
            recyclerView.setLoadMoreEnabled(more);
        }
    }

    public final void updateLoginButton() {
        // Only the "recentlyUsed" tab gets a login button. Other tabs clear the listener so a
        // reused empty view does not keep it. emptyView must already be inflated.
        if (dataEntity != null
                && TextUtils.equals("recentlyUsed", dataEntity.tabKey)) {
            //我最近用过的Tab显示登录按钮
            emptyView.showLoginBtn(true);
            emptyView.tvLogin.setOnClickListener(this::openLogin);
        } else {
            emptyView.showLoginBtn(false);
            emptyView.tvLogin.setOnClickListener(null);
        }
    }

    public void initData() {
        //初始化 Presenter
        presenter = new SkillListPresenter(this);
        //第一次加载数据
        if (dataEntity != null
                && TextUtils.equals("recentlyUsed", dataEntity.tabKey)
                && !ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            //Tab为最近使用但未登录则直接展示空态图
            showEmptyView(true);
        } else {
            presenter.loadData(true);
        }
    }

    @Override
    public void initViews() {
        stubView = mContainer.findViewById(R.id.cp_na_find_tab_item_layout_stub);
        // The stub's layout is inflated later, in onLazyInitView, not here.
        lazyInit();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GalbeRenTabListAdapter();
        recyclerView.setIAdapter(adapter);

        // Pull-to-refresh is off, so pages are only added by load-more. The footer stays hidden
        // until hasMoreData shows it.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);

        footerView = new ListFooterView2(getContext());
        recyclerView.setLoadMoreFooterView(footerView);
        footerView.setVisibility(View.GONE);
        recyclerView.setOnLoadMoreListener(this::loadMore);
    }

    void loadMore() {
        // Skips a request while the footer is still loading a page, or while the empty state is
        // visible, so the same page is not requested twice.
        if (recyclerView == null || footerView.isRefreshing()
                || emptyView.getVisibility() == View.VISIBLE) {
            return;
        }

        if (footerView != null && presenter != null) {
            footerView.onStart();
            presenter.loadData(false);
        }
    }

    @Override
    public void onLazyInitView() {
        try {
            super.onLazyInitView();
            // The stub must be inflated before the lookups below, because those ids exist only in
            // the inflated layout.
            stubView.inflate();
            recyclerView = (IRecyclerView) mContainer.findViewById(R.id.recycler_view);
            emptyView = (CpEmptyDataView) mContainer.findViewById(R.id.empty_view);
            loadingLayout = (RelativeLayout) mContainer.findViewById(R.id.loadingLayout);
            initRecyclerView();
            initData();
        } catch (Exception e) {}
    }

    public void setData(GalbeRenTabBean.DataEntity entity) {
        dataEntity = entity;
    }

    @Override
    public void showEmptyView(boolean isShow) {
        if (isShow) {
            // Clearing the adapter keeps old rows from showing behind the empty state.
            adapter.setData(new ArrayList<JSONObject>(), dataEntity);
            updateLoginButton();
            H5Tools.getInstance().showEmptyView(loadingLayout, emptyView);
        } else {
            // false means a page failed to load: the footer switches to its error state with the
            // "unable to load more" text, and the list stays as it is.
            footerView.onError();
            footerView.setText(getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
        }
    }

    @Override
    public void showLoadingView(boolean isShow) {
        if (isShow) {
            H5Tools.getInstance().showLoading(mContext, loadingLayout, emptyView, null);
        } else {
            // The empty view is hidden here as well, so after loading ends neither the spinner nor
            // the empty state covers the list.
            H5Tools.getInstance().dismissLoading(loadingLayout, emptyView);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean notNeedRefrush() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        H5Tools.getInstance().destroyWebView(null, null);
    }

    /**
     * 打开登录
     */
    public final void openLogin(View v) {
        // Starts the login flow from the host activity through the shelf manager. It is wired only
        // to the empty view's login button.
        ServiceRegistry.getInstance().getShelfManager()
                .startLogin(getActivity(), 310);
    }
}
