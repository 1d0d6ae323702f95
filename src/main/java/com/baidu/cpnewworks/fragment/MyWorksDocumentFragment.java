/*
 * Shows one tab of the user's document works in a list, loading the first page through the
 * presenter's load and later pages through loadMore, and deriving the load-more footer from the
 * adapter's contents and presenter.hasMore. After each change to the list, startStatusPolling
 * gathers the doc ids whose status is 0 and registers them with the shared polling manager under
 * one fixed tag, stopping that tag when nothing qualifies or the fragment is hidden. Results
 * arriving through batchUpdateItems, and fresh lists passed to refreshDataIfNeed, are merged into
 * the existing rows by doc id or position. Taps open documents, and long presses open an action
 * dialog whose listener patches the list after a delete or rename.
 */
package com.baidu.cpnewworks.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.view.widget.CpDocEditShareHelper;
import com.baidu.chengpian.h5module.view.widget.CpWorkItemDialog;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpnewworks.OnFetchDataListener;
import com.baidu.cpnewworks.adapter.MyDocumentListAdapter;
import com.baidu.cpnewworks.entity.WorksItemHolder;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.cpnewworks.manager.WorkListStatusPollingManager;

import component.toolkit.utils.toast.WenkuToast;
import app.account.ServiceRegistry;
import app.util5.TaskExecutor2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWorksDocumentFragment extends MyWorksBaseTabFragment {
    public static final String TAG = "MyWorksDocumentFragment";
    /**
     * Static, so every instance of this fragment starts and stops polling under the same key;
     * startStatusPolling and removeBatchPollingTask must both use it for a stop to reach the task
     * that was started.
     */
    public static final String pollingTag = MyWorksDocumentFragment.class.getSimpleName() + "_POLLING_TASK";
    /**
     * Created in setupRecyclerView and null before it, which is why each method checks it first;
     * the static nested listeners reach it through their fragment reference.
     */
    public MyDocumentListAdapter listAdapter;
    public ListFooterView footerView;

    public MyWorksDocumentFragment() {
        super();
    }

    /**
     * Stores the tab and sub tab in base-class fields; the sub tab is handed to the adapter later
     * in setupRecyclerView.
     */
    public MyWorksDocumentFragment(
            NewMyWorksTagEntity homeTabBean,
            NewMyWorksTagEntity.TagChildEntity subTag) {
        super();
        this.mHomeTabBean = homeTabBean;
        this.mCurrSelectedSubTab = subTag;
    }

    @Override
    public void initViews() {
        super.initViews();
        try {
            // When this runs before any data has loaded, the adapter is empty, so this call only
            // stops any task under the polling tag.
            startStatusPolling();
        } catch (Exception e) {
            LogUtils2.error(TAG, "初始化异常: " + e.getMessage());
        }
    }

    @Override
    public void updateRefreshFooter(boolean isSuccess) {
        ListFooterView footerView = this.footerView;
        if (footerView != null) {
            if (isSuccess) {
                footerView.toSetVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getListItemCount() {
        return listAdapter != null ? listAdapter.getItemCount() : 0;
    }

    @Override
    public void refreshData() {
        // On success, a non-empty conversion replaces the adapter contents and an empty one clears
        // them. Null data shows the empty view but leaves the old rows in place and does not
        // restart polling. In every case the footer is then recomputed from whatever the adapter
        // now holds.
        getPresenter().load(true, new OnFetchDataListener() {
            @Override
            public void onSuccess(int status, Object data) {
                mHasDataLoadFinish = true;
                hideCommonLoading();
                if (data != null) {
                    List<WorksItemHolder> entities = getPresenter().toEntities(data);
                    if (entities != null && !entities.isEmpty() && listAdapter != null) {
                        updateEmptyView(false);
                        listAdapter.setData(entities);
                        startStatusPolling();
                    } else {
                        if (listAdapter != null) {
                            listAdapter.setData(new ArrayList<>());
                        }
                        updateEmptyView(true);
                        startStatusPolling();
                    }
                } else {
                    updateEmptyView(true);
                }
                updateLoadMoreFooter(true);
                statisticsPageShow();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mHasDataLoadFinish = true;
                hideCommonLoading();
                // A failed refresh keeps any rows already shown and shows the empty view only when
                // there are none.
                updateEmptyView(listAdapter == null || listAdapter.isEmpty());
                updateLoadMoreFooter(false);
                statisticsPageShow();
            }
        });
    }

    /**
     * Load more is enabled only when the list is non-empty and the presenter reports more pages.
     * Example: 10 rows with hasMore false leaves the footer visible with empty text and load more
     * disabled, while an empty list hides the footer whatever hasMore says.
     */
    private void updateLoadMoreFooter(boolean isSuccess) {
        if (mIRecyclerView == null || footerView == null || listAdapter == null
                || mContext == null || mContext.isFinishing()) {
            return;
        }

        boolean hasData = !listAdapter.getData().isEmpty();
        boolean canLoadMore = hasData && getPresenter().hasMore();

        mIRecyclerView.setLoadMoreEnabled(canLoadMore);
        footerView.toSetVisibility(hasData ? View.VISIBLE : View.GONE);

        if (isSuccess) {
            footerView.onComplete();
            footerView.setText(canLoadMore ? "上拉加载更多..." : "");
        } else {
            // The error text replaces the prompt, but whether load more stays enabled still
            // follows canLoadMore as computed above.
            footerView.onError();
            footerView.setText(mContext.getString(R.string.net_unable_loadmore));
        }
    }

    @Override
    public void refreshDataIfNeed(List<WorksItemHolder> srcList) {
        if (!mIsFirstCompareRefresh && listAdapter != null && srcList != null && !srcList.isEmpty()) {
            List<WorksItemHolder> localList = listAdapter.getData();
            if (localList == null || localList.isEmpty()) {
                scrollToTop();
                refreshData();
                return;
            }
            try {
                // Only the first 60 items are compared; a different document order forces a full refresh
                int count = Math.min(60, Math.min(localList.size(), srcList.size()));
                for (int i = 0; i < count; i++) {
                    WorksItemHolder localHolder = localList.get(i);
                    WorksItemHolder srcHolder = srcList.get(i);
                    // A null holder or a non-ListEntity on either side is skipped, not treated as
                    // a mismatch.
                    if (localHolder == null || srcHolder == null) {
                        continue;
                    }
                    Object localObj = localHolder.getWorksEntity();
                    Object srcObj = srcHolder.getWorksEntity();
                    if (!(localObj instanceof WorksListEntity.ListEntity)
                            || !(srcObj instanceof WorksListEntity.ListEntity)) {
                        continue;
                    }
                    WorksListEntity.ListEntity localEntity = (WorksListEntity.ListEntity) localObj;
                    WorksListEntity.ListEntity srcEntity = (WorksListEntity.ListEntity) srcObj;
                    if (!TextUtils.equals(localEntity.showDocId, srcEntity.showDocId)) {
                        scrollToTop();
                        refreshData();
                        return;
                    }
                    // Same doc id but different content as judged by checkDataIsChanged: the
                    // incoming holder replaces row i in the list returned by getData, and only
                    // that position is redrawn.
                    if (checkDataIsChanged(localEntity, srcEntity)) {
                        try {
                            localList.set(i, srcHolder);
                            listAdapter.notifyItemChanged(i);
                        } catch (Exception e) {}
                    }
                }
                // Polling is restarted because replaced rows may have changed status and so
                // changed the set of ids to poll.
                startStatusPolling();
                updateEmptyView(listAdapter.isEmpty());
            } catch (Exception e) {
                LogUtils2.error(TAG, "对比刷新数据异常: " + e.getMessage());
            }
        }
    }

    @Override
    public void setupRecyclerView() {
        try {

            listAdapter = new MyDocumentListAdapter(mContext,mCurrSelectedSubTab);
            mIRecyclerView.setIAdapter(listAdapter);

            // The layout manager comes from the base class, built with 2 as its argument.
            mIRecyclerView.setLayoutManager(getWaterFallLayoutLayoutManager(2));

            // A null item animator means the notifyItemChanged calls in this class redraw rows
            // without change animations.
            mIRecyclerView.setItemAnimator(null);

            footerView = new ListFooterView(mContext);
            footerView.setLoadingText("正在加载...");
            // Hidden until updateLoadMoreFooter finds data to show beneath.
            footerView.toSetVisibility(View.GONE);
            mIRecyclerView.setLoadMoreFooterView(footerView);

            mIRecyclerView.setClipToPadding(false);
            mIRecyclerView.setHasFixedSize(true);
            // Pull-to-refresh is off; load more starts enabled and is then switched by
            // updateLoadMoreFooter after each load.
            mIRecyclerView.setRefreshEnabled(false);
            mIRecyclerView.setLoadMoreEnabled(true);
            mIRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The isRefreshing check keeps a second loadMore from starting while the
                    // footer is in its loading state.
                    if (footerView != null && !footerView.isRefreshing()) {
                        footerView.toSetVisibility(View.VISIBLE);
                        footerView.onStart();
                        loadMore();
                    }
                }
            });

            bindItemClickListener();
        } catch (Exception e) {}
    }

    private void bindItemClickListener() {
        if (listAdapter != null) {
            listAdapter.setOnItemClickListener(new MyDocumentListAdapter.OnItemClickListener() {

                @Override
                public void onItemLongClick(
                        WorksListEntity.ListEntity entity, int position) {
                    if (ActivityUtil.isActivityGone(mContext)) {
                        return;
                    }

                    statisticsItemLongClick();

                    if (entity != null) {
                        CpWorkItemDialog dialog = new CpWorkItemDialog(mContext);
                        // Types 1 and 4 get a share link built here from the doc id and
                        // URL-encoded title (for example a title "A B" becomes "A%20B", and an
                        // empty title an empty parameter) with mode 1; every other type uses the
                        // entity's own shareLink with mode 0.
                        if(1 == entity.type
                                || 4 == entity.type) {
                            String title = !TextUtils.isEmpty(entity.title) ? Uri.encode(entity.title) : "";
                            String shareLink = String.format("https://docs.example/doc/word?docId=%1$s&title=%2$s&sa=&isDesktop=false", entity.showDocId, title);

                            dialog.setData(entity.showDocId, entity.title, String.valueOf(entity.type), shareLink, 1);
                        }else{
                            dialog.setData(entity.showDocId, entity.title, String.valueOf(entity.type), entity.shareLink, 0);
                        }
                        dialog.setDeleteNeedLoading(false);
                        // The listener keeps the position from the moment of the long press; its
                        // later updates bounds-check against the adapter size.
                        dialog.setOnSelectListener(new ItemDialogListener(MyWorksDocumentFragment.this, position, entity));
                        dialog.show();
                    }
                }

                @Override
                public void onItemClick(WorksListEntity.ListEntity entity, int position) {
                    // Fast repeated taps and taps after the activity has gone are ignored before
                    // any tracking.
                    if (ClickUtils3.isQuickDoubleTap() || ActivityUtil.isActivityGone(mContext)) {
                        return;
                    }

                    if (entity != null) {
                        statisticsItemClick(entity.showDocId);
                        // PC-compatible items only show a toast; the isModify flip and checkUpdate
                        // below are skipped.
                        if (entity.isPCCompatible) {
                            WenkuToast.show(com.baidu.cpworks.R.string.work_item_pc_compatible);
                            return;
                        }
                        // Types 3 and 6 open only when status is 1, through a route whose
                        // parameter is the URL-encoded JSON of doc id, title, preview mode and a 1
                        // or 0 VIP flag. Otherwise nothing opens, and either way the return skips
                        // the isModify flip and checkUpdate.
                        if (3 == entity.type
                                || 6 == entity.type) {


                            if (entity.status == 1) {
                                try {
                                    JSONObject params = new JSONObject();
                                    params.put("docId", entity.showDocId);
                                    params.put("title", TextUtils.isEmpty(entity.title) ? "" : entity.title);
                                    params.put("mode", "preview");
                                    params.put("isVip", WKConfig.getInstance().isVip() ? 1 : 0);
                                    String targetUrl = "bdchengpian://chengpian/operation?type=1011&key_router_page_params_only_for_android=" + Uri.encode(params.toJSONString());
                                    ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, targetUrl);
                                } catch (Exception e) {
                                }
                            }
                            return;
                        }
                        // Every other type opens its detailUrl and then falls through to the
                        // updates below.
                        ServiceRegistry.getInstance().getShelfManager().openUrl(mContext, entity.detailUrl);
                    }

                    // After opening, an item with status 1 and isModify 0 is set to isModify 1 and
                    // only its row is redrawn; the position is bounds-checked because the list may
                    // have changed since binding.
                    if (listAdapter != null && position >= 0 && position < listAdapter.getItemCount()) {
                        if (entity != null && entity.status == 1 && entity.isModify == 0) {
                            entity.isModify = 1;
                            listAdapter.notifyItemChanged(position);
                        }
                    }

                    if (entity != null) {
                        getPresenter().checkUpdate(entity.showDocId);
                    }
                }
            });
        }
    }

    private void startStatusPolling() {
        // Polling requires a created adapter and both visibility checks to pass; otherwise the
        // task for this tag is stopped, so a hidden fragment stops its task.
        if (listAdapter == null || !isFragmentVisible() || !isVisible()) {
            removeBatchPollingTask();
            return;
        }

        try {
            List<WorksItemHolder> items = listAdapter.getData();
            if (items == null || items.isEmpty()) {
                removeBatchPollingTask();
                return;
            }

            // Collect documents that are still being processed (status 0)
            List<String> docIds = new ArrayList<>();
            for (WorksItemHolder item : items) {
                if (item == null || !(item.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                    continue;
                }
                WorksListEntity.ListEntity entity = (WorksListEntity.ListEntity) item.getWorksEntity();
                if (entity == null || TextUtils.isEmpty(entity.showDocId)
                        || entity.status != 0) {
                    continue;
                }
                docIds.add(entity.showDocId);
            }

            // Example: 10 rows of which 3 have status 0 registers those 3 ids; with none, the task
            // is stopped instead of started with an empty list.
            if (docIds.isEmpty() || !isFragmentVisible()) {
                removeBatchPollingTask();
                return;
            }

            WorkListStatusPollingManager.getInstance().startPolling(pollingTag, docIds, mBatchStatusChangeListener);
        } catch (Exception e) {
            LogUtils2.error(TAG, "启动轮询任务异常: " + e.getMessage());
        }
    }

    @Override
    public void batchUpdateItems(WorksListEntity.DataBean data) {
        if (listAdapter == null || data == null) {
            return;
        }
        List<WorksItemHolder> localData = listAdapter.getData();

        if (localData == null || localData.isEmpty()) {
            return;
        }
        try {
            List<WorksItemHolder> updateDataList = getPresenter().toEntities(data);
            if (updateDataList == null || updateDataList.isEmpty()) {
                return;
            }

            // Maps doc id to row index; if an id appears twice, the later row's index wins, so
            // only that row can be updated.
            Map<String, Integer> docIdIndexMap = new HashMap<>();
            for (int i = 0; i < localData.size(); i++) {
                WorksItemHolder holder = localData.get(i);
                if (holder == null || !(holder.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                    continue;
                }
                WorksListEntity.ListEntity entity = (WorksListEntity.ListEntity) holder.getWorksEntity();
                if (entity != null && !TextUtils.isEmpty(entity.showDocId)) {
                    docIdIndexMap.put(entity.showDocId, i);
                }
            }

            boolean hasUpdate = false;
            for (WorksItemHolder newHolder : updateDataList) {
                if (newHolder == null || !(newHolder.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                    continue;
                }

                WorksListEntity.ListEntity newEntity = (WorksListEntity.ListEntity) newHolder.getWorksEntity();
                if (newEntity == null || TextUtils.isEmpty(newEntity.showDocId)) {
                    continue;
                }

                // Example: local [A, B, C] with updates [B', D] maps B' to index 1 and skips D.
                Integer index = docIdIndexMap.get(newEntity.showDocId);
                if (index == null) {
                    continue;
                }

                WorksItemHolder currentHolder = localData.get(index);
                if (currentHolder == null || !(currentHolder.getWorksEntity() instanceof WorksListEntity.ListEntity)) {
                    continue;
                }

                WorksListEntity.ListEntity currentEntity = (WorksListEntity.ListEntity) currentHolder.getWorksEntity();
                // Rows that ListEntity.equals reports as equal to the update are left untouched,
                // so unchanged results cause no redraw.
                if (currentEntity == null || currentEntity.equals(newEntity)) {
                    continue;
                }

                try {
                    localData.set(index, newHolder);
                    listAdapter.notifyItemChanged(index);
                    hasUpdate = true;
                } catch (Exception e) {
                    LogUtils2.error(TAG, "更新单个作品Item异常: " + e.getMessage());
                }
            }

            // The empty view is refreshed only when at least one row was replaced.
            if (hasUpdate) {
                updateEmptyView(listAdapter.isEmpty());
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, "批量更新作品Item异常: " + e.getMessage());
        }
    }

    @Override
    public void removeBatchPollingTask() {
        WorkListStatusPollingManager.getInstance().stopPolling(pollingTag);
    }

    @Override
    public void clearPollingTasks() {
        // Calls clearAll on the shared manager rather than stopping only this fragment's tag.
        WorkListStatusPollingManager.getInstance().clearAll();
    }

    private void loadMore() {
        // A non-empty page is appended and polling restarted to cover the new rows; a null or
        // empty page adds nothing. Success recomputes the footer after a 300 ms delay, failure
        // does so at once.
        getPresenter().loadMore(new OnFetchDataListener() {
            @Override
            public void onSuccess(int status, Object data) {
                if (data != null) {
                    List<WorksItemHolder> entities = getPresenter().toEntities(data);

                    if (entities != null && !entities.isEmpty() && listAdapter != null) {
                        listAdapter.addData(entities);
                        startStatusPolling();
                    }
                }
                postDelayedFooterUpdate(true, 300L);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                updateLoadMoreFooter(false);
            }
        });
    }

    private void postDelayedFooterUpdate(boolean isSuccess, long delay) {
        TaskExecutor2.postDelayed(() -> updateLoadMoreFooter(isSuccess), delay);
    }

    /**
     * Static nested listener for the long-press dialog, holding the fragment, the pressed position
     * and that entity so each callback can act on the right row.
     */
    private static class ItemDialogListener implements CpWorkItemDialog.OnselectListener {
        private final MyWorksDocumentFragment fragment;
        private final int position;
        private final WorksListEntity.ListEntity entity;

        public ItemDialogListener(
                MyWorksDocumentFragment fragment,
                int position,
                WorksListEntity.ListEntity entity) {
            this.fragment = fragment;
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void deleteSuccess() {
            try {
                if (fragment.listAdapter != null
                        && position >= 0 && position < fragment.listAdapter.getItemCount()) {
                    fragment.listAdapter.removeItem(position);
                    fragment.startStatusPolling();
                    if (fragment.listAdapter.isEmpty()) {
                        fragment.updateEmptyView(true);
                    }
                }
            } catch (Exception e) {
                LogUtils2.error(TAG, "删除Item后更新异常: " + e.getMessage());
            }
        }

        @Override
        public void gotoShare() {
            if (ActivityUtil.isActivityGone(fragment.mContext) || entity == null) {
                return;
            }

            String title = !TextUtils.isEmpty(entity.title) ? Uri.encode(entity.title) : "";
            String shareLink = "https://docs.example/doc/word?docId=" + entity.showDocId + "&title=" + title
                    + "&sa=&isDesktop=false";

            CpDocEditShareHelper helper = new CpDocEditShareHelper(
                    fragment.mContext,
                    entity.title,
                    shareLink,
                    entity.showDocId
            );

            helper.show();
        }

        @Override
        public void reNameSuccess() {
            if (entity == null) {
                return;
            }
            if (!TextUtils.isEmpty(entity.showDocId)) {
                fragment.getPresenter().fetchDetail(entity.showDocId, new TitleUpdateListener(this));
            }
        }
    }

    /**
     * Applies the fetched title to the row at the dialog's captured position, acting only when the
     * response is a ListEntity and the adapter exists.
     */
    private static class TitleUpdateListener implements OnFetchDataListener {
        private final ItemDialogListener dialogListener;

        public TitleUpdateListener(ItemDialogListener listener) {
            dialogListener = listener;
        }

        @Override
        public void onSuccess(int status, Object response) {
            if (response instanceof WorksListEntity.ListEntity) {
                WorksListEntity.ListEntity newEntity = (WorksListEntity.ListEntity) response;
                if (newEntity != null && dialogListener.fragment.listAdapter != null) {
                    dialogListener.fragment.listAdapter.updateItemTitle(
                            dialogListener.position, newEntity.title
                    );
                }
            }
        }
    }

    /**
     * Static entry point to the private updateLoadMoreFooter for callers holding a fragment
     * reference.
     */
    public static void callFooterState(MyWorksDocumentFragment fragment, boolean isSuccess) {
        fragment.updateLoadMoreFooter(isSuccess);
    }
}
