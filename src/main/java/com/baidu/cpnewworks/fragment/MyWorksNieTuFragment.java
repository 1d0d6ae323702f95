/*
 * Shows a user's works as a three-column waterfall list with a load-more footer and fetches its
 * pages through the base class presenter. A refresh replaces the adapter data, while a load-more
 * page is appended to it. After either, startBatchPolling gathers the showDocIds of items whose
 * status is 0 and registers them with the WorkListStatusPollingManager singleton under
 * POLLING_TAG. refreshDataIfNeed and batchUpdateItems merge newer data into the shown rows, either
 * row by row or by a full reload. The static nested listeners and callbacks each hold the fragment
 * and reach its private methods through the static helpers near the end of the class.
 */
package com.baidu.cpnewworks.fragment;

import android.text.TextUtils;
import android.view.View;

import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.h5module.view.widget.CpWorkItemDialog;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpnewworks.OnFetchDataListener;
import com.baidu.cpnewworks.adapter.MyNieTuListAdapter;
import com.baidu.cpnewworks.entity.WorksItemHolder;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.cpnewworks.manager.WorkListStatusPollingManager;

import component.toolkit.utils.toast.WenkuToast;
import app.util5.TaskExecutor2;
import app.account.ServiceRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的作品-捏图
 */
public class MyWorksNieTuFragment extends MyWorksBaseTabFragment {
    /**
     * TAG prefixes every LogUtils2.error message written by this class and its nested classes.
     */
    public static final String TAG = MyWorksNieTuFragment.class.getSimpleName();
    //轮询任务标识
    public static final String POLLING_TAG = MyWorksNieTuFragment.class.getSimpleName() + "_POLLING_TASK";

    // 适配器
    public MyNieTuListAdapter adapter;
    // 加载更多底部
    public ListFooterView footerView;

    /**
     * This constructor leaves mHomeTabBean and mCurrSelectedSubTab as the base class has them, so
     * setupRecyclerView passes that sub-tab value to the adapter.
     */
    public MyWorksNieTuFragment() {
        super();
    }

    /**
     * Both values are stored before any view setup, because setupRecyclerView later reads
     * mCurrSelectedSubTab to build MyNieTuListAdapter.
     */
    public MyWorksNieTuFragment(NewMyWorksTagEntity homeTabBean, NewMyWorksTagEntity.TagChildEntity selectedSubTab) {
        super();
        this.mHomeTabBean = homeTabBean;
        this.mCurrSelectedSubTab = selectedSubTab;
    }

    //设置加载更多底部状态
    private void updateLoadMoreFooter(boolean loadSuccess) {
        // This runs from async and delayed callbacks, so it returns quietly if the views are not
        // built yet or the activity is finishing.
        if (mIRecyclerView == null || footerView == null || adapter == null || mContext == null || mContext.isFinishing()) {
            return;
        }

        boolean isListEmpty = adapter.getData().isEmpty();
        // Load-more stays on only when rows exist and the presenter reports more pages; an empty
        // list with hasMore true still disables it and hides the footer.
        boolean enableLoadMore = !isListEmpty && getPresenter().hasMore();
        mIRecyclerView.setLoadMoreEnabled(enableLoadMore);
        footerView.toSetVisibility(isListEmpty ? View.GONE : View.VISIBLE);
        // On success the prompt text appears only while more pages remain, otherwise the footer is
        // blank; on failure it shows the net_unable_loadmore string and the error state.
        if (loadSuccess) {
            footerView.onComplete();
            footerView.setText(enableLoadMore ? "上拉加载更多..." : "");
        } else {
            footerView.onError();
            footerView.setText(mContext.getString(R.string.net_unable_loadmore));
        }
    }

    //加载结果
    private void onLoadResult(boolean loadSuccess) {
        updateLoadMoreFooter(loadSuccess);
    }

    // 加载更多操作
    private void requestLoadMore() {
        // Each request gets a fresh LoadMoreFetchCallback, whose success path appends to the
        // adapter instead of replacing it.
        getPresenter().loadMore(new LoadMoreFetchCallback(this));
    }

