/*
 * A tab fragment that shows works in a two-column waterfall list, pages them through the inherited
 * presenter, and polls the status of works whose status is 0. refreshData and loadMoreData pass
 * results to static listener classes. Those listeners replace or append adapter data, rebuild the
 * polling set, then update the load-more footer. Polling results return through batchUpdateItems,
 * and refreshDataIfNeed either patches changed rows in place or scrolls to the top and reloads.
 * Most list work is skipped while adapter is null, and setupRecyclerView is what creates it.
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
import com.baidu.cpnewworks.adapter.MyArGoodsListAdapter;
import com.baidu.cpnewworks.entity.WorksItemHolder;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.cpnewworks.manager.WorkListStatusPollingManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import component.toolkit.utils.toast.WenkuToast;
import app.account.ServiceRegistry;
import app.util5.TaskExecutor2;

/**
 * 新作品页面 - AR素材Tab页面
 * <p>
 * 功能说明:
 * - 展示AR素材作品列表
 * - 支持上拉加载更多
 * - 批量轮询作品状态更新
 * - 提供列表项点击、长按功能
 */
public class MyWorksArGoodsFragment extends MyWorksBaseTabFragment {
    
    public static final String TAG = "MyWorksArGoodsFragment";
    
    /** 轮询任务的唯一标识key */
    public static final String POLLING_TASK_KEY = MyWorksArGoodsFragment.class.getSimpleName() + "_POLLING_TASK";

    /** AR素材列表适配器 - 管理作品列表数据展示 */
    public MyArGoodsListAdapter adapter;
    
    /** 列表底部加载更多视图 - 显示加载状态和文案 */
    public ListFooterView footerView;

    /**
     * Assigns neither tab field; the two-argument constructor below sets both.
     */
    public MyWorksArGoodsFragment() {
    }

    /**
     * 创建AR素材Tab页面实例
     */
    public MyWorksArGoodsFragment(NewMyWorksTagEntity homeTabBean, NewMyWorksTagEntity.TagChildEntity selectedSubTab) {
        mHomeTabBean = homeTabBean;
        // The selected sub tab is handed to the adapter constructor in setupRecyclerView.
        mCurrSelectedSubTab = selectedSubTab;
    }

