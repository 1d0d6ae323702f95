/*
 * Shows a list of courses in a pull-to-refresh, load-more RecyclerView and serves as the view for
 * a presenter that fetches the data. initViews builds the list, adapter, empty-state header,
 * refresh header and footer, then starts the presenter. The presenter then calls back into
 * refreshAdapterData, setHasMoreDate, stopRefresh and showEmptyView. Both gesture listeners switch
 * off refresh and load-more before they ask the presenter for data. The presenter's callbacks
 * switch those gestures back on.
 */
package com.baidu.chengpian.mydocument.find.fragment.recent;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.adapter.BuyListAdapter;
import com.baidu.chengpian.mydocument.find.fragment.BaseDocFragment;
import com.baidu.chengpian.mydocument.online.presenter.CorpusPresenter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusView;
import com.baidu.chengpian.uniformcomponent.model.bean.CourseListEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import com.baidu.chengpian.base.view.adapter.ItemClickCallback;

import java.util.ArrayList;
import java.util.List;

import com.baidu.chengpian.mydocument.online.presenter.RecentCoursePresenter;

public class CourseFragment extends BaseDocFragment implements CorpusView, ItemClickCallback {
    public BuyListAdapter adapter;
    /**
     * Stays null until initViews runs. The listeners and onResume check for null first, but the
     * batch and right-click handlers call it directly.
     */
    public CorpusPresenter presenter = null;
    /**
     * A copy of the last list the adapter was given. Click bounds, getDataSize and hasData all
     * read this list, not the adapter.
     */
    public ArrayList<CourseListEntity> dataList = new ArrayList();
    /**
     * Added as a list header, so an empty state is shown by changing its visibility rather than
     * swapping views.
     */
    public View emptyView;
    public IRecyclerView recyclerView;

    //底部滚动加载更多监听器
    public class LoadMoreListener implements OnLoadMoreListener {

        CourseFragment fragment;

        LoadMoreListener(CourseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            // Returns quietly if the list view has not been assigned yet.
            if (fragment.recyclerView == null) return;
            View view = fragment.recyclerView.getLoadMoreFooterView();
            if (view != null && view instanceof ListFooterView) {
                if (fragment.presenter == null) {
                    return;
                }

                // Both gestures stay off until setHasMoreDate, stopRefresh or refreshAdapterData
                // turns them back on, so a second request cannot be started from the list while
                // this one is pending.
                fragment.recyclerView.setRefreshEnabled(false);
                fragment.recyclerView.setLoadMoreEnabled(false);
                ListFooterView loadMoreFooterView = (ListFooterView) view;
                // The loading state is cleared by stopRefresh, but only when it gets a pageNum
                // other than -1.
                loadMoreFooterView.showLoading();
                fragment.presenter.loadMoreData();
            }
        }
    }

    //下拉刷新监听器
    public class RefreshListener implements OnRefreshListener {

        CourseFragment fragment;

        RefreshListener(CourseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            if (fragment.presenter == null) {
                return;
            }
            // recyclerView is not null-checked here because this listener is only registered in
            // refreshBody, which runs after recyclerView is assigned.
            fragment.recyclerView.setRefreshEnabled(false);
            fragment.recyclerView.setLoadMoreEnabled(false);
            fragment.presenter.onRefresh();
        }
    }

    private void setListener() {
        adapter.setOnItemClickListener(this, null);
    }

    @Override
    public void onClickBatCollect() {
        presenter.onClickBatCollect();
    }

    @Override
    public void updateCollectText(String text, int textColor) {

    }