    //延迟通知结果
    private void postLoadResult(boolean loadSuccess, long postDelay) {
        // The lambda holds this fragment until the delay passes, so the update can land after the
        // views are gone; the guard in updateLoadMoreFooter covers that case.
        TaskExecutor2.postDelayed(() -> onLoadResult(loadSuccess), postDelay);
    }

    // 绑定Item点击事件
    private void bindItemClickListener() {
        // This is called at the end of setupRecyclerView, after the adapter exists; with no
        // adapter, no click handling is attached.
        if (adapter != null) {
            adapter.setOnItemClickListener(new ItemClickListener(this));
        }
    }

    //加载更多监听
    private static class LoadMoreListener implements OnLoadMoreListener {
        private final MyWorksNieTuFragment fragment;

        public LoadMoreListener(MyWorksNieTuFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            // The call is skipped while the footer reports isRefreshing, so repeated triggers
            // don't stack requests; after onStart, only onComplete or onError in
            // updateLoadMoreFooter reset the footer.
            if (fragment.footerView != null && !fragment.footerView.isRefreshing()) {
                fragment.footerView.toSetVisibility(View.VISIBLE);
                fragment.footerView.onStart();
                fragment.requestLoadMore();
            }
        }
    }

    // 刷新列表监听
    private static class RefreshFetchCallback implements OnFetchDataListener {
        private final MyWorksNieTuFragment fragment;

        public RefreshFetchCallback(MyWorksNieTuFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(int requestTarget, Object result) {
            // Both callback paths mark loading as finished and hide the loading indicator before
            // anything else.
            fragment.mHasDataLoadFinish = true;
            fragment.hideCommonLoading();
            // Rows replace the adapter data only for a non-null result whose parsed list is
            // non-empty while an adapter exists; otherwise any adapter is emptied and the empty
            // view is shown, even when rows were parsed but the adapter is null.
            if (result != null) {
                List<WorksItemHolder> listItems = fragment.getPresenter().toEntities(result);
                if (listItems != null && !listItems.isEmpty() && fragment.adapter != null) {
                    fragment.updateEmptyView(false);
                    fragment.adapter.setData(listItems);
                    //启动批量轮询
                    triggerBatchPolling(fragment);
                } else {
                    if (fragment.adapter != null) {
                        fragment.adapter.setData(new ArrayList<>());
                    }
                    fragment.updateEmptyView(true);
                }
            } else {
                fragment.updateEmptyView(true);
            }
            // 设置底部加载状态
            setLoadMoreFooterState(fragment, true);
            // 统计页面展现
            fragment.statisticsPageShow();
        }

        @Override
        public void onFailure(int code, String msg) {
            fragment.mHasDataLoadFinish = true;
            fragment.hideCommonLoading();
            // On failure the rows already shown are kept, and the empty view appears only when
            // there is no adapter or it has no items.
            fragment.updateEmptyView(fragment.adapter == null || fragment.adapter.isEmpty());
            // 更新加载更多布局
            setLoadMoreFooterState(fragment, false);
            // 统计页面展现
            fragment.statisticsPageShow();
        }
    }

    // 加载更多监听
    private static class LoadMoreFetchCallback implements OnFetchDataListener {
        private final MyWorksNieTuFragment fragment;

        public LoadMoreFetchCallback(MyWorksNieTuFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(int requestTarget, Object result) {
            // Only a non-empty parsed page is appended and polled; a null or empty page adds
            // nothing.
            if (result != null) {
                List<WorksItemHolder> listItems = fragment.getPresenter().toEntities(result);
                if (listItems != null && !listItems.isEmpty() && fragment.adapter != null) {
                    fragment.adapter.addData(listItems);
                    //启动批量轮询 - 加载更多的数据
                    triggerBatchPolling(fragment);
                }
            }
            // The footer update is always posted 300 ms later on success, whether or not rows were
            // added.
            postLoadResultFor(fragment, true, 300);
        }

        @Override
        public void onFailure(int code, String msg) {
            // On failure the footer switches to the error state at once, with no delay.
            setLoadMoreFooterState(fragment, false);
        }
    }

