/*
 * Fragment that lists recent documents in an IRecyclerView and serves as the CorpusView for a
 * MyDocRecentPresenter. initViews builds the list, adapter, hidden empty header and
 * refresh/load-more widgets, then starts the presenter. State changes arrive through callbacks
 * such as refreshAdapterData, stopRefresh, setHasMoreDate and showEmptyView. bookItems is the one
 * list shared with the adapter, and item clicks index into it. Pull-to-refresh and load-more stay
 * off until data arrives or a refresh finishes.
 */
package com.baidu.chengpian.mydocument.find.fragment.recent;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.adapter.MyDocListAdapter;
import com.baidu.chengpian.mydocument.find.fragment.BaseDocFragment;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusPresenter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusView;
import com.baidu.chengpian.mydocument.online.presenter.MyDocRecentPresenter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近文档
 */
public class DocFragment extends BaseDocFragment implements CorpusView, IAdapter.OnItemClickListener {
    public IRecyclerView recyclerView;
    public MyDocListAdapter adapter;
    public View emptyView;
    public CorpusPresenter presenter = null;
    /**
     * The adapter is constructed with this same instance and later handed it again by setData, so
     * it must be refilled in place rather than replaced.
     */
    public List<WenkuBookItem> bookItems = new ArrayList<>();

    /**
     * Static accessors that take the fragment as an argument; both return null until initViews has
     * run.
     */
    public static IRecyclerView getRecyclerView(DocFragment fragment) {
        return fragment.recyclerView;
    }

    public static CorpusPresenter getPresenter(DocFragment fragment) {
        return fragment.presenter;
    }

    private void setListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickBatCollect() {
        presenter.onClickBatCollect();
    }

    @Override
    public void updateCollectText(String text, int state) {

    }

