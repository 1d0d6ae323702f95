/*
 * Shows a user's collected documents in a pull-to-refresh, load-more list and acts as the view
 * side of a presenter pair. initViews builds the list, adds its header, footer and listeners, then
 * starts a MyDocCollectPresenter, which sends results back through refreshAdapterData,
 * stopRefresh, setHasMoreDate and showEmptyView. docList is the shared item list: the adapter
 * displays it, and its checked flags carry the batch-selection state read by getSelectNum,
 * batChoiceState and onItemSelected. Several callbacks cast the parent fragment to
 * MyCollectFragment, so the fragment must be hosted by one. Refresh and load-more are switched off
 * while a request runs and switched back on when results or stop signals arrive.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CoursePresenter;
import com.baidu.chengpian.mydocument.online.presenter.CourseView;
import com.baidu.chengpian.mydocument.online.presenter.MyDocCollectPresenter;
import com.baidu.chengpian.mydocument.online.view.adapter.DocListAdapter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;

import java.util.ArrayList;
import java.util.List;

public class FenreVikFragment extends BaseFragment implements CourseView, IAdapter.OnItemClickListener {
    public IRecyclerView recyclerView;
    public DocListAdapter adapter;
    public View emptyView;
    /**
     * Stays null until initViews, which is why most callbacks check it before use.
     */
    public CoursePresenter presenter = null;
    /**
     * Cleared and refilled in place by refreshAdapterData; the adapter is built over this same
     * list in initViews.
     */
    public List<WenkuBookItem> docList = new ArrayList<>();

    // 0: 普通模式, 1: 批量选择模式
    public int model = 0;

    /**
     * 变更导航打勾状态
     */
    private void changeTitleCheckBox(boolean isSelected){
        ((MyCollectFragment)getParentFragment()).changeTitleAllCheckBox(isSelected);
    }

    /**
     * 设置列表项的点击事件
     */
    private void setListener() {
        // The fragment itself receives item clicks, selections and long clicks from the adapter.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void refreshAdapterData(Object object) {
        // The cast is unchecked, so a non-list argument throws before clear() runs and the old
        // items stay; any exception is only printed.
        try {
            List<WenkuBookItem> data = (List<WenkuBookItem>) object;
            if (docList == null) {
                docList = new ArrayList<>();
            }
            docList.clear();
            docList.addAll(data);
            adapter.setData(docList);
            adapter.notifyDataSetChanged();
            // Pull-to-refresh starts disabled in initViews and is turned on once data has arrived.
            recyclerView.setRefreshEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setModel(int model) {
        this.model = model;
    }

    @Override
    public void onItemLongClick(View view, int pos) {
        // A long click within 1000 ms of the previous one is dropped, and only normal mode (model
        // 0) passes it to the presenter.
        if (ClickUtils2.isFastClick(1000)) {
            return;
        }
        if (model == 0) {
            if (presenter != null) {
                presenter.onItemLongClicked(null, view, pos, 0L);
            }
        }
    }

    @Override
    public int getDataSize() {
        if (docList != null) {
            return docList.size();
        }
        return 0;    }

    @Override
    public void onClickRight() {
        presenter.onClickRight();
    }

    @Override
    public void onClickBatDel() {
        presenter.onClickBatDel();
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Static accessor that the inner listener classes use to reach the list.
     */
    public static IRecyclerView getRecyclerView(FenreVikFragment fragment) {
        return fragment.recyclerView;
    }

    @Override
    public void onItemSelected(View view, int pos) {
        // A position past the end of docList is ignored, so docList.get below cannot go out of
        // range.
        if (pos >= docList.size()) {
            return;
        }
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (presenter != null) {
            // The presenter handles the click first; in batch mode the item's checked flag is read
            // afterwards.
            presenter.onItemClicked(null, view, pos, 0L);
        }
        if (model == 1) {
            WenkuBookItem docData = docList.get(pos);
            if (!docData.isChecked()) {
                changeTitleCheckBox(false);
            } else {
                // Counts checked items from the start and stops at the first unchecked one, so
                // count equals the size only when every item is checked. For example, checked,
                // checked, unchecked gives count 2 of 3, and the title checkbox is not ticked.
                int count = 0;
                for (WenkuBookItem item : docList) {
                    if (item.isChecked()) {
                        count++;
                    } else {
                        break;
                    }
                }
                if (count == docList.size()) {
                    changeTitleCheckBox(true);
                }
            }
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.collect_doclist_layout;
    }

    @Override
    public String getPageTitle() {
        return "文档";
    }

    @Override
    public void setHasMoreDate(boolean hasMoreDate) {
        // Does nothing unless the footer is a ListFooterView; otherwise the footer is shown only
        // when more data exists.
        if (recyclerView != null && recyclerView.getLoadMoreFooterView() != null &&
                recyclerView.getLoadMoreFooterView() instanceof ListFooterView) {
            ListFooterView listFooterView = (ListFooterView) recyclerView.getLoadMoreFooterView();
            if (hasMoreDate) {
                listFooterView.setFooterVisibility(View.VISIBLE);
            } else {
                listFooterView.setFooterVisibility(View.GONE);
            }
            // Load-more is enabled exactly when more data exists.
            recyclerView.setLoadMoreEnabled(hasMoreDate);
            recyclerView.setRefreshEnabled(true);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The presenter is created before the list is set up but started last, so callbacks it
        // triggers find the views ready.
        presenter = new MyDocCollectPresenter(this);
        recyclerView = (IRecyclerView) mContainer.findViewById(R.id.doclist_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DocListAdapter(mContext, docList, this);
        recyclerView.setIAdapter(adapter);
        // The empty view is added as a list header and stays hidden until showEmptyView reveals
        // it.
        emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);
        emptyView.setVisibility(View.GONE);
        recyclerView.addHeaderView(emptyView);
        // Both gestures stay off until the first data or stop signal enables them.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // refreshBody needs recyclerView to be assigned, so it must follow findViewById.
        refreshBody();
        setListener();
        presenter.start();
    }

    @Override
    public int getModel() {
        return model;
    }

    @Override
    public void stopRefresh(int loadMore, boolean setAdapter) {
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setRefreshEnabled(true);
            if (setAdapter) {
                adapter.notifyDataSetChanged();
            }
            if (loadMore != -1) {
                View footerView = recyclerView.getLoadMoreFooterView();
                if (footerView instanceof ListFooterView) {
                    ListFooterView listFooterView = (ListFooterView) footerView;
                    listFooterView.finishLoading();
                }
            }
        }
    }

    @Override
    public void notifyItemChanged(int pos) {
        if (adapter != null) {
            adapter.notifyItemChanged(pos);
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
    public void onBookItemClick(WenkuBookItem bookItem, View view, int pos) {

    }

    @Override
    public void showEmptyView(boolean isAll) {
        // Returns early after detachment, or before initViews has created the empty view.
        if (isDetached() || emptyView == null) {
            return;
        }
        MyCollectFragment parentFragment = (MyCollectFragment) getParentFragment();
        // The parent's mode decides whether the right title area is toggled; in any mode other
        // than 0 only the empty view changes.
        int modle = parentFragment.currentModel;

        if (isAll) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (modle == 0) {
                parentFragment.hideRightTitleLayout(false);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            if (modle == 0) {
                parentFragment.hideRightTitleLayout(true);
            }
        }
    }

    @Override
    public void disProgressDialog() {
        ((MyCollectFragment) this.getParentFragment()).disProgressDialog();
    }

    @Override
    public void resetViewState() {
        MyCollectFragment collectFragment = (MyCollectFragment) getParentFragment();
        // This local shadows the field and reads the parent's current mode, not this fragment's.
        int model = collectFragment.currentModel;
        if (model == 0) {
            collectFragment.resetViewState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void updateDelText(String text, int num) {
        ((MyCollectFragment) getParentFragment()).updateDelText(text, num);
    }

    public void refreshBody() {
        // Builds a new header and footer on each call and wires both listeners to this fragment.
        RefreshDrawableHeaderView refreshDrawableHeaderView = new RefreshDrawableHeaderView(getContext());
        ListFooterView listFooterView = new ListFooterView(getContext());
        recyclerView.setRefreshHeaderView(refreshDrawableHeaderView);
        recyclerView.setLoadMoreFooterView(listFooterView);
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public int getSelectNum() {
        // Counts every checked item in the whole list, unlike the prefix count in onItemSelected.
        int result = 0;
        if (docList != null) {
            for (WenkuBookItem item : docList) {
                if (item.isChecked()) {
                    result++;
                }
            }
        }
        return result;
    }

    @Override
    public boolean hasData() {
        return docList != null && docList.size() > 0 ? true : false;
    }

    @Override
    public void batChoiceState(boolean checked) {
        // Only sets the flags; it does not notify the adapter.
        if (docList != null) {
            if (checked) {
                for (WenkuBookItem item : docList) {
                    item.setChecked(true);
                }
            } else {
                for (WenkuBookItem item : docList) {
                    item.setChecked(false);
                }
            }
        }
    }

    @Override
    public void resetRefreshLoadMoreState(boolean isRefresh) {
        if (recyclerView == null) {
            return;
        }
        // With false, the footer is hidden and load-more is turned off. With true, load-more is
        // turned back on only when the presenter reports more data. Refresh is then enabled to
        // match isRefresh.
        if (!isRefresh) {
            setHasMoreDate(false);
        } else {
            if (presenter != null && presenter.hasLoadMoreData()) {
                setHasMoreDate(true);
            }
        }
        recyclerView.setRefreshEnabled(isRefresh);
    }

    @Override
    public void notifyDataChange() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds an explicit fragment reference and reaches its fields through the static accessors.
     */
    class LoadMoreListener implements OnLoadMoreListener {

        private final FenreVikFragment fragment;

        LoadMoreListener(FenreVikFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            if (getRecyclerView(fragment) == null) {
                return;
            }
            View footerView = getRecyclerView(fragment).getLoadMoreFooterView();
            // Both gestures are switched off so a refresh cannot start during the load; the footer
            // keeps showing loading until stopRefresh finishes it.
            if (footerView != null && footerView instanceof ListFooterView && getPresenter(fragment) != null) {
                getRecyclerView(fragment).setRefreshEnabled(false);
                getRecyclerView(fragment).setLoadMoreEnabled(false);
                ListFooterView listFooterView = (ListFooterView) footerView;
                listFooterView.showLoading();
                getPresenter(fragment).loadMoreData();
            }
        }
    }

    public static CoursePresenter getPresenter(FenreVikFragment fragment) {
        return fragment.presenter;
    }

    class RefreshListener implements OnRefreshListener {

        private final FenreVikFragment fragment;

        RefreshListener(FenreVikFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            // Disables both gestures before asking the presenter to reload; they come back on
            // through stopRefresh, refreshAdapterData or setHasMoreDate.
            if (getPresenter(fragment) != null) {
                getRecyclerView(fragment).setRefreshEnabled(false);
                getRecyclerView(fragment).setLoadMoreEnabled(false);
                getPresenter(fragment).onRefresh();

            }
        }
    }
}