    // item  点击事件监听
    private static class ItemClickListener implements MyNieTuListAdapter.OnItemClickListener {
        private final MyWorksNieTuFragment fragment;

        public ItemClickListener(MyWorksNieTuFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemLongClick(WorksListEntity.ListEntity entity, int position) {
            // Long presses are ignored once the hosting activity is gone, before any statistics
            // are sent.
            if (CommonUtils2.isActivityGone(fragment.mContext)) {
                return;
            }
            // 统计Item长按点击事件
            fragment.statisticsItemLongClick();
            if (entity != null) {
                CpWorkItemDialog dialog = new CpWorkItemDialog(fragment.mContext);
                // The dialog gets the doc id, the title, the numeric type as text, the share link
                // and two zero arguments.
                dialog.setData(
                        entity.showDocId,
                        entity.title,
                        String.valueOf(entity.type),
                        entity.shareLink,
                        0,
                        0
                );
                dialog.setDeleteNeedLoading(false);
                // The callback keeps the adapter position from the moment of the long press;
                // deleteSuccess checks its bounds again before removing that row.
                dialog.setOnSelectListener(new ItemActionCallback(this, position));
                dialog.show();
            }
        }

        @Override
        public void onItemClick(WorksListEntity.ListEntity entity, int position) {
            // Quick double taps and taps after the activity is gone are dropped before anything
            // happens.
            if (ClickUtils3.isQuickDoubleTap() || CommonUtils2.isActivityGone(fragment.mContext)) {
                return;
            }
            if (entity != null) {
                // 统计Item点击事件
                fragment.statisticsItemClick(entity.showDocId);
                // PC兼容作品仅提示，否则打开详情页
                if (entity.isPCCompatible) {
                    // A PC-compatible work only shows a toast and returns, so it is not opened,
                    // not marked as modified and not passed to checkUpdate.
                    WenkuToast.show(com.baidu.cpworks.R.string.work_item_pc_compatible);
                    return;
                }
                // The detail page opens through the shelf manager from ServiceRegistry, using the
                // entity's detailUrl.
                ServiceRegistry.getInstance().getShelfManager().openUrl(fragment.mContext, entity.detailUrl);
            }
            // 单独处理works状态刷新
            if (fragment.adapter != null && position >= 0 && position < fragment.adapter.getItemCount()) {
                if (entity != null) {
                    if (entity.status == 1) {
                        if (entity.isModify == 0) {
                            //点击后标记为已修改状态
                            entity.isModify = 1;
                            fragment.adapter.notifyItemChanged(position);
                        }
                    }
                }
            }
            if (entity != null) {
                // checkUpdate runs with the clicked showDocId after the detail page is opened.
                fragment.getPresenter().checkUpdate(entity.showDocId);
            }
        }
    }

    // item  点击事件回调
    private static class ItemActionCallback implements CpWorkItemDialog.OnselectListener {
        private final ItemClickListener listener;
        private final int position;

        public ItemActionCallback(ItemClickListener listener, int position) {
            this.listener = listener;
            this.position = position;
        }

        @Override
        public void gotoShare() {

        }

        @Override
        public void reNameSuccess() {

        }

        @Override
        public void deleteSuccess() {
            // 更新列表，删除项
            try {
                // The row is removed only if the saved position is still within the adapter's
                // current item count.
                if (listener.fragment.adapter != null && position >= 0 && position < listener.fragment.adapter.getItemCount()) {
                    // Polling restarts from the remaining adapter data, so the deleted showDocId
                    // leaves the polled list.
                    listener.fragment.adapter.removeItem(position);
                    //触发批量轮询状态更新
                    triggerBatchPolling(listener.fragment);

                    if (listener.fragment.adapter.isEmpty()) {
                        listener.fragment.updateEmptyView(true);
                    }
                }
            } catch (Exception e) {
                // Any exception during removal is logged and not rethrown, so the dialog flow
                // finishes normally.
                LogUtils2.error(TAG, "删除Item后更新异常: " + e.getMessage());
            }
        }
    }

