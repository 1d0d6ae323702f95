/*
 * Shows a tab of works items in a three-column waterfall list with a load-more footer, built on a
 * base tab fragment that supplies the presenter, context, empty view and statistics hooks.
 * refreshData loads a fresh list through InitialFetchCallback, which replaces the adapter
 * contents. Scrolling to the end fires LoadMoreListener, and LoadMoreFetchCallback appends the
 * next page. Both paths finish by recomputing the footer from the adapter data and
 * presenter.hasMore(). refreshDataIfNeed compares a newer list with the shown one and either
 * patches rows in place or reloads from the top. Clicks open an item's detail URL, and a delete
 * from the long-click dialog removes that row.
 */
package com.baidu.cpnewworks.fragment;

import android.text.TextUtils;
import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.h5module.view.widget.CpWorkItemDialog;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpnewworks.OnFetchDataListener;
import com.baidu.cpnewworks.adapter.MyGoodsListAdapter;
import com.baidu.cpnewworks.entity.WorksItemHolder;
import com.baidu.cpnewworks.entity.WorksListEntity;

import app.account.ServiceRegistry;
import component.toolkit.utils.toast.WenkuToast;
import app.util5.TaskExecutor2;

import java.util.ArrayList;
import java.util.List;

public class MyWorksGoodsFragment extends MyWorksBaseTabFragment {

    public static final String TAG = "MyWorksGoodsFragment";

    /**
     * Stays null until setupRecyclerView succeeds, so every method that uses it checks for null
     * first.
     */
    private MyGoodsListAdapter goodsAdapter;
    /**
     * Also null before setupRecyclerView; the footer's refreshing state is what keeps load-more
     * requests from overlapping.
     */
    private ListFooterView footerView;


    public MyWorksGoodsFragment() {
    }