    /**
     * 批量更新列表项数据
     * <p>
     * 解析轮询接口返回的数据,对比并更新有变化的item。
     * 通过showDocId建立索引映射定位列表位置。
     */
    @Override
    public void batchUpdateItems(WorksListEntity.DataBean bean) {
        // 前置校验:adapter或更新数据为空,直接返回
        if (adapter == null || bean == null) {
            return;
        }
        
        // 获取当前列表数据
        List<WorksItemHolder> currentList = adapter.getData();
        if (currentList == null || currentList.isEmpty()) {
            return;
        }

        // Any exception from parsing or list access ends the whole pass after logging, and rows
        // already replaced before it stay replaced.
        try {
            // 调用Presenter解析数据
            List<WorksItemHolder> changedList = getPresenter().toEntities(bean);
            if (changedList == null || changedList.isEmpty()) {
                return;
            }

            // Set only when at least one row is actually replaced, so unchanged poll results cause
            // no empty-view refresh.
            boolean hasUpdate = false;

            // 建立映射关系: showDocId -> 列表位置索引
            Map<String, Integer> positionMap = new HashMap<>();
            // Index map so each polled item finds its row with one lookup instead of a scan.
            // Example: rows with ids [A, B, C] give {A:0, B:1, C:2}, and a polled B goes to row 1.
            // If two rows share an id, the later index is kept because put overwrites.
            for (int i = 0; i < currentList.size(); i++) {
                WorksItemHolder holder = currentList.get(i);
                if (holder != null && holder.getWorksEntity() instanceof WorksListEntity.ListEntity) {
                    WorksListEntity.ListEntity entity = (WorksListEntity.ListEntity) holder.getWorksEntity();
                    if (entity != null && !TextUtils.isEmpty(entity.showDocId)) {
                        positionMap.put(entity.showDocId, i);
                    }
                }
            }

            // 遍历更新列表,通过showDocId快速定位并对比更新
            for (WorksItemHolder newHolder : changedList) {
                if (newHolder == null || !(newHolder.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                    continue;
                }
                
                WorksListEntity.ListEntity newEntity = (WorksListEntity.ListEntity) newHolder.getWorksEntity();
                if (newEntity == null || TextUtils.isEmpty(newEntity.showDocId)) {
                    continue;
                }
                
                // 查找需要更新的位置
                Integer position = positionMap.get(newEntity.showDocId);
                // Polled items whose id is no longer in the shown list, for instance after a
                // delete, are ignored.
                if (position == null) {
                    continue;
                }
                
                // 校验位置有效后更新
                WorksItemHolder oldHolder = currentList.get(position);
                // A row is replaced only if it still holds a ListEntity that differs from the
                // polled one by equals, so identical poll results trigger no redraw.
                if (oldHolder != null && oldHolder.getWorksEntity() instanceof WorksListEntity.ListEntity) {
                    WorksListEntity.ListEntity oldEntity = (WorksListEntity.ListEntity) oldHolder.getWorksEntity();
                    
                    // 对比数据是否有变化,无变化则跳过
                    if (oldEntity == null || oldEntity.equals(newEntity)) {
                        continue;
                    }
                    
                    // A failure on one row is logged and the loop moves on to the next polled
                    // item.
                    try {
                        // 更新单个item
                        currentList.set(position, newHolder);
                        // Redraws only this position; with the item animator set to null in
                        // setupRecyclerView, the change is not animated.
                        adapter.notifyItemChanged(position);
                        hasUpdate = true;
                    } catch (Exception e) {
                        LogUtils2.error(TAG, "更新单个作品Item异常: " + e.getMessage());
                    }
                }
            }

            // 有数据更新时刷新空页面状态
            if (hasUpdate) {
                updateEmptyView(adapter.isEmpty());
            }

        } catch (Exception e) {
            LogUtils2.error(TAG, "批量更新作品Item异常: " + e.getMessage());
        }
    }

    /**
     * 启动状态轮询任务
     * <p>
     * 当列表有数据时,提取所有需要轮询的showDocId,启动轮询。
     * 只有status为0的作品才加入轮询。
     */
    public final void startStatusPolling() {
        // 前置校验:adapter为空或Fragment不可见,清理轮询任务后返回
        if (adapter == null || !isFragmentVisible() || !isVisible()) {
            // Polling stops whenever the list cannot be shown: no adapter, or either visibility
            // check fails (isVisible is the platform Fragment check). This keeps no task running
            // for a hidden or unset tab.
            removeBatchPollingTask();
            return;
        }
        
        try {
            List<WorksItemHolder> currentList = adapter.getData();
            if (currentList == null || currentList.isEmpty()) {
                removeBatchPollingTask();
                return;
            }
            
            // 提取需要轮询的showDocId列表
            List<String> showDocIds = new ArrayList<>();
            // Example: ids [a, b, c] with statuses [0, 1, 0] give the poll list [a, c]. If no row
            // has status 0, the list stays empty and the else branch stops polling.
            for (WorksItemHolder holder : currentList) {
                // 校验数据类型和状态
                if (holder == null || !(holder.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                    continue;
                }
                
                WorksListEntity.ListEntity entity = (WorksListEntity.ListEntity) holder.getWorksEntity();
                // 只收集status为0且有效的作品
                if (entity != null && !TextUtils.isEmpty(entity.showDocId) && entity.status == 0) {
                    showDocIds.add(entity.showDocId);
                }
            }
            
            // 如果有需要轮询的数据且Fragment可见,启动轮询
            if (!showDocIds.isEmpty() && isFragmentVisible()) {
                // Each call sends the full id list rebuilt from the adapter under the same key,
                // which is why add, delete, refresh and compare paths all call this method again.
                WorkListStatusPollingManager.getInstance().startPolling(
                    POLLING_TASK_KEY,
                    showDocIds,
                    mBatchStatusChangeListener
                );
            } else {
                removeBatchPollingTask();
            }
                
        } catch (Exception e) {
            LogUtils2.error(TAG, "启动轮询任务异常: " + e.getMessage());
        }
    }

    /**
     * 移除轮询任务
     * <p>
     * 从轮询管理器中移除当前Tab的轮询任务
     */
    @Override
    public void removeBatchPollingTask() {
        // Stops only the task registered under this tab's key.
        WorkListStatusPollingManager.getInstance().stopPolling(POLLING_TASK_KEY);
    }

    /**
     * 清理所有轮询任务
     */
    @Override
    public void clearPollingTasks() {
        // Unlike removeBatchPollingTask, this passes no key to the shared manager instance.
        WorkListStatusPollingManager.getInstance().clearAll();
    }

    /**
     * 刷新列表数据
     * <p>
     * 刷新成功后会重启轮询任务
     */
    @Override
    public void refreshData() {
        // The true flag requests a fresh load. RefreshDataListener then replaces the adapter data,
        // restarts polling and updates the footer.
        getPresenter().load(true, new RefreshDataListener(this));
    }

    /**
     * 获取列表项数量
     * <p>
     * 优先从adapter获取,如果adapter为null则返回0
     *
     * @return 列表项数量
     */
    @Override
    public int getListItemCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    /**
     * 更新刷新底部加载状态
     * <p>
     * 刷新开始时隐藏footer
     *
     * @param isRefresh true-开始刷新, false-刷新结束
     */
    @Override
    public void updateRefreshFooter(boolean isRefresh) {
        if (footerView != null) {
            if (isRefresh) {
                // Only the start of a refresh is handled here. A false argument does nothing,
                // because the footer at the end of a refresh is set by RefreshDataListener through
                // updateLoadMoreFooter.
                footerView.toSetVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新上拉加载的底部加载状态
     * <p>
     * 根据是否成功加载新数据更新footer的显示状态和文案:
     * - 成功且有更多数据: 显示"上拉加载更多..."
     * - 成功但无更多数据: 文案置空
     * - 加载失败: 显示错误提示
     * <p>
     * 会检查Activity的状态,避免在无效状态下操作UI
     *
     * @param isSuccess 是否成功获取到数据(true-成功, false-失败)
     */
    private void updateLoadMoreFooter(boolean isSuccess) {
        // All views must exist and the activity must not be finishing; otherwise the call does
        // nothing.
        if (mIRecyclerView != null && footerView != null && adapter != null && mContext != null && !mContext.isFinishing()) {
            boolean isEmpty = adapter.getData().isEmpty();
            boolean hasMore = false;
            // hasMore is asked only for a non-empty list. Example: 20 rows with more available
            // enable load-more and show the footer with its prompt text. 20 rows with none left
            // disable it and show an empty text. 0 rows disable it and hide the footer.
            if (!isEmpty) {
                hasMore = getPresenter().hasMore();
            }

            // 同步IRecyclerView的上拉加载状态
            mIRecyclerView.setLoadMoreEnabled(hasMore);

            // 设置footer显示状态
            footerView.toSetVisibility(isEmpty ? View.GONE : View.VISIBLE);

            if (isSuccess) {
                // 加载成功: 根据是否有更多数据设置显示文案
                footerView.onComplete();
                String message = hasMore ? "上拉加载更多..." : "";
                footerView.setText(message);
            } else {
                // 加载失败: 显示错误提示
                footerView.onError();
                // On failure the error text comes from resources, while load-more enabling still
                // follows hasMore as computed above.
                footerView.setText(mContext.getString(R.string.net_unable_loadmore));
            }
        }
    }

    /**
     * 延迟更新上拉加载的底部加载状态
     */
    private void runDelayedLoadState(boolean isSuccess, long delayMillis) {
        // Only the load-more success path uses this, with a 300 ms delay; failures update the
        // footer immediately.
        TaskExecutor2.postDelayed(() -> updateLoadMoreFooter(isSuccess), delayMillis);
    }

    /**
     * 初始化视图
     * <p>
     * 在父类初始化完成后,启动轮询任务
     */
    @Override
    public void initViews() {
        // Polling starts after the superclass setup; an exception from starting it is logged
        // instead of propagating out of initViews.
        super.initViews();
        try {
            startStatusPolling();
        } catch (Exception e) {
            LogUtils2.error(TAG, "初始化异常: " + e.getMessage());
        }
    }

    /**
     * 检查是否需要刷新数据
     * <p>
     * 对比逻辑(最多对比前60项):
     * - 同一位置的showDocId不一致时,回到顶部并整体刷新
     * - showDocId一致时,更新有变化的item
     *
     * @param newList 新的作品列表数据
     */
    @Override
    public void refreshDataIfNeed(final List<WorksItemHolder> newList) {
        // While mIsFirstCompareRefresh is true, no comparison, reload or polling restart happens
        // here.
        if (mIsFirstCompareRefresh) {
            return;
        }

        if (adapter == null || newList == null || newList.isEmpty()) {
            return;
        }

        List<WorksItemHolder> currentList = adapter.getData();
        // An empty shown list against non-empty new data counts as a mismatch: scroll to the top
        // and reload everything.
        if (currentList == null || currentList.isEmpty()) {
            scrollToTop();
            refreshData();
            return;
        }

        try {
            // Example: 100 shown and 80 new rows give compareSize 80 and actualCompareCount 60, so
            // only positions 0 to 59 are checked. With 10 shown and 80 new, 10 are compared and
            // the extra new rows are not appended here.
            int compareSize = Math.min(currentList.size(), newList.size());
            // 限制比较数量最多为60个
            final int MAX_COMPARE_COUNT = 60;
            int actualCompareCount = Math.min(compareSize, MAX_COMPARE_COUNT);
            
            for (int i = 0; i < actualCompareCount; i++) {
                WorksItemHolder currentHolder = currentList.get(i);
                WorksItemHolder newHolder = newList.get(i);
                
                // Null rows, non-ListEntity rows and null entities are skipped rather than treated
                // as mismatches.
                if (currentHolder == null || newHolder == null) {
                    continue;
                }

                if (!(currentHolder.getWorksEntity() instanceof WorksListEntity.ListEntity) ||
                    !(newHolder.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                    continue;
                }

                WorksListEntity.ListEntity currentEntity = (WorksListEntity.ListEntity) currentHolder.getWorksEntity();
                WorksListEntity.ListEntity newEntity = (WorksListEntity.ListEntity) newHolder.getWorksEntity();
                
                if (currentEntity == null || newEntity == null) {
                    continue;
                }

                // The first position whose id differs triggers a full reload and returns. It skips
                // the polling restart and empty-view update below, although rows patched earlier
                // in this loop remain patched.
                if (!TextUtils.equals(currentEntity.showDocId, newEntity.showDocId)) {
                    scrollToTop();
                    refreshData();
                    return;
                } else {
                    // showDocId相同,对比数据是否有变化,如果有变化则更新
                    if (checkDataIsChanged(currentEntity, newEntity)) {
                        // checkDataIsChanged decides whether the same work needs redrawing; a
                        // failure to replace the row is silently ignored.
                        try {
                            currentList.set(i, newHolder);
                            adapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            // 更新异常忽略
                        }
                    }
                }
            }
            
            // Reached only when every compared id matched, so polling is rebuilt from the possibly
            // updated statuses.
            startStatusPolling();
            updateEmptyView(adapter.isEmpty());
            
        } catch (Exception e) {
            LogUtils2.error(TAG, "对比刷新数据异常: " + e.getMessage());
        }
    }

    /**
     * 设置RecyclerView
     * <p>
     * 初始化列表适配器、布局管理器、底部加载更多视图和各种监听器
     */
    @Override
    public void setupRecyclerView() {
        try {
            // The adapter is created first because setupItemClickListener attaches listeners only
            // to a non-null adapter.
            adapter = new MyArGoodsListAdapter(mContext, mCurrSelectedSubTab);
            mIRecyclerView.setIAdapter(adapter);
            // Two columns in a waterfall layout.
            mIRecyclerView.setLayoutManager(getWaterFallLayoutLayoutManager(2));
            // A null animator makes notifyItemChanged swap row content without a change animation.
            mIRecyclerView.setItemAnimator(null);
            
            // 创建加载更多底部视图
            footerView = new ListFooterView(mContext);
            footerView.setLoadingText("正在加载...");
            // The footer starts hidden and is first shown by LoadMoreListener when a page request
            // begins.
            footerView.toSetVisibility(View.GONE);
            mIRecyclerView.setLoadMoreFooterView(footerView);
            
            // 配置RecyclerView属性
            mIRecyclerView.setClipToPadding(false);
            mIRecyclerView.setHasFixedSize(true);
            // Pull-to-refresh on the view is off, so refreshes come only through refreshData;
            // load-more starts enabled and is later set by updateLoadMoreFooter.
            mIRecyclerView.setRefreshEnabled(false);
            mIRecyclerView.setLoadMoreEnabled(true);
            
            // 设置加载更多监听器
            mIRecyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
            setupItemClickListener();
        }catch (Exception e){
        }
    }

    /**
     * 加载更多数据
     * <p>
     * 上拉加载时调用,请求下一页数据
     */
    private void loadMoreData() {
        // The next page's result goes to LoadMoreDataListener, which appends it.
        getPresenter().loadMore(new LoadMoreDataListener(this));
    }

    /**
     * 设置列表项点击监听器
     * <p>
     * 包括item点击和长按事件处理
     */
    private void setupItemClickListener() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new ItemClickListener(this));
        }
    }

    /**
     * Handles the result of refreshData, holding the fragment explicitly because the class is
     * static.
     */
    private static class RefreshDataListener implements OnFetchDataListener {
        private final MyWorksArGoodsFragment fragment;

        RefreshDataListener(MyWorksArGoodsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(int pageIndex, Object object) {
            // Marked finished on success whatever the result contains, matching onFailure.
            fragment.mHasDataLoadFinish = true;
            fragment.hideCommonLoading();
            if (object != null) {
                // A non-empty parsed list replaces all rows and restarts polling. An empty parse
                // clears the adapter and shows the empty view. A null result shows the empty view
                // but leaves the adapter data as it was.
                List<WorksItemHolder> newList = fragment.getPresenter().toEntities(object);
                if (newList != null && !newList.isEmpty() && fragment.adapter != null) {
                    fragment.updateEmptyView(false);
                    fragment.adapter.setData(newList);
                    fragment.startStatusPolling();
                } else {
                    if (fragment.adapter != null) {
                        fragment.adapter.setData(new ArrayList<>());
                    }
                    fragment.updateEmptyView(true);
                }
            } else {
                fragment.updateEmptyView(true);
            }
            // 更新底部加载状态
            fragment.updateLoadMoreFooter(true);
            // 统计信息展示
            fragment.statisticsPageShow();
        }

        @Override
        public void onFailure(int errorCode, String message) {
            fragment.mHasDataLoadFinish = true;
            fragment.hideCommonLoading();
            // Existing rows are kept on failure; the empty view appears only when there are none.
            fragment.updateEmptyView(fragment.adapter == null || fragment.adapter.isEmpty());
            // 更新底部加载状态
            fragment.updateLoadMoreFooter(false);
            // 统计信息展示
            fragment.statisticsPageShow();
        }
    }

    private static class LoadMoreDataListener implements OnFetchDataListener {
        private final MyWorksArGoodsFragment fragment;

        LoadMoreDataListener(MyWorksArGoodsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(int pageIndex, Object object) {
            // A successful page is appended and polling rebuilt so new status-0 works join. A null
            // or empty page adds nothing, but the footer update is still scheduled so it reflects
            // hasMore.
            if (object != null) {
                List<WorksItemHolder> newList = fragment.getPresenter().toEntities(object);
                if (newList != null && !newList.isEmpty() && fragment.adapter != null) {
                    fragment.adapter.addData(newList);
                    fragment.startStatusPolling();
                }
            }
            fragment.runDelayedLoadState(true, 300L);
        }

        @Override
        public void onFailure(int errorCode, String message) {
            // Failure updates the footer at once with the error text, without the success delay.
            fragment.updateLoadMoreFooter(false);
        }
    }

    private static class LoadMoreListener implements OnLoadMoreListener {
        private final MyWorksArGoodsFragment fragment;

        LoadMoreListener(MyWorksArGoodsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            // A page request starts only when the footer does not report isRefreshing. The footer
            // is put into its started state before the request is sent.
            if (fragment.footerView != null && !fragment.footerView.isRefreshing()) {
                fragment.footerView.toSetVisibility(View.VISIBLE);
                fragment.footerView.onStart();
                fragment.loadMoreData();
            }
        }
    }

    private static class ItemClickListener implements MyArGoodsListAdapter.OnItemClickListener {
        private final MyWorksArGoodsFragment fragment;

        ItemClickListener(MyWorksArGoodsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemLongClick(WorksListEntity.ListEntity item, int position) {
            // Long presses are ignored once the activity is gone.
            if (CommonUtils2.isActivityGone(fragment.mContext)) {
                return;
            }

            // 统计信息：列表项长按
            fragment.statisticsItemLongClick();

            if (item != null) {
                CpWorkItemDialog dialog = new CpWorkItemDialog(fragment.mContext);
                // The dialog receives the work's id, title, type as a string, share link and a
                // fixed 0.
                dialog.setData(item.showDocId, item.title, String.valueOf(item.type), item.shareLink, 0);
                dialog.setDeleteNeedLoading(false);
                // The listener keeps the position and entity from this press; later delete and
                // rename callbacks use them.
                dialog.setOnSelectListener(new WorkItemDialogListener(this, position, item));
                dialog.show();
            }
        }

        @Override
        public void onItemClick(WorksListEntity.ListEntity item, int position) {
            // Rapid repeat taps and taps after the activity is gone are dropped.
            if (ClickUtils3.isQuickDoubleTap() || CommonUtils2.isActivityGone(fragment.mContext)) {
                return;
            }

            // 统计信息：列表项点击
            if (item != null) {
                fragment.statisticsItemClick(item.showDocId);
                // PC-compatible works only show a toast. Returning here skips opening the detail
                // URL, the modify flag and checkUpdate.
                if (item.isPCCompatible) {
                    WenkuToast.show(com.baidu.cpworks.R.string.work_item_pc_compatible);
                    return;
                }
                ServiceRegistry.getInstance().getShelfManager().openUrl(fragment.mContext, item.detailUrl);
            }

            // 更新本地modify标记
            if (fragment.adapter != null && position >= 0 && position < fragment.adapter.getItemCount() && item != null) {
                // Example: status 1 with isModify 0 becomes isModify 1 and the row redraws. Status
                // 0, or an already set flag, leaves it alone. The passed entity object is changed
                // directly.
                if (item.status == 1 && item.isModify == 0) {
                    item.isModify = 1;
                    fragment.adapter.notifyItemChanged(position);
                }
            }

            if (item != null) {
                // Runs for every tap on a non-null item that was not stopped by the compatibility
                // check.
                fragment.getPresenter().checkUpdate(item.showDocId);
            }
        }
    }

    private static class WorkItemDialogListener implements CpWorkItemDialog.OnselectListener {
        private final ItemClickListener itemClickListener;
        private final int position;
        private final WorksListEntity.ListEntity entity;

        WorkItemDialogListener(ItemClickListener itemClickListener, int position, WorksListEntity.ListEntity entity) {
            this.itemClickListener = itemClickListener;
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void deleteSuccess() {
            MyWorksArGoodsFragment fragment = itemClickListener.fragment;
            try {
                // The stored position is checked against the current item count before removal.
                // Polling is then rebuilt so the deleted id leaves the polled set.
                if (fragment.adapter != null && position >= 0 && position < fragment.adapter.getItemCount()) {
                    fragment.adapter.removeItem(position);
                    fragment.startStatusPolling();
                    if (fragment.adapter.isEmpty()) {
                        fragment.updateEmptyView(true);
                    }
                }
            } catch (Exception e) {
                LogUtils2.error(TAG, "删除Item后更新异常: " + e.getMessage());
            }
        }

        @Override
        public void reNameSuccess() {
            if (entity != null && !TextUtils.isEmpty(entity.showDocId)) {
                // Renaming refetches the work's detail, and TitleUpdateListener writes the
                // returned title into the row.
                itemClickListener.fragment.getPresenter().fetchDetail(entity.showDocId, new TitleUpdateListener(this));
            }
        }

        /**
         * Sharing needs no list change, so this is empty.
         */
        @Override
        public void gotoShare() {
        }
    }

    private static class TitleUpdateListener implements OnFetchDataListener {
        private final WorkItemDialogListener dialogListener;

        TitleUpdateListener(WorkItemDialogListener dialogListener) {
            this.dialogListener = dialogListener;
        }

        @Override
        public void onSuccess(int pageIndex, Object object) {
            // Only ListEntity results are used; the new title goes to the position stored when the
            // dialog was opened.
            if (object instanceof WorksListEntity.ListEntity) {
                WorksListEntity.ListEntity item = (WorksListEntity.ListEntity) object;
                MyWorksArGoodsFragment fragment = dialogListener.itemClickListener.fragment;
                if (item != null && fragment.adapter != null) {
                    fragment.adapter.updateItemTitle(dialogListener.position, item.title);
                }
            }
        }
    }

    /**
     * Lets code without access to the private method trigger the same footer update.
     */
    public static void updateFooterState(MyWorksArGoodsFragment fragment, boolean isSuccess) {
        fragment.updateLoadMoreFooter(isSuccess);
    }
}