    //触发批量轮询操作
    private static void triggerBatchPolling(MyWorksNieTuFragment fragment) {
        // These static helpers let the static nested classes call the fragment's private instance
        // methods.
        fragment.startBatchPolling();
    }

    //触发加载更多状态
    private static void setLoadMoreFooterState(MyWorksNieTuFragment fragment, boolean loadSuccess) {
        fragment.updateLoadMoreFooter(loadSuccess);
    }

    //延迟通知结果
    private static void postLoadResultFor(MyWorksNieTuFragment fragment, boolean loadSuccess, long delayMillis) {
        fragment.postLoadResult(loadSuccess, delayMillis);
    }

    @Override
    public void setupRecyclerView() {
        // Setup runs in a single try block, so an exception at any step skips the remaining steps
        // without logging.
        try {
            // 构建适配器并设置
            adapter = new MyNieTuListAdapter(mContext, mCurrSelectedSubTab);
            mIRecyclerView.setIAdapter(adapter);

            // 设置列表布局
            mIRecyclerView.setLayoutManager(getWaterFallLayoutLayoutManager(3));
            mIRecyclerView.setItemAnimator(null);

            // 加载更多底部view
            footerView = new ListFooterView(mContext);
            footerView.setLoadingText("正在加载...");
            // The footer stays hidden until onLoadMore or updateLoadMoreFooter shows it.
            footerView.toSetVisibility(View.GONE);
            mIRecyclerView.setLoadMoreFooterView(footerView);

            // 禁用列表边距填充
            mIRecyclerView.setClipToPadding(false);
            // 设置不启用列表刷新
            mIRecyclerView.setHasFixedSize(true);
            // Pull-to-refresh is off, so reloads come only from refreshData.
            mIRecyclerView.setRefreshEnabled(false);

            // 设置加载更多监听
            mIRecyclerView.setLoadMoreEnabled(true);
            mIRecyclerView.setOnLoadMoreListener(new LoadMoreListener(this));

            // 设置Item点击事件监听
            bindItemClickListener();
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void refreshData() {
        // Results arrive in RefreshFetchCallback, which replaces the whole list rather than
        // appending to it.
        getPresenter().load(true, new RefreshFetchCallback(this));
    }

    @Override
    public void refreshDataIfNeed(List<WorksItemHolder> newItems) {
        // 如果是首次回调，不进行比较
        if (mIsFirstCompareRefresh) {
            // The comparison is skipped entirely while the base class flag mIsFirstCompareRefresh
            // is set.
            return;
        }
        if (adapter == null || newItems == null || newItems.isEmpty()) {
            return;
        }

        List<WorksItemHolder> currentData = adapter.getData();
        // With nothing shown there is nothing to compare, so the list scrolls to the top and does
        // a full reload.
        if (currentData == null || currentData.isEmpty()) {
            scrollToTop();
            refreshData();
            return;
        }

        try {
            // 仅比较前60项 且 仅做简单的状态比较
            int compareSize = Math.min(currentData.size(), newItems.size());
            // The window is the shorter list capped at 60; for example, 100 shown and 45 new gives
            // 45, and 100 shown and 80 new gives 60.
            compareSize = Math.min(compareSize, 60);
            //是否存在有变的item
            for (int i = 0; i < compareSize; i++) {
                WorksItemHolder oldHolder = currentData.get(i);
                WorksItemHolder newHolder = newItems.get(i);

                if (oldHolder == null || newHolder == null) {
                    continue;
                }

                Object oldEntity = oldHolder.getWorksEntity();
                Object newEntity = newHolder.getWorksEntity();

                if (oldEntity instanceof WorksListEntity.ListEntity && newEntity instanceof WorksListEntity.ListEntity) {
                    WorksListEntity.ListEntity oldItem = (WorksListEntity.ListEntity) oldEntity;
                    WorksListEntity.ListEntity newItem = (WorksListEntity.ListEntity) newEntity;

                    if (oldItem == null || newItem == null) {
                        continue;
                    }

                    // 仅比较ID是否不同（列表重排特征）
                    if (!TextUtils.equals(oldItem.showDocId, newItem.showDocId)) {
                        scrollToTop();
                        refreshData();
                        return;
                    }
                    // When checkDataIsChanged reports a difference, the holder at index i in the
                    // list from getData is replaced and only that row is notified.
                    if (checkDataIsChanged(oldItem, newItem)) {
                        //状态和信息 不同 - 那么就直接更新当前的item
                        try {
                            currentData.set(i, newHolder);
                            adapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            // 局部刷新异常，这里忽略。不影响整体。只是这个item不刷新而已
                        }
                    }
                }
            }

            // 重新启动批量轮询
            startBatchPolling();
            // 刷新后，数据为空，则显示empty view
            updateEmptyView(adapter.isEmpty());
        } catch (Exception e) {
            // 异常时仅记录日志
            LogUtils2.error(TAG, "对比刷新数据异常: " + e.getMessage());
        }
    }

    @Override
    public void updateRefreshFooter(boolean isLoading) {
        // Only true hides the footer; false leaves it as it is.
        if (footerView != null && isLoading) {
            footerView.toSetVisibility(View.GONE);
        }
    }

    @Override
    public void batchUpdateItems(WorksListEntity.DataBean dataBean) {
        if (adapter == null || dataBean == null) {
            return;
        }

        List<WorksItemHolder> currentData = adapter.getData();
        // Polling updates can't fill an empty list; they only patch rows that already exist.
        if (currentData == null || currentData.isEmpty()) {
            return;
        }

        try {
            // 将nextData转换为可用的item - 解析数据
            List<WorksItemHolder> nextItems = getPresenter().toEntities(dataBean);
            if (nextItems == null || nextItems.isEmpty()) {
                return;
            }

            // 记录原始数据索引映射
            Map<String, Integer> originalIndexMap = new HashMap<>();
            // The map links each showDocId to its row index; for duplicate ids the later put wins,
            // so doc A at rows 0 and 4 maps to 4.
            for (int i = 0; i < currentData.size(); i++) {
                WorksItemHolder holder = currentData.get(i);
                if (holder != null) {
                    Object entity = holder.getWorksEntity();
                    if (entity instanceof WorksListEntity.ListEntity) {
                        WorksListEntity.ListEntity item = (WorksListEntity.ListEntity) entity;
                        if (item != null && !TextUtils.isEmpty(item.showDocId)) {
                            originalIndexMap.put(item.showDocId, i);
                        }
                    }
                }
            }

            // 逐个更新 - 且 仅更新有变的item
            boolean hasPartUpdated = false;
            for (WorksItemHolder updatedHolder : nextItems) {
                if (updatedHolder == null) {
                    continue;
                }

                Object updatedEntity = updatedHolder.getWorksEntity();
                if (!(updatedEntity instanceof WorksListEntity.ListEntity)) {
                    continue;
                }

                WorksListEntity.ListEntity updatedItem = (WorksListEntity.ListEntity) updatedEntity;
                if (updatedItem == null || TextUtils.isEmpty(updatedItem.showDocId)) {
                    continue;
                }

                // 查找原数据项
                Integer originalIndex = originalIndexMap.get(updatedItem.showDocId);
                // Polled items with no matching row are ignored, so this method never adds rows.
                if (originalIndex == null) {
                    continue;
                }

                WorksItemHolder originalHolder = currentData.get(originalIndex);
                if (originalHolder == null) {
                    continue;
                }

                Object originalEntity = originalHolder.getWorksEntity();
                if (!(originalEntity instanceof WorksListEntity.ListEntity)) {
                    continue;
                }

                // 比较内容是否有变化
                WorksListEntity.ListEntity originalItem = (WorksListEntity.ListEntity) originalEntity;
                // ListEntity.equals decides whether a row is redrawn; equal items are skipped.
                if (originalItem == null || originalItem.equals(updatedItem)) {
                    continue;
                }
                // 内容有变化，更新adapter
                try {
                    // The row is replaced at its original index, so the list keeps its order and
                    // length.
                    currentData.set(originalIndex, updatedHolder);
                    adapter.notifyItemChanged(originalIndex);
                    hasPartUpdated = true;
                } catch (Exception e) {
                    // 局部刷新异常，这里忽略。不影响整体。只是这个item不刷新而已
                    LogUtils2.error(TAG, "更新单个作品Item异常: " + e.getMessage());
                }
            }

            // 若存在有变化的部分item，根据adapter是否为空更新empty view
            if (hasPartUpdated) {
                // The empty view is re-evaluated only after at least one row was replaced.
                updateEmptyView(adapter.isEmpty());
            }

        } catch (Exception e) {
            // 异常处理 简单跳过当前批次更新
            LogUtils2.error(TAG, "批量更新作品Item异常: " + e.getMessage());
        }
    }

    private void startBatchPolling() {
        // Polling needs an adapter and needs both isFragmentVisible and isVisible to be true;
        // otherwise any task under POLLING_TAG is stopped.
        if (adapter == null || !isFragmentVisible() || !isVisible()) {
            removeBatchPollingTask();
            return;
        }

        try {
            List<WorksItemHolder> items = adapter.getData();
            if (items == null || items.isEmpty()) {
                removeBatchPollingTask();
                return;
            }

            List<String> list = new ArrayList<>();
            //筛选出可轮询的docId列表
            for (WorksItemHolder item : items) {
                if (item == null || !(item.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                    continue;
                }
                WorksListEntity.ListEntity entity = (WorksListEntity.ListEntity) item.getWorksEntity();
                if (entity == null || TextUtils.isEmpty(entity.showDocId)) {
                    continue;
                }

                // Only items with status 0 are polled; for example, statuses 0, 1, 0 give two
                // docIds.
                if (entity.status == 0) {
                    list.add(entity.showDocId);
                }
            }

            // Visibility is checked again before starting, and an empty candidate list stops the
            // existing task instead.
            if (!list.isEmpty() && isFragmentVisible()) {
                // Each restart passes the same POLLING_TAG with the newly built id list and the
                // base class listener.
                WorkListStatusPollingManager.getInstance().startPolling(POLLING_TAG, list, mBatchStatusChangeListener);
            } else {
                removeBatchPollingTask();
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, "启动轮询任务异常: " + e.getMessage());
        }
    }

    /**
     * This stops only this fragment's tag on the shared manager, unlike clearPollingTasks.
     */
    @Override
    public void removeBatchPollingTask() {
        //关闭轮询任务
        WorkListStatusPollingManager.getInstance().stopPolling(POLLING_TAG);
    }

    @Override
    public void initViews() {
        // The base class setup runs first; if the adapter is still null or empty here,
        // startBatchPolling only removes the task.
        super.initViews();
        // fragment初始化后需要操作的事
        try {
            // 启动批量轮询
            startBatchPolling();
        } catch (Exception e) {
            LogUtils2.error(TAG, "初始化异常: " + e.getMessage());
        }
    }

    @Override
    public int getListItemCount() {
        // The count is 0 before setupRecyclerView has created the adapter.
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public void clearPollingTasks() {
        // clearAll acts on the shared singleton, so it clears every tag it holds, not only
        // POLLING_TAG.
        WorkListStatusPollingManager.getInstance().clearAll();
    }

    /**
     * This public entry updates the footer at once, without the delay that postLoadResult adds.
     */
    public static void applyLoadResult(MyWorksNieTuFragment fragment, boolean loadSuccess) {
        fragment.onLoadResult(loadSuccess);
    }
}
