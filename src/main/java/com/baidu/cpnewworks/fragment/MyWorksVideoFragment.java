/*
 * Shows the user's video works in a waterfall-style list, loading the first page through the
 * presenter's load(true, …) and later pages when the list's load-more callback fires. Static
 * nested listener classes each hold the fragment and route presenter results into the adapter, the
 * footer and the empty view. After each change to the list contents, startBatchPolling gathers the
 * doc ids of items with status 0 and registers them with WorkListStatusPollingManager under one
 * tag. batchUpdateItems and refreshDataIfNeed patch changed items in place, and refreshDataIfNeed
 * reloads from the top when item order no longer matches.
 */
package com.baidu.cpnewworks.fragment;

import android.text.TextUtils;
import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.h5module.view.widget.CpDocEditShareHelper;
import com.baidu.chengpian.h5module.view.widget.CpWorkItemDialog;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpnewworks.OnFetchDataListener;
import com.baidu.cpnewworks.adapter.MyVideoListAdapter;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.cpnewworks.entity.WorksItemHolder;
import com.baidu.cpnewworks.manager.WorkListStatusPollingManager;

import app.util5.TaskExecutor2;
import component.toolkit.utils.toast.WenkuToast;
import app.account.ServiceRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWorksVideoFragment extends MyWorksBaseTabFragment {
    public static final String TAG = "MyWorksVideoFragment";
    /**
     * Key for this fragment's polling task: startBatchPolling registers under it and
     * removeBatchPollingTask stops by it, so both must use the same constant.
     */
    public static final String POLLING_TASK_TAG = MyWorksVideoFragment.class.getSimpleName() + "_POLLING_TASK";

    /**
     * Null until setupRecyclerView runs, which is why nearly every method here checks it before
     * use.
     */
    public MyVideoListAdapter adapter;
    public ListFooterView footerView;

    public MyWorksVideoFragment() {
    }

    /**
     * Both values go into base-class fields; the selected sub tab is later handed to the adapter
     * when setupRecyclerView builds it.
     */
    public MyWorksVideoFragment(NewMyWorksTagEntity homeTabBean, NewMyWorksTagEntity.TagChildEntity currSelectedSubTab) {
        this.mHomeTabBean = homeTabBean;
        this.mCurrSelectedSubTab = currSelectedSubTab;
    }

    @Override
    public void initViews() {
        // Base setup runs first; if the adapter is still null or the fragment isn't visible,
        // startBatchPolling only stops any existing task.
        super.initViews();
        try {
            startBatchPolling();
        } catch (Exception e) {
            LogUtils2.error(TAG, "初始化异常: " + e.getMessage());
        }
    }

    @Override
    public void setupRecyclerView() {
        try {
            adapter = new MyVideoListAdapter(mContext, mCurrSelectedSubTab);
            mIRecyclerView.setIAdapter(adapter);
            mIRecyclerView.setLayoutManager(getWaterFallLayoutLayoutManager(3));
            // With no item animator, the notifyItemChanged calls from polling and compare refresh
            // redraw rows without change animations.
            mIRecyclerView.setItemAnimator(null);

            footerView = new ListFooterView(mContext);
            footerView.setLoadingText("正在加载...");
            // The footer starts hidden; updateFooterState shows it only once the list holds data.
            footerView.toSetVisibility(View.GONE);
            mIRecyclerView.setLoadMoreFooterView(footerView);
            mIRecyclerView.setClipToPadding(false);
            mIRecyclerView.setHasFixedSize(true);

            // Pull-to-refresh is off, so new pages arrive only through the load-more listener and
            // refreshData.
            mIRecyclerView.setRefreshEnabled(false);
            mIRecyclerView.setLoadMoreEnabled(true);
            mIRecyclerView.setOnLoadMoreListener(new LoadMoreListener(this));

            bindItemClickListener();
        } catch (Exception e) {
        }
    }

    private static class LoadMoreListener implements OnLoadMoreListener {
        private final MyWorksVideoFragment fragment;

        LoadMoreListener(MyWorksVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            // The footer's refreshing state acts as the in-flight guard: a load-more callback that
            // arrives while it is set starts no second request.
            if (fragment.footerView != null && !fragment.footerView.isRefreshing()) {
                fragment.footerView.toSetVisibility(View.VISIBLE);
                fragment.footerView.onStart();
                fragment.requestLoadMore();
            }
        }
    }

    @Override
    public void refreshData() {
        // Passing true asks the presenter for the first page; RefreshFetchListener replaces the
        // list rather than appending.
        getPresenter().load(true, new RefreshFetchListener(this));
    }

    private static class LoadMoreFetchListener implements OnFetchDataListener {
        private final MyWorksVideoFragment fragment;

        LoadMoreFetchListener(MyWorksVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(int type, Object data) {
            if (data != null) {
                List<WorksItemHolder> shelfItemBeans = fragment.getPresenter().toEntities(data);
                if (shelfItemBeans != null && !shelfItemBeans.isEmpty() && fragment.adapter != null) {
                    fragment.adapter.addData(shelfItemBeans);
                    fragment.startBatchPolling();
                }
            }
            // The footer update is deferred 300 ms through postFooterState; failures in onFailure
            // update the footer at once instead.
            fragment.postFooterState(true, 300L);
        }

        @Override
        public void onFailure(int type, String message) {
            fragment.updateFooterState(false);
        }
    }

    private void postFooterState(boolean success, long delayed) {
        // The posted task keeps a strong reference to the fragment until it runs;
        // updateFooterState then returns early if the activity is already finishing.
        TaskExecutor2.postDelayed(new MyWorksVideoRefreshTask(this, success), delayed);
    }

    private static class MyWorksVideoRefreshTask implements Runnable {
        private final MyWorksVideoFragment fragment;
        private final boolean success;

        MyWorksVideoRefreshTask(MyWorksVideoFragment fragment, boolean success) {
            this.fragment = fragment;
            this.success = success;
        }

        @Override
        public void run() {
            fragment.onLoadFinished(success);
        }
    }

    @Override
    public void updateRefreshFooter(boolean success) {
        // Only success hides the footer here; on failure it is left as it is so its error state
        // stays visible.
        if (footerView != null && success) {
            footerView.toSetVisibility(View.GONE);
        }
    }

    private void onLoadFinished(boolean success) {
        updateFooterState(success);
    }

    /**
     * Load-more stays enabled only when the list is non-empty and the presenter reports more
     * pages. Example: 20 items and hasMore false gives a visible footer with blank text and
     * load-more off; an empty list hides the footer and disables load-more whatever hasMore says.
     */
    private void updateFooterState(boolean success) {
        if (mIRecyclerView == null || footerView == null || adapter == null) {
            return;
        }
        // mContext is an activity here; a finished one gets no view updates.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        List<WorksItemHolder> oldData = adapter.getData();
        boolean isEmpty = oldData.isEmpty();
        boolean canLoadMore = !isEmpty && getPresenter().hasMore();

        mIRecyclerView.setLoadMoreEnabled(canLoadMore);
        footerView.toSetVisibility(isEmpty ? View.GONE : View.VISIBLE);

        if (success) {
            footerView.onComplete();
            footerView.setText(canLoadMore ? "上拉加载更多..." : "");
        } else {
            footerView.onError();
            footerView.setText(mContext.getString(R.string.net_unable_loadmore));
        }
    }

    private void requestLoadMore() {
        getPresenter().loadMore(new LoadMoreFetchListener(this));
    }

    private static class RefreshFetchListener implements OnFetchDataListener {
        private final MyWorksVideoFragment fragment;

        RefreshFetchListener(MyWorksVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(int type, Object data) {
            // The load-finished flag is set on both success and failure, so it marks the end of
            // the first request, not a successful one.
            fragment.mHasDataLoadFinish = true;
            fragment.hideCommonLoading();

            // A non-empty page replaces the list and restarts polling; an empty page clears the
            // adapter and shows the empty view. A null payload shows the empty view without
            // touching the adapter.
            if (data != null) {
                List<WorksItemHolder> shelfItemBeans = fragment.getPresenter().toEntities(data);
                if (shelfItemBeans != null && !shelfItemBeans.isEmpty() && fragment.adapter != null) {
                    fragment.updateEmptyView(false);
                    fragment.adapter.setData(shelfItemBeans);
                    fragment.startBatchPolling();
                } else {
                    if (fragment.adapter != null) {
                        fragment.adapter.setData(new ArrayList<>());
                    }
                    fragment.updateEmptyView(true);
                }
            } else {
                fragment.updateEmptyView(true);
            }
            fragment.updateFooterState(true);
            fragment.statisticsPageShow();
        }

        @Override
        public void onFailure(int type, String message) {
            fragment.mHasDataLoadFinish = true;
            fragment.hideCommonLoading();
            // On failure, items already shown are kept, and the empty view appears only if nothing
            // is shown.
            fragment.updateEmptyView(fragment.adapter == null || fragment.adapter.isEmpty());
            fragment.updateFooterState(false);
            fragment.statisticsPageShow();
        }
    }

    private void bindItemClickListener() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new ItemClickListener(this));
        }
    }

    private static class ItemClickListener implements MyVideoListAdapter.OnItemClickListener {
        private final MyWorksVideoFragment fragment;

        ItemClickListener(MyWorksVideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemLongClick(WorksListEntity.ListEntity listEntity, int position) {
            // Long-press is ignored once the activity is gone, before any statistics are sent.
            if (ActivityUtil.isActivityGone(fragment.mContext)) {
                return;
            }
            fragment.statisticsItemLongClick();
            if (listEntity != null) {
                CpWorkItemDialog cpWorkItemDialog = new CpWorkItemDialog(fragment.mContext);
                // Type 30 passes 1 as the fifth dialog argument and every other type passes 0; the
                // rest of the arguments are identical.
                if (30 == listEntity.type) {
                    cpWorkItemDialog.setData(listEntity.showDocId, listEntity.title, String.valueOf(listEntity.type), listEntity.shareLink, 1, 0);
                } else {
                    cpWorkItemDialog.setData(listEntity.showDocId, listEntity.title, String.valueOf(listEntity.type), listEntity.shareLink, 0, 0);
                }
                cpWorkItemDialog.setDeleteNeedLoading(false);
                // The position is captured now; deleteSuccess rechecks it against the current item
                // count before removing.
                cpWorkItemDialog.setOnSelectListener(new DialogSelectListener(this, position, listEntity));
                cpWorkItemDialog.show();
            }
        }

        @Override
        public void onItemClick(WorksListEntity.ListEntity listEntity, int position) {
            // A rapid second tap or a gone activity ends the click before statistics or
            // navigation.
            if (ClickUtils3.isQuickDoubleTap() || ActivityUtil.isActivityGone(fragment.mContext)) {
                return;
            }
            if (listEntity != null) {
                fragment.statisticsItemClick(listEntity.showDocId);
                // PC-compatible works only show a toast; the early return also skips the isModify
                // marking and checkUpdate below.
                if (listEntity.isPCCompatible) {
                    WenkuToast.show(com.baidu.cpworks.R.string.work_item_pc_compatible);
                    return;
                }
                ServiceRegistry.getInstance().getShelfManager().openUrl(fragment.mContext, listEntity.detailUrl);
            }
            if (fragment.adapter != null && position >= 0 && position < fragment.adapter.getItemCount() && listEntity != null) {
                // A work with status 1 that hasn't been marked yet gets isModify set to 1 and only
                // its row rebound; the position bounds check keeps notifyItemChanged within the
                // adapter.
                if (listEntity.status == 1 && listEntity.isModify == 0) {
                    listEntity.isModify = 1;
                    fragment.adapter.notifyItemChanged(position);
                }
            }
            if (listEntity != null) {
                // Runs after navigation for every non-null entity that wasn't PC-compatible.
                fragment.getPresenter().checkUpdate(listEntity.showDocId);
            }
        }
    }

    private static class DialogSelectListener implements CpWorkItemDialog.OnselectListener {
        private final ItemClickListener itemClickListener;
        private final int position;
        private final WorksListEntity.ListEntity entity;

        DialogSelectListener(ItemClickListener itemClickListener, int position, WorksListEntity.ListEntity entity) {
            this.itemClickListener = itemClickListener;
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void reNameSuccess() {
        }

        @Override
        public void deleteSuccess() {
            try {
                // Polling restarts after removal so the deleted work's doc id leaves the polled
                // set, and an emptied list switches to the empty view.
                if (itemClickListener.fragment.adapter != null && position >= 0 && position < itemClickListener.fragment.adapter.getItemCount()) {
                    itemClickListener.fragment.adapter.removeItem(position);
                    itemClickListener.fragment.startBatchPolling();
                    if (itemClickListener.fragment.adapter.isEmpty()) {
                        itemClickListener.fragment.updateEmptyView(true);
                    }
                }
            } catch (Exception e) {
                LogUtils2.error(TAG, "删除Item后更新异常: " + e.getMessage());
            }
        }

        @Override
        public void gotoShare() {
            // Sharing is skipped once the activity is gone; the entity captured at long-press
            // supplies title, link and doc id.
            if (ActivityUtil.isActivityGone(itemClickListener.fragment.mContext)) {
                return;
            }
            if (entity != null) {
                CpDocEditShareHelper shareHelper = new CpDocEditShareHelper(itemClickListener.fragment.mContext, entity.title, entity.shareLink, entity.showDocId);
                shareHelper.show();
            }
        }
    }

    private void startBatchPolling() {
        // Both the base class's visibility flag and the Fragment's own isVisible must hold;
        // otherwise any running task for this tag is stopped.
        if (adapter == null || !isFragmentVisible() || !isVisible()) {
            removeBatchPollingTask();
            return;
        }
        try {
            List<WorksItemHolder> data = adapter.getData();
            if (data == null || data.isEmpty()) {
                removeBatchPollingTask();
                return;
            }
            // Only works still in processing (status 0) are polled
            List<String> showDocIdList = new ArrayList<>();
            // Example: items A(status 0), B(status 1), C(status 0) yield the id list [A, C]; if
            // every item has a non-zero status or an empty doc id, the list stays empty and
            // polling is stopped.
            for (WorksItemHolder item : data) {
                if (item != null && item.getWorksEntity() instanceof WorksListEntity.ListEntity) {
                    WorksListEntity.ListEntity entity = (WorksListEntity.ListEntity) item.getWorksEntity();
                    if (entity != null && !TextUtils.isEmpty(entity.showDocId) && entity.status == 0) {
                        showDocIdList.add(entity.showDocId);
                    }
                }
            }
            // Visibility is checked again after the loop, so a fragment hidden meanwhile stops
            // polling instead of starting it.
            if (!showDocIdList.isEmpty() && isFragmentVisible()) {
                WorkListStatusPollingManager.getInstance().startPolling(POLLING_TASK_TAG, showDocIdList, mBatchStatusChangeListener);
            } else {
                removeBatchPollingTask();
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, "启动轮询任务异常: " + e.getMessage());
        }
    }

    @Override
    public void removeBatchPollingTask() {
        // Stops only the task registered under POLLING_TASK_TAG.
        WorkListStatusPollingManager.getInstance().stopPolling(POLLING_TASK_TAG);
    }

    @Override
    public void batchUpdateItems(WorksListEntity.DataBean data) {
        if (adapter == null || data == null) {
            return;
        }
        List<WorksItemHolder> currentData = adapter.getData();
        if (currentData == null || currentData.isEmpty()) {
            return;
        }
        try {
            List<WorksItemHolder> newItems = getPresenter().toEntities(data);
            if (newItems == null || newItems.isEmpty()) {
                return;
            }
            Map<String, Integer> docIdToPositionMap = new HashMap<>();
            // If a doc id appears twice, the later index wins, so only that occurrence can be
            // updated.
            for (int i = 0; i < currentData.size(); i++) {
                WorksItemHolder listItem = currentData.get(i);
                if (listItem != null) {
                    Object itemData = listItem.getWorksEntity();
                    if (itemData instanceof WorksListEntity.ListEntity) {
                        WorksListEntity.ListEntity entity = (WorksListEntity.ListEntity) itemData;
                        if (entity != null && !TextUtils.isEmpty(entity.showDocId)) {
                            docIdToPositionMap.put(entity.showDocId, i);
                        }
                    }
                }
            }
            boolean hasAnyUpdate = false;
            for (WorksItemHolder newItem : newItems) {
                if (newItem == null) continue;
                Object newItemData = newItem.getWorksEntity();
                if (!(newItemData instanceof WorksListEntity.ListEntity)) continue;
                WorksListEntity.ListEntity newEntity = (WorksListEntity.ListEntity) newItemData;
                if (newEntity == null || TextUtils.isEmpty(newEntity.showDocId)) continue;
                String showDocid = newEntity.showDocId;
                Integer position = docIdToPositionMap.get(showDocid);
                if (position == null) continue;
                WorksItemHolder currentItem = currentData.get(position);
                if (currentItem == null) continue;
                Object currentItemData = currentItem.getWorksEntity();
                if (!(currentItemData instanceof WorksListEntity.ListEntity)) continue;
                WorksListEntity.ListEntity currentEntity = (WorksListEntity.ListEntity) currentItemData;
                // Equality is ListEntity.equals; example: shown [A at 0, B at 1] and a payload
                // with a changed B replaces index 1 and notifies only that row.
                if (currentEntity != null && !currentEntity.equals(newEntity)) {
                    try {
                        currentData.set(position, newItem);
                        adapter.notifyItemChanged(position);
                        hasAnyUpdate = true;
                    } catch (Exception e) {
                        LogUtils2.error(TAG, "更新单个作品Item异常: " + e.getMessage());
                    }
                }
            }
            // The empty view is refreshed only when at least one row was replaced.
            if (hasAnyUpdate) {
                updateEmptyView(adapter.isEmpty());
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, "批量更新作品Item异常: " + e.getMessage());
        }
    }

    @Override
    public void clearPollingTasks() {
        // Unlike removeBatchPollingTask, this passes no tag to the manager.
        WorkListStatusPollingManager.getInstance().clearAll();
    }

    @Override
    public void refreshDataIfNeed(List<WorksItemHolder> newdata) {
        // Skipped while mIsFirstCompareRefresh is set or when the incoming list is null or empty.
        if (mIsFirstCompareRefresh || adapter == null || newdata == null || newdata.isEmpty()) {
            return;
        }
        List<WorksItemHolder> oldData = adapter.getData();
        // With nothing shown there is nothing to patch, so the whole list is reloaded from the
        // top.
        if (oldData == null || oldData.isEmpty()) {
            scrollToTop();
            refreshData();
            return;
        }
        try {
            // Only the first 60 items are compared
            final int compareSize = Math.min(Math.min(oldData.size(), newdata.size()), 60);
            for (int i = 0; i < compareSize; i++) {
                WorksItemHolder oldItem = oldData.get(i);
                WorksItemHolder newItem = newdata.get(i);
                if (oldItem == null || newItem == null) continue;
                Object oldItemData = oldItem.getWorksEntity();
                Object newItemData = newItem.getWorksEntity();
                if (oldItemData instanceof WorksListEntity.ListEntity && newItemData instanceof WorksListEntity.ListEntity) {
                    WorksListEntity.ListEntity oldEntity = (WorksListEntity.ListEntity) oldItemData;
                    WorksListEntity.ListEntity newEntity = (WorksListEntity.ListEntity) newItemData;
                    if (oldEntity == null || newEntity == null) continue;
                    // Any doc id mismatch at the same index, such as a new work inserted at the
                    // front shifting every id, abandons patching and reloads from the top.
                    if (!TextUtils.equals(oldEntity.showDocId, newEntity.showDocId)) {
                        scrollToTop();
                        refreshData();
                        return;
                    }
                    // checkDataIsChanged decides whether a matching row needs replacing; unchanged
                    // rows are not rebound.
                    if (!checkDataIsChanged(oldEntity, newEntity)) {
                        continue;
                    }
                    try {
                        oldData.set(i, newItem);
                        adapter.notifyItemChanged(i);
                    } catch (Exception ignored) {
                    }
                }
            }
            // Polling restarts after patching so rows that became status 0 are included and
            // finished ones drop out.
            startBatchPolling();
            updateEmptyView(adapter.isEmpty());
        } catch (Exception e) {
            LogUtils2.error(TAG, "对比刷新数据异常: " + e.getMessage());
        }
    }

    @Override
    public int getListItemCount() {
        // Reports 0 before setupRecyclerView has created the adapter.
        return adapter != null ? adapter.getItemCount() : 0;
    }

    /**
     * Runs the same footer update as the delayed task, but immediately; a null fragment throws
     * NullPointerException.
     */
    public static void dispatchLoadFinished(MyWorksVideoFragment fragment, boolean success) {
        fragment.onLoadFinished(success);
    }
}
