/*
 * Shows a vertical list of document items held in `books` and hands loading, refresh, clicks and
 * batch actions to a presenter created in initViews, which reports back through the CourseView
 * callbacks. The list instance is shared with MyDocListAdapter and refilled in place, so the
 * adapter and the selection helpers all see the same items. Pull-to-refresh and load-more are
 * locked whenever a request starts (listener callbacks, isLoadData). They are unlocked only by the
 * presenter's reply through stopRefresh, refreshAdapterData, setHasMoreDate or
 * resetRefreshLoadMoreState. initViews must run before any callback, because every other method
 * relies on the recycler view, adapter and presenter it sets.
 */
package com.baidu.chengpian.mydocument.find.fragment.collec;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.adapter.MyDocListAdapter;
import com.baidu.chengpian.mydocument.find.fragment.BaseDocFragment;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.MyDocCollectPresenter;
import com.baidu.chengpian.mydocument.online.presenter.CoursePresenter;
import com.baidu.chengpian.mydocument.online.presenter.CourseView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFenreVikFragment extends BaseDocFragment implements CourseView, IAdapter.OnItemClickListener {

    public CoursePresenter presenter = null;
    public MyDocListAdapter listAdapter;
    /**
     * Cleared and refilled by refreshAdapterData rather than replaced, so it stays the list the
     * adapter was built with.
     */
    public List<WenkuBookItem> books = new ArrayList();
    public IRecyclerView recyclerView;
    public View emptyView;

    public MyFenreVikFragment() {
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.recycle_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The presenter is created first but started only at the end of initViews, after the
        // recycler view, adapter and listeners exist for its callbacks to use.
        this.presenter = new MyDocCollectPresenter(this);
        this.recyclerView = this.mContainer.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.listAdapter = new MyDocListAdapter(this.mContext, this.books);
        this.recyclerView.setIAdapter(this.listAdapter);
        // Inflated without a parent and added as a header, so it scrolls with the list. It stays
        // hidden until showEmptyView(true).
        this.emptyView = this.mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, (ViewGroup) null);
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.addHeaderView(this.emptyView);
        // Both gestures start disabled. Refresh is re-enabled by stopRefresh, refreshAdapterData
        // or setHasMoreDate, and load-more only by setHasMoreDate.
        this.recyclerView.setRefreshEnabled(false);
        this.recyclerView.setLoadMoreEnabled(false);
        // Must follow the findViewById above, since refreshBody dereferences recyclerView.
        refreshBody();
        setListener();
        this.presenter.start();
    }

    /**
     * Installs a ListFooterView as the load-more footer. onLoadMore, stopRefresh and
     * setHasMoreDate act on the footer only when this instanceof check holds.
     */
    public void refreshBody() {
        RefreshDrawableHeaderView headerView = new RefreshDrawableHeaderView(getContext());
        ListFooterView footerView = new ListFooterView(getContext());
        this.recyclerView.setRefreshHeaderView(headerView);
        this.recyclerView.setLoadMoreFooterView(footerView);
        this.recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        this.recyclerView.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * A static nested class that holds the fragment explicitly instead of capturing it implicitly.
     */
    public static class LoadMoreListener implements OnLoadMoreListener {
        public final MyFenreVikFragment fragment;

        public LoadMoreListener(MyFenreVikFragment fragment2) {
            this.fragment = fragment2;
        }

        @Override
        public void onLoadMore() {
            if (this.fragment.recyclerView == null) {
                return;
            }
            View view = this.fragment.recyclerView.getLoadMoreFooterView();
            // With no ListFooterView footer or no presenter, the gesture is ignored and the
            // enabled states stay unchanged.
            if (view != null && (view instanceof ListFooterView) && this.fragment.presenter != null) {
                // Lock both gestures until the presenter reports back
                this.fragment.recyclerView.setRefreshEnabled(false);
                this.fragment.recyclerView.setLoadMoreEnabled(false);
                ((ListFooterView) view).showLoading();
                this.fragment.presenter.loadMoreData();
            }
        }
    }

    public static class RefreshListener implements OnRefreshListener {
        public final MyFenreVikFragment fragment;

        public RefreshListener(MyFenreVikFragment fragment2) {
            this.fragment = fragment2;
        }

        @Override
        public void onRefresh() {
            if (this.fragment.presenter != null) {
                // Locks both gestures, as load-more does, so a refresh and a page load cannot
                // overlap.
                this.fragment.recyclerView.setRefreshEnabled(false);
                this.fragment.recyclerView.setLoadMoreEnabled(false);
                this.fragment.presenter.onRefresh();
            }
        }
    }

    private void setListener() {
        this.listAdapter.setOnItemClickListener(this);
    }

    @Override
    public void stopRefresh(int requestCode, boolean notifyData) {
        if (this.recyclerView != null) {
            this.recyclerView.setRefreshing(false);
            this.recyclerView.setRefreshEnabled(true);
            if (notifyData) {
                this.listAdapter.notifyDataSetChanged();
            }
            if (requestCode != -1) {
                View loadMore = this.recyclerView.getLoadMoreFooterView();
                if (loadMore instanceof ListFooterView) {
                    ((ListFooterView) loadMore).finishLoading();
                }
            }
        }
    }

    @Override
    public void showEmptyView(boolean isShow) {
        // The empty view changes only while the fragment is attached and the view exists.
        // Otherwise the call has no effect.
        if (!isDetached()) {
            if (this.emptyView != null) {
                if (isShow) {
                    if (this.emptyView != null) {
                        this.emptyView.setVisibility(View.VISIBLE);
                    }
                } else if (this.emptyView != null) {
                    this.emptyView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void resetViewState() {
    }

    @Override
    public void disProgressDialog() {
    }

    @Override
    public void isLoadData() {
        // Used to lock both gestures while the presenter loads data on its own.
        if (this.recyclerView != null) {
            this.recyclerView.setRefreshEnabled(false);
            this.recyclerView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void notifyDataChange() {
        this.listAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemChanged(int position) {
        if (this.listAdapter != null) {
            this.listAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void refreshAdapterData(Object adapterData) {
        // A null or non-List argument throws inside the try and is only printed. A non-List leaves
        // `books` untouched, while null throws at addAll after the clear, leaving `books` empty.
        try {
            List list = (List) adapterData;
            if (this.books == null) {
                this.books = new ArrayList();
            }
            this.books.clear();
            this.books.addAll(list);
            this.listAdapter.setData(this.books);
            this.listAdapter.notifyDataSetChanged();
            // Only refresh is unlocked here. Load-more waits for setHasMoreDate.
            this.recyclerView.setRefreshEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setHasMoreDate(boolean isHasMore) {
        // Nothing happens unless the footer is a ListFooterView. Otherwise footer visibility and
        // load-more both follow isHasMore, and refresh is always unlocked.
        if (this.recyclerView != null && this.recyclerView.getLoadMoreFooterView() != null && (this.recyclerView.getLoadMoreFooterView() instanceof ListFooterView)) {
            ListFooterView footerView = (ListFooterView) this.recyclerView.getLoadMoreFooterView();
            if (isHasMore) {
                footerView.setFooterVisibility(View.VISIBLE);
            } else {
                footerView.setFooterVisibility(View.GONE);
            }
            this.recyclerView.setLoadMoreEnabled(isHasMore);
            this.recyclerView.setRefreshEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.presenter != null) {
            this.presenter.onResume();
        }
    }

    @Override
    @Nullable
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onBookItemClick(WenkuBookItem bean, View view, int i) {
    }

    @Override
    public void updateDelText(String text, int selectNum) {
    }

    @Override
    public void onItemLongClick(View view, int i) {
    }

    @Override
    public void onItemClick(View view, int i) {
        // Positions past the end are dropped. With 3 books, i = 3 returns at once.
        if (i >= this.books.size()) {
            return;
        }
        // Ignore repeated clicks in quick succession
        if (!ClickUtils.isFastDoubleClick()) {
            if (this.presenter != null) {
                // The presenter receives a null bean and 0L, so it identifies the item only by
                // position. The act call then records the tapped book's id under two fixed labels.
                this.presenter.onItemClicked(null, view, i, 0L);
                act("我的收藏", "文档", this.books.get(i).mBook.mWkId);
                return;
            }
            return;
        }
    }

    @Override
    public int getModel() {
        return 0;
    }

    @Override
    public void setModel(int model) {
    }

    @Override
    public int getSelectNum() {
        int selectNum = 0;
        if (this.books != null) {
            for (WenkuBookItem bean : this.books) {
                if (bean.isChecked()) {
                    selectNum++;
                }
            }
        }
        return selectNum;
    }

    @Override
    public void onClickRight() {
        this.presenter.onClickRight();
    }

    @Override
    public void onClickBatDel() {
        this.presenter.onClickBatDel();
    }

    @Override
    public boolean hasData() {
        // Treats a null list the same as an empty one.
        if (this.books == null || this.books.size() <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public int getDataSize() {
        if (this.books != null) {
            return this.books.size();
        }
        return 0;
    }

    @Override
    public void batChoiceState(boolean isChecked) {
        // Sets the checked flag on every item but does not notify the adapter, so redrawing is
        // left to the caller.
        if (this.books != null) {
            if (isChecked) {
                for (WenkuBookItem bean : this.books) {
                    bean.setChecked(true);
                }
                return;
            }
            for (WenkuBookItem bean2 : this.books) {
                bean2.setChecked(false);
            }
        }
    }

    @Override
    public void resetRefreshLoadMoreState(boolean isOpReal) {
        if (this.recyclerView != null) {
            if (isOpReal) {
                if (this.presenter != null && this.presenter.hasLoadMoreData()) {
                    setHasMoreDate(true);
                }
            } else {
                setHasMoreDate(false);
            }
            // Runs after setHasMoreDate, which always enables refresh, so for false this line
            // turns refresh back off.
            this.recyclerView.setRefreshEnabled(isOpReal);
        }
    }

    @Override
    public String getPageTitle() {
        return "文档" + getTotal();
    }
}
