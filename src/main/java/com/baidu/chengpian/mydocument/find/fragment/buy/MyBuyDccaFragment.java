/*
 * Shows a list of purchased items in an IRecyclerView and acts as the view side of a
 * CoursePresenter, which this fragment creates as a BuyListPresenterImpl. initViews builds the
 * list, an empty-state header, a refresh header and a load-more footer, wires the listeners and
 * then starts the presenter. Refresh and load-more stay disabled until one of the view callbacks
 * (refreshAdapterData, stopRefresh, setHasMoreDate, resetRefreshLoadMoreState) turns them back on.
 * Each gesture disables both before handing work to the presenter, so a second request cannot
 * start while one is pending. dataList mirrors the adapter's rows for size checks and click
 * bounds.
 */
package com.baidu.chengpian.mydocument.find.fragment.buy;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.adapter.BuyListAdapter;
import com.baidu.chengpian.mydocument.find.fragment.BaseDocFragment;
import com.baidu.chengpian.mydocument.online.presenter.CourseView;
import com.baidu.chengpian.mydocument.online.presenter.CoursePresenter;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;

import com.baidu.chengpian.base.view.adapter.ItemClickCallback;
import presenter.BuyListPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class MyBuyDccaFragment extends BaseDocFragment implements CourseView, ItemClickCallback {

    public View emptyView;
    public BuyListAdapter adapter;
    public CoursePresenter presenter = null;
    public IRecyclerView recyclerView;
    /**
     * Starts as an empty list so hasData, getDataSize and the click bounds check work before any
     * data arrives.
     */
    public List<Object> dataList = new ArrayList<>();

    @Override
    public int getLayoutResourceId() {
        return R.layout.recycle_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The presenter is created first because the refresh and load-more listeners and onResume
        // read it.
        presenter = new BuyListPresenterImpl(this, title);
        recyclerView = mContainer.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BuyListAdapter(title);
        recyclerView.setIAdapter(adapter);
        // Inflated with no parent and added as a list header, so the empty message scrolls with
        // the list; it stays hidden until showEmptyView(true).
        emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);
        emptyView.setVisibility(View.GONE);
        recyclerView.addHeaderView(emptyView);
        // Both gestures start disabled, so the user cannot pull or page before the first load is
        // answered.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // refreshBody dereferences recyclerView, so it must follow the findViewById above;
        // presenter.start comes last so every view and listener already exists.
        refreshBody();
        setListener();
        presenter.start();
    }

    private void setListener() {
        adapter.setOnItemClickListener(this, null);
    }

    @Override
    public void stopRefresh(int err, boolean dataChange) {
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setRefreshEnabled(true);
            if (dataChange)
                adapter.notifyDataSetChanged();
            // An err of -1 leaves the footer untouched; any other value ends its loading state.
            // Refresh is re-enabled in both cases.
            if (err != -1) {
                View footerView = recyclerView.getLoadMoreFooterView();
                if (footerView instanceof ListFooterView) {
                    ((ListFooterView) footerView).finishLoading();
                }
            }
        }
    }

    //刷新适配器数据源
    @Override
    public void refreshAdapterData(Object data) {
        try {
            // A value that is not an ArrayList throws here, before clear, so the old rows and the
            // disabled refresh state are kept.
            ArrayList list = (ArrayList) data;
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            dataList.clear();
            // dataList holds its own copy for hasData, getDataSize and the bounds check in
            // onItemClick, while the adapter is given the list object itself.
            dataList.addAll(list);
            adapter.setData(list);
            adapter.notifyDataSetChanged();
            recyclerView.setRefreshEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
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
    public void showEmptyView(final boolean isEmpty) {
        // Once the fragment is detached the call is ignored and the empty view keeps its last
        // visibility.
        if (!isDetached()) {
            if (emptyView != null) {
                if (isEmpty) {
                    if (emptyView != null)
                        emptyView.setVisibility(View.VISIBLE);
                } else {
                    if (emptyView != null)
                        emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void notifyItemChanged(int pos) {
        if (adapter != null)
            adapter.notifyItemChanged(pos);
    }

    @Override
    public boolean hasData() {
        if (dataList != null && dataList.size() > 0)
            return true;
        return false;
    }

    @Override
    public void onItemClick(View v, int position, Object item) {
        // The adapter can report a position past the mirrored data; with 3 items, position 3 is
        // dropped. The item argument is not used, and the presenter gets a null parent, the
        // position and an id of 0.
        if (position >= dataList.size())
            return;

        // Rapid repeat taps are dropped, so the presenter sees only the first click.
        if (ClickUtils.isFastClick())
            return;

        if (presenter != null)
            presenter.onItemClicked(null, v, position, 0L);
    }

    @Override
    public void onItemChildClick(View v, int position, int subPos, Object item) {
    }

    @Override
    public void onItemLongClick(View view, int position, Object item) {
        // The debounce result is discarded, so a long press has no effect beyond that call.
        ClickUtils2.isFastClick(1000);
    }

    @Override
    public void setHasMoreDate(boolean hasMore) {
        // This does nothing unless the footer is a ListFooterView. When it is, hasMore=false hides
        // the footer and disables paging, and refresh is turned back on either way.
        if (null != recyclerView && null != recyclerView.getLoadMoreFooterView()) {
            View footerView = recyclerView.getLoadMoreFooterView();
            if (footerView instanceof ListFooterView) {
                ListFooterView footer = (ListFooterView) footerView;
                if (hasMore) {
                    footer.setFooterVisibility(View.VISIBLE);
                } else {
                    footer.setFooterVisibility(View.GONE);
                }
                recyclerView.setLoadMoreEnabled(hasMore);
                recyclerView.setRefreshEnabled(true);
            }
        }
    }

    @Override
    public void setModel(int pos) {
    }

    @Override
    public void onClickRight() {
        // There is no null check here, so this relies on initViews having run.
        presenter.onClickRight();
    }

    @Override
    public void onClickBatDel() {
        presenter.onClickBatDel();
    }

    @Override
    public void batChoiceState(boolean isBatChoicstate) {
    }

    @Override
    public int getModel() {
        return 0;
    }

    @Override
    public void disProgressDialog() {
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void resetViewState() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // The presenter is still null if the fragment resumes before initViews.
            presenter.onResume();
        }
    }

    @Override
    public void updateDelText(final String s, final int i) {
    }

    @Override
    public int getSelectNum() {
        return 0;
    }

    /**
     * purpose: 刷新控件初始化
     *
     * @return void
     */
    public void refreshBody() {
        RefreshDrawableHeaderView refreshHeaderView = new RefreshDrawableHeaderView(getContext());
        ListFooterView listFooterView = new ListFooterView(getContext());
        recyclerView.setRefreshHeaderView(refreshHeaderView);
        recyclerView.setLoadMoreFooterView(listFooterView);
        // The listeners are inner classes that read presenter and recyclerView when a gesture
        // fires, not when they are registered.
        recyclerView.setOnLoadMoreListener(new LoadMoreListener());
        recyclerView.setOnRefreshListener(new RefreshListener());
    }

    private class LoadMoreListener implements OnLoadMoreListener {

        @Override
        public void onLoadMore() {
            if (recyclerView == null)
                return;

            View footerView = recyclerView.getLoadMoreFooterView();
            // Both gestures are disabled before the request and the footer spinner is shown;
            // stopRefresh or setHasMoreDate later re-enables them.
            if (footerView != null && footerView instanceof ListFooterView) {
                if (presenter != null) {
                    recyclerView.setRefreshEnabled(false);
                    recyclerView.setLoadMoreEnabled(false);
                    ((ListFooterView) footerView).showLoading();
                    presenter.loadMoreData();
                }
            }
        }
    }

    private class RefreshListener implements OnRefreshListener {

        @Override
        public void onRefresh() {
            if (presenter != null) {
                // recyclerView is not null-checked, since this listener is only registered after
                // recyclerView has been assigned.
                recyclerView.setRefreshEnabled(false);
                recyclerView.setLoadMoreEnabled(false);
                presenter.onRefresh();
            }
        }
    }

    @Override
    public void resetRefreshLoadMoreState(boolean enable) {
        if (recyclerView == null)
            return;
        // enable=false hides the footer and stops paging. enable=true shows it only if the
        // presenter reports more data; if the presenter reports none, the paging state is left as
        // it was.
        if (!enable) {
            setHasMoreDate(false);
        } else {
            if (presenter != null && presenter.hasLoadMoreData()) {
                setHasMoreDate(true);
            }
        }
        recyclerView.setRefreshEnabled(enable);
    }

    @Override
    public void notifyDataChange() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getDataSize(){
        // Returns 0 when dataList is null, which avoids a null dereference.
        if(null!=dataList)
            return dataList.size();
        return 0;
    }

}