    /**
     * Stores the tab and selected sub-tab in base-class fields; setupRecyclerView later hands the
     * sub-tab to the adapter. The no-argument constructor leaves both unset.
     */
    public MyWorksGoodsFragment(NewMyWorksTagEntity homeTabBean, NewMyWorksTagEntity.TagChildEntity currSelectedSubTab) {
        super();
        this.mHomeTabBean = homeTabBean;
        this.mCurrSelectedSubTab = currSelectedSubTab;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void setupRecyclerView() {
        try {
            goodsAdapter = new MyGoodsListAdapter(mContext, mCurrSelectedSubTab);
            mIRecyclerView.setIAdapter(goodsAdapter);

            // Three columns, from the base class's waterfall layout manager.
            mIRecyclerView.setLayoutManager(getWaterFallLayoutLayoutManager(3));
            mIRecyclerView.setItemAnimator(null);

            footerView = new ListFooterView(mContext);
            footerView.setLoadingText("正在加载...");
            // The footer starts hidden; it becomes visible when a load-more starts or when
            // applyFooterState finds data.
            footerView.toSetVisibility(View.GONE);

            mIRecyclerView.setLoadMoreFooterView(footerView);
            mIRecyclerView.setClipToPadding(false);
            mIRecyclerView.setHasFixedSize(true);
            // Pull-to-refresh is off, so new data arrives only through refreshData, load-more and
            // refreshDataIfNeed.
            mIRecyclerView.setRefreshEnabled(false);
            mIRecyclerView.setLoadMoreEnabled(true);
            mIRecyclerView.setOnLoadMoreListener(new LoadMoreListener(this));

            // An exception anywhere above is swallowed, which can leave the adapter or footer null
            // for the rest of the fragment's life.
            bindItemClickListener();
        } catch (Exception e) {
        }
    }


    @Override
    public void updateRefreshFooter(boolean show) {
        // Only a true argument acts, and it hides the footer; false changes nothing.
        if (footerView != null && show) {
            footerView.toSetVisibility(View.GONE);
        }
    }

    @Override
    public int getListItemCount() {
        return goodsAdapter != null ? goodsAdapter.getItemCount() : 0;
    }

    private void bindItemClickListener() {
        if (goodsAdapter != null) {
            goodsAdapter.setOnItemClickListener(new ItemClickListener(this));
        }
    }



    /**
     * Requests the next page through presenter.loadMore; LoadMoreFetchCallback appends the result
     * instead of replacing the list.
     */
    private void loadFirstPage() {
        getPresenter().loadMore(new LoadMoreFetchCallback(this));
    }

    @Override
    public void refreshData() {
        // InitialFetchCallback replaces the whole adapter list with the result.
        getPresenter().load(true, new InitialFetchCallback(this));
    }

    @Override
    public void clearPollingTasks() {

    }

    @Override
    public void removeBatchPollingTask() {

    }

    @Override
    public void batchUpdateItems(WorksListEntity.DataBean currPageWorksInfos) {

    }

    @Override
    public void refreshDataIfNeed(List<WorksItemHolder> worksItemHolderList) {
        // Nothing happens while mIsFirstCompareRefresh is set, before the adapter exists, or when
        // the new list is null or empty.
        if (!mIsFirstCompareRefresh && goodsAdapter != null && worksItemHolderList != null && !worksItemHolderList.isEmpty()) {
            List<WorksItemHolder> oldList = goodsAdapter.getData();
            // With nothing shown yet there is nothing to compare, so the list is reloaded from the
            // top.
            if (oldList == null || oldList.isEmpty()) {
                scrollToTop();
                refreshData();
                return;
            }
            try {
                // Only the first 60 items are compared
                int oldSize = oldList.size();
                int newSize = worksItemHolderList.size();
                int minSize = Math.min(oldSize, newSize);
                // For example, 80 shown and 45 new items compares 45 positions, while 100 and 100
                // compares only 60.
                minSize = Math.min(minSize, 60);

                for (int i = 0; i < minSize; i++) {
                    WorksItemHolder oldItem = oldList.get(i);
                    WorksItemHolder newItem = worksItemHolderList.get(i);

                    if (oldItem != null && newItem != null) {
                        Object oldEntity = oldItem.getWorksEntity();
                        Object newEntity = newItem.getWorksEntity();

                        if (oldEntity instanceof WorksListEntity.ListEntity && newEntity instanceof WorksListEntity.ListEntity) {
                            WorksListEntity.ListEntity oldWorks = (WorksListEntity.ListEntity) oldEntity;
                            WorksListEntity.ListEntity newWorks = (WorksListEntity.ListEntity) newEntity;

                            if (oldWorks != null && newWorks != null) {
                                // A different doc id at the same position means the order changed,
                                // so the remaining rows are skipped and the whole list is
                                // reloaded.
                                if (!TextUtils.equals(oldWorks.showDocId, newWorks.showDocId)) {
                                    scrollToTop();
                                    refreshData();
                                    return;
                                }

                                // A changed item is written into the list returned by getData and
                                // only that row is redrawn, which keeps the scroll position.
                                boolean isChanged = checkDataIsChanged(oldWorks, newWorks);
                                if (isChanged) {
                                    try {
                                        oldList.set(i, newItem);
                                        goodsAdapter.notifyItemChanged(i);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs only when the loop ends without a full reload.
                updateEmptyView(goodsAdapter.isEmpty());
            } catch (Exception e) {
                LogUtils2.error(TAG, "对比刷新数据异常: " + e.getMessage());
            }
        }
    }

    private void applyFooterState(boolean isSuccess) {
        if (mIRecyclerView == null || footerView == null || goodsAdapter == null) {
            return;
        }
        if (mContext == null || mContext.isFinishing()) {
            return;
        }

        // Example: with 10 items and hasMore true, load-more stays enabled and the footer shows
        // the pull-up prompt; with hasMore false its text is empty; with no items the footer is
        // hidden and load-more is off.
        boolean dataEmpty = goodsAdapter.getData().isEmpty();
        boolean hasMore = !dataEmpty && getPresenter().hasMore();
        mIRecyclerView.setLoadMoreEnabled(hasMore);
        footerView.toSetVisibility(dataEmpty ? View.GONE : View.VISIBLE);

        if (isSuccess) {
            footerView.onComplete();
            footerView.setText(hasMore ? "上拉加载更多..." : "");
        } else {
            // On failure the footer shows the network error text, while load-more enablement still
            // follows hasMore above.
            footerView.onError();
            footerView.setText(mContext.getString(R.string.net_unable_loadmore));
        }
    }

    private void postDelayedRefresh(final boolean isSuccess, long delayMillis) {
        // Runs later on TaskExecutor2; applyFooterState rechecks the views and whether the
        // activity is finishing, because the fragment may be gone by then.
        TaskExecutor2.postDelayed(() -> setFooterState(isSuccess), delayMillis);
    }

    private void setFooterState(boolean isSuccess) {
        applyFooterState(isSuccess);
    }

    class InitialFetchCallback implements OnFetchDataListener {
        MyWorksGoodsFragment owner;

        public InitialFetchCallback(MyWorksGoodsFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onSuccess(int requestCode, Object data) {
            // Set before any data handling, in both outcomes, so the base class sees the load as
            // finished even when the result is empty.
            owner.mHasDataLoadFinish = true;
            owner.hideCommonLoading();

            if (data != null) {
                List<WorksItemHolder> worksItemHolderList = owner.getPresenter().toEntities(data);
                // A null or empty result clears the adapter to a new empty list and shows the
                // empty view; without an adapter the empty view is shown anyway.
                if (worksItemHolderList == null || worksItemHolderList.isEmpty() || owner.goodsAdapter == null) {
                    if (owner.goodsAdapter != null) {
                        owner.goodsAdapter.setData(new ArrayList<>());
                    }
                    owner.updateEmptyView(true);
                } else {
                    owner.updateEmptyView(false);
                    owner.goodsAdapter.setData(worksItemHolderList);
                }
            } else {
                owner.updateEmptyView(true);
            }

            // Updated at once here, while the load-more path waits 300 ms.
            owner.setFooterState(true);
            owner.statisticsPageShow();
        }

        @Override
        public void onFailure(int requestCode, String errorMessage) {
            owner.mHasDataLoadFinish = true;
            owner.hideCommonLoading();
            owner.updateEmptyView(owner.goodsAdapter == null || owner.goodsAdapter.isEmpty());
            owner.setFooterState(false);
            owner.statisticsPageShow();
        }
    }

    class LoadMoreFetchCallback implements OnFetchDataListener {
        MyWorksGoodsFragment owner;

        public LoadMoreFetchCallback(MyWorksGoodsFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onSuccess(int requestCode, Object data) {
            if (data != null) {
                List<WorksItemHolder> worksItemHolderList = owner.getPresenter().toEntities(data);
                // An empty page appends nothing, but the footer is still recomputed, so with
                // hasMore false load-more turns off.
                if (worksItemHolderList != null && !worksItemHolderList.isEmpty() && owner.goodsAdapter != null) {
                    owner.goodsAdapter.addData(worksItemHolderList);
                }
            }
            owner.postDelayedRefresh(true, 300);
        }

        @Override
        public void onFailure(int requestCode, String errorMessage) {
            // Failure updates the footer at once, with no delay.
            owner.setFooterState(false);
        }
    }

    static class LoadMoreListener implements OnLoadMoreListener {
        MyWorksGoodsFragment owner;

        public LoadMoreListener(MyWorksGoodsFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onLoadMore() {
            // While the footer reports refreshing, further triggers are ignored, so a running load
            // is not requested again.
            if (owner.footerView != null && !owner.footerView.isRefreshing()) {
                owner.footerView.toSetVisibility(View.VISIBLE);
                owner.footerView.onStart();
                owner.loadFirstPage();
            }
        }
    }

    static class ItemClickListener implements MyGoodsListAdapter.OnItemClickListener {
        MyWorksGoodsFragment owner;

        public ItemClickListener(MyWorksGoodsFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onItemClick(WorksListEntity.ListEntity itemEntity, int position) {
            // Quick double taps and taps after the activity is gone are ignored.
            if (ClickUtils3.isQuickDoubleTap() || ActivityUtil.isActivityGone(owner.mContext)) {
                return;
            }

            if (itemEntity != null) {
                owner.statisticsItemClick(itemEntity.showDocId);
                // Items flagged as PC compatible only show a toast and return before the row
                // update and checkUpdate below.
                if (itemEntity.isPCCompatible) {
                    WenkuToast.show(com.baidu.cpworks.R.string.work_item_pc_compatible);
                    return;
                }
                ServiceRegistry.getInstance().getShelfManager().openUrl(owner.mContext, itemEntity.detailUrl);
            }

            if (owner.goodsAdapter != null && position >= 0 && position < owner.goodsAdapter.getItemCount()) {
                // An item with status 1 that is not yet marked is flagged isModify = 1 on the
                // entity itself and its row is redrawn.
                if (itemEntity != null && itemEntity.status == 1 && itemEntity.isModify == 0) {
                    itemEntity.isModify = 1;
                    owner.goodsAdapter.notifyItemChanged(position);
                }
            }

            if (itemEntity != null) {
                // Asks the presenter to check this doc id for updates after it has been opened.
                owner.getPresenter().checkUpdate(itemEntity.showDocId);
            }
        }

        @Override
        public void onItemLongClick(WorksListEntity.ListEntity itemEntity, int position) {
            if (ActivityUtil.isActivityGone(owner.mContext)) {
                return;
            }

            owner.statisticsItemLongClick();
            if (itemEntity != null) {
                final CpWorkItemDialog cwid = new CpWorkItemDialog(owner.mContext);
                cwid.setData(itemEntity.showDocId, itemEntity.title, String.valueOf(itemEntity.type), itemEntity.shareLink, 0, 0);
                cwid.setDeleteNeedLoading(false);
                // The position is captured when the dialog opens and used later by deleteSuccess.
                cwid.setOnSelectListener(new ItemDeleteListener(this, position));
                cwid.show();
            }
        }
    }

    /**
     * Of the dialog's callbacks, only deleteSuccess does anything.
     */
    static class ItemDeleteListener implements CpWorkItemDialog.OnselectListener {
        ItemClickListener listener;
        int position;

        public ItemDeleteListener(ItemClickListener listener, int position) {
            this.listener = listener;
            this.position = position;
        }

        @Override
        public void reNameSuccess() {

        }

        @Override
        public void gotoShare() {

        }

        @Override
        public void deleteSuccess() {
            // The position is checked against the current item count, because the list can change
            // while the dialog is open.
            if (listener.owner.goodsAdapter != null && position >= 0 && position < listener.owner.goodsAdapter.getItemCount()) {
                listener.owner.goodsAdapter.removeItem(position);
                // The empty view is shown only when the last row is removed.
                if (listener.owner.goodsAdapter.isEmpty()) {
                    listener.owner.updateEmptyView(true);
                }
            }
        }
    }

    /**
     * Lets code outside the fragment apply the footer state; the fragment argument must be
     * non-null.
     */
    public static void syncFooterState(MyWorksGoodsFragment fragment, boolean isSuccess) {
        fragment.setFooterState(isSuccess);
    }
}