    @Override
    public void refreshAdapterData(Object data) {
        List<CourseListEntity> list;
        try {
            // The cast is unchecked. A value that is not a List throws ClassCastException, which
            // is only logged below, and the old rows stay in place.
            list = (List<CourseListEntity>) data;
            if (dataList == null) {
                dataList = new ArrayList();
            }
            // dataList holds its own copy, which onItemClick uses for the bounds check and the
            // reported course id.
            dataList.clear();
            dataList.addAll(list);
            adapter.setData((List) data);
            adapter.notifyDataSetChanged();
            // Only refresh is re-enabled here. Whether load-more comes back is decided by
            // setHasMoreDate.
            recyclerView.setRefreshEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setModel(int corpusRequest) {

    }

    @Override
    public void onItemLongClick(View view, int position, Object data) {

    }

    @Override
    public int getDataSize() {
        // Returns 0 instead of throwing when the list is null.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // Ignores positions at or past the copied list size. For example, position 5 with 5
        // courses returns without calling the presenter.
        if (position >= dataList.size()) {
            return;
        }
        // Repeated taps within the ClickUtils interval are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (presenter != null) {
            // The presenter receives the position with a null parent and an id of 0. The course id
            // at the same position is then passed to act along with the two label strings.
            presenter.onItemClicked(null, view, position, 0L);
            act("我的浏览", "课程", dataList.get(position).mCourseId);
        }
    }

    @Override
    public void onClickRight() {
        presenter.onClickRight();
    }

    @Override
    public void onClickBatDel() {
        presenter.onClickBatDel();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.recycle_layout;
    }

    @Override
    public String getPageTitle() {
        // The title is the label with the count from getTotal() appended.
        return "课程" + getTotal();
    }

    @Override
    public void setHasMoreDate(boolean isMore) {
        if (recyclerView != null && recyclerView.getLoadMoreFooterView() != null
                && recyclerView.getLoadMoreFooterView() instanceof ListFooterView) {
            ListFooterView footerView = (ListFooterView) recyclerView.getLoadMoreFooterView();
            if (isMore) {
                footerView.setFooterVisibility(View.VISIBLE);
            } else {
                footerView.setFooterVisibility(View.GONE);
            }
            // Load-more follows isMore, and refresh is always turned back on. Nothing happens if
            // the footer is not a ListFooterView.
            recyclerView.setLoadMoreEnabled(isMore);
            recyclerView.setRefreshEnabled(true);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The order matters. The presenter and recyclerView must exist before refreshBody and
        // setListener use them, and start() runs last so its callbacks find a ready adapter.
        presenter = new RecentCoursePresenter(this);
        recyclerView = mContainer.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BuyListAdapter("课程");
        recyclerView.setIAdapter(adapter);
        // Inflated with no parent and hidden until showEmptyView(true) is called.
        emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);
        emptyView.setVisibility(View.GONE);
        recyclerView.addHeaderView(emptyView);
        // Both gestures start disabled. The first data callback turns them on.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        refreshBody();
        setListener();
        presenter.start();
    }

    @Override
    public int getModel() {
        return 0;
    }

    @Override
    public void stopRefresh(int pageNum, boolean flag) {
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setRefreshEnabled(true);
            if (flag) {
                adapter.notifyDataSetChanged();
            }
            if (pageNum != -1) {
                View view = recyclerView.getLoadMoreFooterView();
                if (view instanceof ListFooterView) {
                    ListFooterView loadMoreFooterView = (ListFooterView) view;
                    loadMoreFooterView.finishLoading();
                }
            }
        }
    }

    @Override
    public void notifyItemChanged(int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void isLoadData() {
        if (recyclerView != null) {
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void showEmptyView(boolean isShow) {
        // Does nothing once the fragment is detached.
        if (!isDetached()) {
            if (emptyView != null) {
                if (isShow) {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void disProgressDialog() {

    }

    @Override
    public void onItemChildClick(View v, int position, int operation, Object object) {

    }

    @Override
    public void resetViewState() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void updateDelText(String text, int textColor) {

    }

    @Override
    public int getSelectNum() {
        return 0;
    }

    /**
     * Requires recyclerView to be set. Each listener keeps a reference to this fragment and reads
     * its presenter and recyclerView when it fires.
     */
    public void refreshBody() {
        RefreshDrawableHeaderView headerView = new RefreshDrawableHeaderView(getContext());
        ListFooterView footerView = new ListFooterView(getContext());
        recyclerView.setRefreshHeaderView(headerView);
        recyclerView.setLoadMoreFooterView(footerView);

        recyclerView.setOnLoadMoreListener(new CourseFragment.LoadMoreListener(this));
        recyclerView.setOnRefreshListener(new CourseFragment.RefreshListener(this));
    }

    @Override
    public boolean hasData() {
        // True only when the copied list has at least one item.
        return dataList != null && dataList.size() > 0;
    }

    @Override
    public void batChoiceState(boolean isChoiceMode) {

    }

    @Override
    public void resetRefreshLoadMoreState(boolean stateRefresh) {
        if (recyclerView == null) {
            return;
        }
        // false hides the footer and disables load-more. true re-enables load-more only when the
        // presenter reports more pages, and otherwise leaves it unchanged.
        if (!stateRefresh) {
            setHasMoreDate(false);
        } else {
            if (presenter != null && presenter.hasLoadMoreData()) {
                setHasMoreDate(true);
            }
        }
        // Refresh is set to stateRefresh in both branches.
        recyclerView.setRefreshEnabled(stateRefresh);
    }

    @Override
    public void notifyDataChange() {
        adapter.notifyDataSetChanged();
    }
}