    @Override
    public void refreshAdapterData(Object data) {
        try {
            // The cast checks only that data is a List; element types are not verified, and any
            // exception in this block is printed and swallowed.
            List<WenkuBookItem> list = (List<WenkuBookItem>) data;
            if (bookItems == null) {
                bookItems = new ArrayList<>();
            }
            // Clearing and refilling keeps the instance the adapter already holds, so the adapter
            // and onItemClick keep seeing the same list.
            bookItems.clear();
            bookItems.addAll(list);
            adapter.setData(bookItems);
            adapter.notifyDataSetChanged();
            // Refresh is re-enabled here because initViews and isLoadData switch it off until data
            // is shown.
            recyclerView.setRefreshEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setModel(int model) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public int getDataSize() {
        return bookItems != null ? bookItems.size() : 0;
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
    public void onItemClick(View v, int pos) {
        // Positions at or past the end are ignored, e.g. pos 5 when five items are loaded.
        if (pos >= bookItems.size()) {
            return;
        }
        // Clicks that ClickUtils reports as a fast double click are dropped, so one tap opens one
        // document.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        if (presenter != null) {
            // The presenter gets a null item and 0 as its last argument; the act call records the
            // clicked item's mWkId.
            presenter.onItemClicked(null, v, pos, 0);
            act("我的浏览", "文档", bookItems.get(pos).mBook.mWkId);
        }
    }

    @Override
    public int getLayoutResourceId() {

        return R.layout.recycle_layout;
    }

    @Override
    public String getPageTitle() {
        // The tab label is the fixed word followed by whatever getTotal returns.
        return "文档" + getTotal();
    }

    /**
     * @param hasMore 是否有加载更多数据
     */
    @Override
    public void setHasMoreDate(boolean hasMore) {
        // Nothing changes unless the footer is a ListFooterView, which refreshBody installs.
        if (recyclerView != null && recyclerView.getLoadMoreFooterView() != null
                && recyclerView.getLoadMoreFooterView() instanceof ListFooterView) {
            ListFooterView footerView = (ListFooterView) recyclerView.getLoadMoreFooterView();
            if (hasMore) {
                footerView.setFooterVisibility(View.VISIBLE);
            } else {
                footerView.setFooterVisibility(View.GONE);
            }

            // Load-more follows hasMore, while refresh is always switched back on.
            recyclerView.setLoadMoreEnabled(hasMore);
            recyclerView.setRefreshEnabled(true);
        }

    }

    @Override
    public void initViews() {
        super.initViews();

        // The presenter must exist before presenter.start at the end of this method.
        presenter = new MyDocRecentPresenter(this);

        recyclerView = (IRecyclerView) mContainer.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyDocListAdapter(mContext, bookItems);
        recyclerView.setIAdapter(adapter);
        // Inflated without a parent and added as a list header, so it scrolls with the list and
        // stays hidden until showEmptyView(true).
        emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);
        emptyView.setVisibility(View.GONE);
        recyclerView.addHeaderView(emptyView);
        // Both gestures start disabled; refreshAdapterData, stopRefresh and setHasMoreDate enable
        // them later.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        // Must run after recyclerView is assigned above, since refreshBody configures it.
        refreshBody();

        // The click listener is attached before the presenter starts loading.
        setListener();
        presenter.start();
    }

    @Override
    public int getModel() {

        return 0;
    }

    @Override
    public void stopRefresh(int pageIndex, boolean hasData) {
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setRefreshEnabled(true);

            if (hasData) {
                adapter.notifyDataSetChanged();
            }
            // A pageIndex of -1 skips finishing the footer's loading state; any other value ends
            // it.
            if (pageIndex != -1) {
                View view = recyclerView.getLoadMoreFooterView();
                if (view instanceof ListFooterView) {
                    ((ListFooterView) view).finishLoading();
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
        // Called while data loads, disabling both gestures so no second request starts.
        if (recyclerView != null) {
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onItemRightBtnClick(WenkuBookItem item, View v, int pos) {

    }

    @Override
    public void showEmptyView(boolean show) {
        // Skipped when the fragment is detached.
        if (isDetached()) {
            return;
        }
        if (emptyView != null) {
            if (show) {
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

    @Override
    public void disProgressDialog() {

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
    public void updateDelText(String text, int state) {

    }

    @Override
    public int getSelectNum() {

        return 0;
    }

    public void refreshBody() {
        RefreshDrawableHeaderView refreshDrawableHeaderView = new RefreshDrawableHeaderView(getContext());
        ListFooterView footerView = new ListFooterView(getContext());
        recyclerView.setRefreshHeaderView(refreshDrawableHeaderView);
        recyclerView.setLoadMoreFooterView(footerView);
        // Both listeners receive this fragment and can reach its list and presenter through the
        // static accessors.
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public boolean hasData() {
        if (bookItems != null && bookItems.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void batChoiceState(boolean batchOpen) {
        if (bookItems != null) {
            // True marks every loaded item as checked; false unchecks all of them.
            if (batchOpen) {
                for (WenkuBookItem item : bookItems) {
                    item.setChecked(true);
                }
            } else {
                for (WenkuBookItem item : bookItems) {
                    item.setChecked(false);
                }
            }
        }
    }

    @Override
    public void resetRefreshLoadMoreState(boolean canRefresh) {
        if (recyclerView == null) {
            return;
        }
        // Order matters: setHasMoreDate always turns refresh on, so the final
        // setRefreshEnabled(canRefresh) below is what leaves it off when canRefresh is false. With
        // canRefresh true and no more data, the load-more state is left as it was.
        if (!canRefresh) {
            setHasMoreDate(false);
        } else if (presenter != null && presenter.hasLoadMoreData()) {
            setHasMoreDate(true);
        }
        recyclerView.setRefreshEnabled(canRefresh);
    }

    @Override
    public void notifyDataChange() {
        // Requires initViews to have created the adapter.
        adapter.notifyDataSetChanged();
    }
}
