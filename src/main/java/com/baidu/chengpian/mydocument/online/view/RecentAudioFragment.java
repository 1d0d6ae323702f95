/*
 * Shows the user's recent audio history in an IRecyclerView and serves as the CorpusView that a
 * RecentAudioPresenter drives. initViews builds the presenter, the adapter, a hidden empty-state
 * header and the refresh header and load-more footer, with both gestures off, and then calls
 * presenter.start(). The presenter then pushes data through refreshAdapterData and switches paging
 * through setHasMoreDate, resetRefreshLoadMoreState and stopRefresh. In batch mode, selection
 * lives in each entity's checked flag. Several callbacks cast getParentFragment() to
 * MyRecentReadFragment, so this fragment only works when hosted inside that parent.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusPresenter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusView;
import com.baidu.chengpian.mydocument.online.presenter.RecentAudioPresenter;
import com.baidu.chengpian.mydocument.online.view.adapter.RecentAudioListAdapter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.bean.AudioHistoryEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class RecentAudioFragment extends BaseFragment implements CorpusView, IAdapter.OnItemClickListener {
    private RecentAudioListAdapter adapter;
    /**
     * The adapter receives this same list, and refreshAdapterData clears and refills it in place,
     * so the adapter and the fragment keep reading the same entries.
     */
    private List<AudioHistoryEntity> dataList = new ArrayList<>();
    private IRecyclerView recyclerView;
    /**
     * 0 is normal mode and 1 is batch mode; onItemClick only runs its selection logic at 1, and
     * onItemLongClick only acts at 0.
     */
    private int model = 0; // 默认非批量模式
    private CorpusPresenter presenter = null;
    private View emptyView;

    @Override
    public int getLayoutResourceId() {
        return R.layout.audio_recent_layout;
    }

    @Override
    public String getPageTitle() {
        return "音频";
    }

    @Override
    public void initViews() {
        super.initViews();
        presenter = new RecentAudioPresenter(this);
        recyclerView = mContainer.findViewById(R.id.audio_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecentAudioListAdapter(mContext, dataList, this);
        recyclerView.setIAdapter(adapter);
        // It is inflated with no parent and added as a list header so it scrolls with the list; it
        // stays GONE until showEmptyView(true).
        emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);
        emptyView.setVisibility(View.GONE);
        recyclerView.addHeaderView(emptyView);
        // Both gestures stay off until the presenter turns them on through setHasMoreDate,
        // refreshAdapterData or stopRefresh.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // This must run after recyclerView is assigned, because it installs the header, the footer
        // and both listeners on it.
        refreshBody();
        adapter.setOnItemClickListener(this);
        // Started last, so that presenter callbacks find recyclerView, adapter and emptyView
        // already set.
        presenter.start();
    }

    @Override
    public void isLoadData() {
        if (recyclerView != null) {
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void setHasMoreDate(boolean hasMore) {
        // Only acts when the footer is a ListFooterView, which refreshBody installs; otherwise
        // neither gesture changes.
        if (recyclerView != null && recyclerView.getLoadMoreFooterView() != null) {
            if (recyclerView.getLoadMoreFooterView() instanceof ListFooterView) {
                ListFooterView footerView = (ListFooterView) recyclerView.getLoadMoreFooterView();
                if (hasMore) {
                    footerView.setFooterVisibility(View.VISIBLE);
                } else {
                    footerView.setFooterVisibility(View.GONE);
                }
                recyclerView.setLoadMoreEnabled(hasMore);
                // Refresh is enabled whether or not more pages exist.
                recyclerView.setRefreshEnabled(true);
            }
        }
    }

    @Override
    public void resetRefreshLoadMoreState(boolean resetOpr) {
        if (recyclerView == null) {
            return;
        }
        // With false, the footer is hidden and load-more is disabled. With true, load-more is
        // enabled only when the presenter has more data; otherwise the footer is left as it was.
        // Refresh then follows resetOpr.
        if (!resetOpr) {
            setHasMoreDate(false);
        } else {
            if (presenter != null && presenter.hasLoadMoreData()) {
                setHasMoreDate(true);
            }
        }
        recyclerView.setRefreshEnabled(resetOpr);
    }

    @Override
    public void stopRefresh(int loadMoreStatus, boolean notify) {
        if (null == recyclerView) {
            return;
        }
        // The spinner is stopped and refresh is re-enabled in every case. The footer's loading
        // animation is finished for any loadMoreStatus other than -1.
        recyclerView.setRefreshing(false);
        recyclerView.setRefreshEnabled(true);
        if (notify) {
            adapter.notifyDataSetChanged();
        }
        if (loadMoreStatus != -1) {
            View footerView = recyclerView.getLoadMoreFooterView();
            if (footerView instanceof ListFooterView) {
                ListFooterView listFooterView = (ListFooterView) footerView;
                listFooterView.finishLoading();
            }
        }
    }

    @Override
    public boolean hasData() {
        return dataList != null && dataList.size() > 0;
    }

    @Override
    public void refreshAdapterData(Object dataList) {
        try {
            // If the argument is not a List, the cast throws, the exception is printed and the old
            // entries stay. A null argument passes the cast, so clear runs and addAll then throws,
            // leaving the list empty.
            List<AudioHistoryEntity> list = (List<AudioHistoryEntity>) dataList;
            if (this.dataList == null) {
                this.dataList = new ArrayList<>();
            }
            this.dataList.clear();
            this.dataList.addAll(list);
            // Hands the same list object back to the adapter before notifying it.
            adapter.setAudioData(this.dataList);
            adapter.notifyDataSetChanged();
            recyclerView.setRefreshEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemRightBtnClick(WenkuBookItem item, View view, int position) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions past the end of the list are ignored.
        if (position >= dataList.size()) {
            return;
        }
        // Taps that ClickUtils reports as too fast are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (presenter != null) {
            // The presenter handles the click before the batch check below, so the checked flag
            // read afterwards reflects any change the presenter made.
            presenter.onItemClicked(null, view, position, 0);
        }
        //如果是批量模式时处理
        if (model == 1) {
            // Unchecking any item always clears the parent's select-all box.
            if (!dataList.get(position).isChecked()) {   //单个条目未选中
                changeTitleCheckBox(false);
            } else {
                //遍历,如果所有条目都选中，那么把全选状态选中
                int count = 0;
                for (AudioHistoryEntity bean : dataList) {
                    if (bean.isChecked()) {
                        count++;
                    } else {
                        break;
                    }
                }
                if (count == dataList.size()) {
                    changeTitleCheckBox(true);
                }
            }
        }
    }

    /**
     * 变更全选状态
     */
    private void changeTitleCheckBox(boolean isCheck) {
        // The cast fails unless the parent is a MyRecentReadFragment.
        MyRecentReadFragment parentFragment = (MyRecentReadFragment) getParentFragment();
        parentFragment.changeTitleAllCheckBox(isCheck);
    }

    @Override
    public void batChoiceState(boolean isAll) {
        if (dataList != null) {
            if (isAll) {
                for (AudioHistoryEntity bean : dataList) {
                    bean.setChecked(true);
                }
            } else {
                for (AudioHistoryEntity bean : dataList) {
                    bean.setChecked(false);
                }
            }
        }
    }

    /**
     * 返回当前是否为批量模式
     */
    @Override
    public int getModel() {
        return model;
    }

    @Override
    public void setModel(int model) {
        this.model = model;
    }

    /**
     * 返回当前页面所选的item数目
     */
    @Override
    public int getSelectNum() {
        // A null list yields 0.
        int count = 0;
        if (dataList != null) {
            for (AudioHistoryEntity bean : dataList) {
                if (bean.isChecked()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 批量收藏
     */
    @Override
    public void onClickBatCollect() {

    }

    /**
     * 更新收藏文本
     */
    @Override
    public void updateCollectText(String strCollect, int count) {

    }

    /**
     * 批量删除
     */
    @Override
    public void onClickBatDel() {
        // Uses the presenter created in initViews, so it must not be called before initViews.
        presenter.onClickBatDel();
    }

    /**
     * 更新删除文本内容
     */
    @Override
    public void updateDelText(String strDel, int count) {
        MyRecentReadFragment parentFragment = (MyRecentReadFragment) getParentFragment();
        parentFragment.updateDelText(strDel, count);
    }

    /**
     * 关闭加载动画
     */
    @Override
    public void disProgressDialog() {
        MyRecentReadFragment parentFragment = (MyRecentReadFragment) getParentFragment();
        parentFragment.disProgressDialog();
    }

    @Override
    public void onClickRight() {
        presenter.onClickRight();
    }

    /**
     * 重置界面状态
     */
    @Override
    public void resetViewState() {
        MyRecentReadFragment parentFragment = (MyRecentReadFragment) getParentFragment();
        // The parent is reset only when its current position is 2, the same index that
        // showEmptyView checks.
        if (parentFragment.getCurrentPosition() == 2) {
            parentFragment.resetViewState();
        }
    }

    public void refreshBody() {
        // Each call creates a fresh header and footer, replacing any set before.
        RefreshDrawableHeaderView refreshDrawableHeaderView = new RefreshDrawableHeaderView(getContext());
        ListFooterView listFooterView = new ListFooterView(getContext());
        recyclerView.setRefreshHeaderView(refreshDrawableHeaderView);
        recyclerView.setLoadMoreFooterView(listFooterView);
        // Static nested listeners reach the fragment through an explicit field rather than an
        // implicit outer reference.
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Long presses within 1000 ms of the last one are ignored.
        if (ClickUtils2.isFastClick(1000)) {
            return;
        }
        if (model == 0) {
            if (presenter != null) {
                presenter.onItemLongClicked(null, view, position, 0);
            }
        }
    }

    @Override
    public int getDataSize() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void notifyItemChanged(int position) {
        if (this.adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void notifyDataChange() {
        if (this.adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmptyView(boolean needShowEmptyView) {
        // Ends early once the fragment is detached, before the parent fragment is read.
        if (isDetached()) {
            return;
        }
        if (emptyView == null) {
            return;
        }
        MyRecentReadFragment parentFragment = (MyRecentReadFragment) getParentFragment();
        int childType = parentFragment.getCurrentPosition();
        if (needShowEmptyView) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            // The parent's hideRightTitleLayout gets false when the empty view is shown and true
            // when it is hidden, but only while the parent's current position is 2.
            if (childType == 2) {
                parentFragment.hideRightTitleLayout(false);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (childType == 2) {
                parentFragment.hideRightTitleLayout(true);
            }
        }
    }

    /**
     * Starts a page load when the user scrolls to the footer.
     */
    private static class LoadMoreListener implements OnLoadMoreListener {

        private final RecentAudioFragment fragment;

        LoadMoreListener(RecentAudioFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            if (fragment.recyclerView == null) {
                return;
            }
            View footerView = fragment.recyclerView.getLoadMoreFooterView();
            // Both gestures are disabled before the request so that a second load or a refresh
            // cannot overlap it; stopRefresh later re-enables refresh and finishes the footer
            // animation.
            if (footerView != null && (footerView instanceof ListFooterView)) {
                if (fragment.presenter != null) {
                    fragment.recyclerView.setRefreshEnabled(false);
                    fragment.recyclerView.setLoadMoreEnabled(false);
                    ((ListFooterView) footerView).showLoading();
                    fragment.presenter.loadMoreData();
                }
            }
        }
    }

    /**
     * Forwards pull-to-refresh to the presenter.
     */
    private static class RefreshListener implements OnRefreshListener {

        private final RecentAudioFragment fragment;

        public RefreshListener(RecentAudioFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            if (fragment.presenter != null) {
                // Both gestures stay disabled while the refresh runs; stopRefresh or
                // setHasMoreDate turns them back on.
                fragment.recyclerView.setRefreshEnabled(false);
                fragment.recyclerView.setLoadMoreEnabled(false);
                fragment.presenter.onRefresh();
            }
        }
    }
}
