/*
 * Shows one community tab as a two-column vertical waterfall list, built on first lazy display
 * rather than at view creation. initViews only finds the ViewStub and calls lazyInit;
 * onLazyInitView then inflates the stub, configures the IRecyclerView, finds the empty and loading
 * views and requests the first page. Loaded pages reach the shared adapter through the Replace and
 * Append listeners, which replace the list or add to it. Scroll offsets are passed on to the
 * TabFragmentCallback given at construction.
 */
package com.baidu.cpcommunity.tab.fragment;

import android.text.TextUtils;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpEmptyDataView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.tab.adapter.CpCommunityWaterFallAdapter;
import com.baidu.cpcommunity.tab.entity.CpCommunityTabEntity;
import com.baidu.cpcommunity.tab.entity.CpCommunityWaterFallEntity;
import com.baidu.cpcommunity.tab.layoutmanager.CpCommunityWaterLayoutManager;
import com.baidu.cpcommunity.tab.procotol.OnFetchDataListener;
import com.baidu.cpcommunity.tab.widget.CpCommunityRefreshHeader;

import app.tabs.TabFragmentCallback;
import app.community.tab2.WaterFallLoader;

import component.toolkit.utils.LogUtils;

public class CpCommunityTabListFragment extends BaseFragment {

    /**
     * Log tag used by onLazyInitView and by ScrollListener.
     */
    public static final String TAG = CpCommunityTabListFragment.class.getSimpleName();

    public WaterFallLoader dataLoader;
    public ViewStub listViewStub;
    public CpCommunityTabEntity.TabBean tabBean;

    public CpEmptyDataView emptyDataView;
    public RelativeLayout loadingView;

    public IRecyclerView recyclerView;
    public CpCommunityRefreshHeader refreshHeader;
    public ListFooterView footerView;
    public CpCommunityWaterLayoutManager layoutManager;
    public CpCommunityWaterFallAdapter waterFallAdapter;

    public TabFragmentCallback scrollListener;

    /**
     * The loader is created here, so every instance has one before any page request; both
     * arguments are stored without null checks.
     */
    public CpCommunityTabListFragment(TabFragmentCallback listener, CpCommunityTabEntity.TabBean tabBean) {
        this.scrollListener = listener;
        this.tabBean = tabBean;
        this.dataLoader = new WaterFallLoader();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_cp_community_list_layout_stub;
    }

    @Override
    public String getPageTitle() {
        // Uses the tab's own name only when the tab bean exists and its name is non-empty,
        // otherwise the base class title.
        if (tabBean != null && !TextUtils.isEmpty(tabBean.tabName)) {
            return tabBean.tabName;
        }
        return super.getPageTitle();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Only the stub is found here; the list views are looked up after it is inflated in
        // onLazyInitView.
        listViewStub = mContainer.findViewById(R.id.vs_fragment_community_list);
        // 懒加载
        lazyInit();
    }

    /**
     * Must run after the stub is inflated, since it looks up the recycler view through mContainer
     * and calls methods on it directly.
     */
    public final void initRecyclerView() {
        recyclerView = mContainer.findViewById(R.id.v_recycler_view);
        // 设置布局管理器
        layoutManager = new CpCommunityWaterLayoutManager(2, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // 设置适配器
        waterFallAdapter = new CpCommunityWaterFallAdapter();
        recyclerView.setIAdapter(waterFallAdapter);
        // RecyclerView配置刷新和加载更多的样式
        refreshHeader = new CpCommunityRefreshHeader(mContext);
        footerView = new ListFooterView(mContext);
        // Both gestures start disabled, so the refresh and load-more listeners set below fire only
        // once something enables them.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshHeaderView(refreshHeader);
        recyclerView.setLoadMoreFooterView(footerView);

        // Each listener holds this fragment and calls its private refreshData or loadNextPage, or
        // forwards scroll offsets.
        recyclerView.setOnRefreshListener(new RefreshListener(this));
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.addOnScrollListener(new ScrollListener(this));
    }


    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        // Order matters: inflate the stub, then look up the views, then request data so the
        // adapter exists when results arrive. An exception in any step skips the rest and is
        // caught here without being rethrown.
        try {
            LogUtils.d(TAG, "<<<========== " + getPageTitle() + "页面已加载 ==========>>>");
            listViewStub.inflate();
            initRecyclerView();
            emptyDataView = mContainer.findViewById(R.id.v_empty);
            loadingView = mContainer.findViewById(R.id.v_loading);
            refreshData();
        } catch (Exception ex) {

        }
    }

    private void loadNextPage() {
        // Results are appended to the current list rather than replacing it.
        dataLoader.loadNextPage(new AppendDataListener(this));
    }

    private void refreshData() {
        // Results replace the adapter's contents, so a refresh discards earlier pages.
        dataLoader.loadFirstPage(new ReplaceDataListener(this));
    }

    public static class AppendDataListener implements OnFetchDataListener<CpCommunityWaterFallEntity> {

        private final CpCommunityTabListFragment listFragment;

        public AppendDataListener(CpCommunityTabListFragment fragment) {
            this.listFragment = fragment;
        }

        @Override
        public void onSuccess(int code, CpCommunityWaterFallEntity datas) {
            // Each level of the response is checked; if the entity, its data or its item list is
            // null, the adapter is left unchanged.
            if (datas != null && datas.mData != null && datas.mData.mWaterFallItems != null) {
                // Uses the fragment's adapter, so it assumes initRecyclerView has already run.
                listFragment.waterFallAdapter.addData(datas.mData.mWaterFallItems);
            }
        }
    }

    public static class ReplaceDataListener implements OnFetchDataListener<CpCommunityWaterFallEntity> {

        private final CpCommunityTabListFragment listFragment;

        public ReplaceDataListener(CpCommunityTabListFragment fragment) {
            this.listFragment = fragment;
        }

        @Override
        public void onSuccess(int code, CpCommunityWaterFallEntity datas) {
            // Same null checks as the append path, but setData swaps in the new items instead of
            // adding them.
            if (datas != null && datas.mData != null && datas.mData.mWaterFallItems != null) {
                listFragment.waterFallAdapter.setData(datas.mData.mWaterFallItems);
            }
        }
    }

    public static class RefreshListener implements OnRefreshListener{

        private final CpCommunityTabListFragment listFragment;

        public RefreshListener(CpCommunityTabListFragment fragment) {
            this.listFragment = fragment;
        }

        @Override
        public void onRefresh() {
            // A pull-to-refresh reloads the first page.
            listFragment.refreshData();
        }
    }

    public static class LoadMoreListener implements OnLoadMoreListener {

        private final CpCommunityTabListFragment listFragment;

        public LoadMoreListener(CpCommunityTabListFragment fragment) {
            this.listFragment = fragment;
        }

        @Override
        public void onLoadMore() {
            // Reaching the footer requests the next page.
            listFragment.loadNextPage();
        }
    }

    public static class ScrollListener extends RecyclerView.OnScrollListener {

        private final CpCommunityTabListFragment listFragment;

        public ScrollListener(CpCommunityTabListFragment fragment) {
            this.listFragment = fragment;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Logs every scroll step, with both offsets.
            LogUtils.d(TAG, "dx = " + dx + "\t dy = " + dy);
            // The callback is optional; when present it receives this fragment along with the list
            // and offsets, so the receiver can tell which tab scrolled.
            if (listFragment.scrollListener != null) {
                listFragment.scrollListener.onListScrolled(listFragment, recyclerView, dx, dy);
            }
        }
    }

}
