/*
 * Shows collected circle posts in a list with pull-to-refresh and load-more, fed by a presenter
 * that calls back into the view methods here. initViews builds the list and posts the first-page
 * request. The listener classes turn off refresh and load-more while a request runs, and these
 * callbacks turn them back on. An empty or failed first page stretches a header view to fill the
 * list.
 */
package com.baidu.wkcircle.dynamiccollect.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;
import com.baidu.wkcircle.dynamiccollect.view.adapter.CollectDynamicAdapter;
import com.baidu.wkcircle.dynamiccollect.view.widget.CircleDynamicCollectEmptyOrLoadFailView;

import component.toolkit.utils.toast.WenkuToast;

import java.util.List;

import presenter.CircleDynamicCollectPresenter;
import view.CircleDynamicCollectView;

public class CircleDynamicCollectFragment extends BaseFragment implements CircleDynamicCollectView {

    private IRecyclerView recyclerView;
    private ListFooterView footerView;
    private CollectDynamicAdapter adapter;
    /**
     * This view is added to the list as a header and stays hidden until a first page comes back
     * empty or fails.
     */
    private CircleDynamicCollectEmptyOrLoadFailView emptyView;
    private CircleDynamicCollectPresenter presenter;

    public static CircleDynamicCollectFragment newInstance() {
        return new CircleDynamicCollectFragment();
    }

    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_cirlce_dynamic_collect;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The presenter is created first because InitialLoadRunnable and both listeners reach it
        // through getPresenter.
        presenter = new CircleDynamicCollectPresenter(this);
        recyclerView = (IRecyclerView) mContainer.findViewById(R.id.dynamic_list_rv);
        initRecyclerView();
        // Posting defers the first-page request until the list's message queue runs it, after
        // initViews returns and the list is fully set up.
        recyclerView.post(new InitialLoadRunnable(this));
        BdStatisticsService.getInstance().recordEvent("6827");
    }


    @Override
    public String getPageTitle() {
        return "动态";
    }

    /**
     * These package-private accessors let the listener, runnable and decoration classes drive this
     * fragment's views and presenter.
     */
    CircleDynamicCollectPresenter getPresenter() {
        return presenter;
    }

    IRecyclerView getRecyclerView() {
        return recyclerView;
    }

    ListFooterView getFooterView() {
        return footerView;
    }

    private void initRecyclerView() {
        adapter = new CollectDynamicAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setIAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(this));

        emptyView = new CircleDynamicCollectEmptyOrLoadFailView(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
        emptyView.setVisibility(View.GONE);
        // the empty / load-fail view is placed inside the list itself
        recyclerView.addHeaderView(emptyView);

        RefreshDrawableHeaderView headerView = new RefreshDrawableHeaderView(getActivity());
        footerView = new ListFooterView(getActivity());
        recyclerView.setRefreshHeaderView(headerView);
        recyclerView.setLoadMoreFooterView(footerView);
        recyclerView.setRefreshEnabled(true);
        // Each listener disables refresh while its request runs, so every result callback below
        // must enable it again.
        recyclerView.setOnRefreshListener(new RefreshListener(this));
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    @Override
    public void appendDynamicList(List<CircleDynamicCollectResponse.CircleDynamicCollect> data, boolean hasMore) {
        // This clears the footer's loading flag that LoadMoreListener checks, so a later scroll
        // can request the next page.
        footerView.finishLoading();
        adapter.addItems(data);
        recyclerView.setRefreshEnabled(true);
        updateLoadMoreState(hasMore);
    }

    @Override
    public void showDynamicList(List<CircleDynamicCollectResponse.CircleDynamicCollect> data, boolean hasMore) {
        // The list is cleared and then refilled, so a first load or a refresh replaces every row
        // instead of appending.
        adapter.clearItems();
        adapter.addItems(data);
        recyclerView.setRefreshEnabled(true);
        recyclerView.setRefreshing(false);
        updateLoadMoreState(hasMore);

        // The count is checked after adding. A page of 0 items shows the empty view at full
        // height, and a page of 3 hides it and shrinks the header to WRAP_CONTENT.
        if (adapter.getItemCount() == 0) {
            emptyView.showEmpty();
            setHeaderHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            emptyView.hide();
            setHeaderHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void showLoadError(String msg) {
        recyclerView.setRefreshing(false);
        recyclerView.setRefreshEnabled(true);
        // After a failed first page, load-more is off and the footer is hidden, but rows already
        // shown stay in the adapter.
        recyclerView.setLoadMoreEnabled(false);
        footerView.setFooterVisibility(View.GONE);
        WenkuToast.showShort(getContext(), msg);
        // The full-size fail view appears only when nothing is listed; otherwise the toast alone
        // reports the error.
        if (adapter.getItemCount() == 0) {
            emptyView.showLoadFail();
            setHeaderHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void showLoadMoreError(String msg) {
        // Load-more stays off here because LoadMoreListener disabled it; it comes back only when a
        // later page result calls updateLoadMoreState.
        footerView.finishLoading();
        recyclerView.setRefreshEnabled(true);
        WenkuToast.showShort(getContext(), msg);
    }

    public void updateLoadMoreState(boolean hasMore) {
        recyclerView.setLoadMoreEnabled(hasMore);
        if (hasMore) {
            footerView.setFooterVisibility(View.VISIBLE);
        } else {
            footerView.setFooterVisibility(View.GONE);
        }
    }

    private void setHeaderHeight(int heightWidth) {
        // The header container holds emptyView, so its height decides whether the empty or fail
        // view fills the list.
        View header = recyclerView.getHeaderContainer();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = heightWidth;
        header.setLayoutParams(lp);
    }
}
