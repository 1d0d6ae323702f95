/*
 * Fragment that shows the user's folders in a pull-to-refresh list, which is built lazily from a
 * ViewStub, with a header for the default folder and a load-more footer. A FolderListPresenter
 * loads and edits the folders and reports back through the DocListView methods here; these fill
 * the adapter and reset the gesture and footer state in updateLoadState. onResume chooses between
 * a full refresh, a partial folder update and no reload, and it also triggers the daily sign-in
 * request. Event-bus messages, login callbacks and the static helpers used by callback classes
 * lead into refresh, load-more and scroll actions. Selection and edit changes go back out as
 * events.
 */
package com.baidu.datalib.list.view;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.model.bean.SearchVipDocCardBean;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.SignInTaskManager;
import com.baidu.datalib.R;
import com.baidu.datalib.list.adapter.WkDataLibFolderListAdapter;
import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;
import com.baidu.datalib.list.entity.DocCardItemEntity;
import com.baidu.datalib.list.entity.SelectedItemEntity;
import com.baidu.datalib.list.entity.StatusChangeEntity;
import com.baidu.datalib.list.protocol.IEditListener;

import app.folder2.FolderListPresenter;

import app.account.ServiceRegistry;

import contract.DocListView;

import datalib.widget.FolderFragmentRunnable;
import datalib.widget.FragmentEventHandler;
import datalib.widget.FolderRefreshListener;
import datalib.widget.FolderLoadMoreListener;

import app.api2.UpdateTaskRequest;

import java.util.List;

import stats2.ProtocolManager;

import app.util5.TaskExecutor2;

import app.httpclient.HttpClientManager2;

public class WkDataLibFolderListFragment extends BaseFragment implements DocListView, IEditListener, ILoginListener {

    /**
     * Argument key for a boolean that marks the fragment as an independent page. getExtraData
     * reads it, and a missing key leaves the flag false.
     */
    public static final String KEY_FOR_INDEPENDENTPAGE_TYPE = "pagetype";
    public static final String TYPE_TAB_FOLDER_NAME = "我的文件夹";
    public static final String TYPE_TAB_FOLDER = "folder";
    public IRecyclerView recyclerView;
    public ViewStub viewStub;
    public WkDataLibFolderListAdapter adapter;
    public DataLibFolderListHeaderView headerView;
    public DataLibRefreshHeader refreshHeader;//下拉刷新头部
    /**
     * The same handler instance is registered for events 175, 176 and 300 in onCreate and removed
     * for them in onDestroy.
     */
    public EventHandler eventHandler = new FragmentEventHandler(this);
    public FolderListPresenter presenter;
    public ListFooterView footerView;
    public LinearLayoutManager layoutManager;
    /**
     * True between onResume and onPause. The delayed tasks and callbacks read it through isResumed
     * before they touch the UI.
     */
    public boolean isResumed3;
    public boolean isIndependentPage = false;
    /**
     * Makes sure an independent page does its unconditional first refresh in onResume only once.
     */
    public boolean isInitialRefreshDone = false;
    public boolean isAutoScrolled = false;//自动滚动只执行一次
    /**
     * Static, so it is shared by every instance. A non-negative adapter position makes the next
     * onResume update only the folders the adapter returns for that position, and onResume then
     * sets it back to -1.
     */
    public static int isLaunchedFromFolderItemClickPosition = -1;

    // 供其他包中的回调访问的辅助方法
    public static void requestLoadMore(WkDataLibFolderListFragment fragment) {
        fragment.startLoadMore();
    }

    /**
     * Sends an outside event into the private handler, which applies the finishing-activity check
     * and the event switch.
     */
    public static void dispatchEvent(WkDataLibFolderListFragment fragment, Event event) {
        fragment.onEventReceived(event);
    }

    public static void requestResetAndRefresh(WkDataLibFolderListFragment fragment) {
        fragment.resetAndRefresh();
    }

    public static void requestQuickLoginCheck(WkDataLibFolderListFragment fragment, int nextMethod) {
        fragment.checkQuickLogin(nextMethod);
    }

    public static boolean isResumed(WkDataLibFolderListFragment fragment) {
        return fragment.isResumed3;
    }

    public static DataLibFolderListHeaderView getHeaderView(WkDataLibFolderListFragment fragment) {
        return fragment.headerView;
    }

    public static boolean isIndependentPage(WkDataLibFolderListFragment fragment) {
        return fragment.isIndependentPage;
    }

    public static boolean isAutoScrolled(WkDataLibFolderListFragment fragment) {
        return fragment.isAutoScrolled;
    }

    public static IRecyclerView getRecyclerViewOf(WkDataLibFolderListFragment fragment) {
        return fragment.recyclerView;
    }

    public static void setAutoScrolled(WkDataLibFolderListFragment fragment, boolean autoScrolled) {
        fragment.isAutoScrolled = autoScrolled;
    }

    @Override
    public void getExtraData(Bundle data) {
        super.getExtraData(data);
        if (getArguments() != null) {
            isIndependentPage = getArguments().getBoolean(KEY_FOR_INDEPENDENTPAGE_TYPE);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_data_lib_folder_list_layout_stub;
    }

    public IRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * This only finds the stub and calls lazyInit. The list, adapter and presenter are created in
     * onLazyInitView, so fields such as recyclerView and adapter are null until that runs.
     */
    @Override
    public void initViews() {
        viewStub = (ViewStub) mContainer.findViewById(R.id.wk_data_lib_folder_list_layout_stub);
        lazyInit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Login and event registration happen before any views exist; onDestroy undoes both, in
        // the reverse of the order used here.
        super.onCreate(savedInstanceState);
        ServiceRegistry.getInstance().getShelfManager().registerLoginListener(this);
        registerEvents();
    }

    @Override
    public void onDestroy() {
        ServiceRegistry.getInstance().getShelfManager().unregisterLoginListener(this);
        unregisterEvents();
        super.onDestroy();
    }

    private void registerEvents() {
        EventDispatcher.getInstance().addEventHandler(175, eventHandler);
        EventDispatcher.getInstance().addEventHandler(176, eventHandler);
        EventDispatcher.getInstance().addEventHandler(300, eventHandler);
    }

    private void unregisterEvents() {
        EventDispatcher.getInstance().removeEventHandler(175, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(176, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(300, eventHandler);
    }

    private void onEventReceived(Event event) {
        // Events are ignored once the host activity is finishing.
        if (mContext != null && mContext.isFinishing()) {
            return;
        }
        switch (event.getType()) {
            case 175:
                // The payload is cast unchecked to a pair of strings whose first and second values
                // go to addFolder. A null payload, or an event that arrives while paused, adds
                // nothing.
                Pair<String, String> createdFolderInfo = (Pair<String, String>) event.getData();
                if (createdFolderInfo != null && isResumed3) {
                    presenter.addFolder(createdFolderInfo.first, createdFolderInfo.second);
                }
                break;
            case 176:
                refresh();
                break;
            case 300:
                // The 100 ms delay comes before ScrollToHeaderTask reads the header height and the
                // one-time scroll flag.
                TaskExecutor2.postDelayed(new ScrollToHeaderTask(WkDataLibFolderListFragment.this), 100L);
                break;
            default:
                break;
        }
    }

    /**
     * Pull-to-refresh and load-more are turned off before reloading, so neither gesture can start
     * a second request. updateLoadState switches them back on once the presenter reports.
     */
    private void resetAndRefresh() {
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        refresh();
    }

    private void startLoadMore() {
        // A footer already in its loading state means a request is pending, so the call does
        // nothing. Otherwise the gestures are locked, the footer shows loading, and the result
        // comes back through fetchedFolderData or onLoadFail.
        if (!footerView.isRefreshing()) {
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            footerView.onStart();
            presenter.refresh();
        }
    }

    private void requestDataLibSignIn() {
        // The request is sent only for a logged-in user whose sign-in task is enabled and who has
        // no sign-in recorded today under the datalib key. SignInTaskCallback records the sign-in
        // on success.
        if (ProtocolManager.getInstance().getLoginProvider().isLogin() && SignInTaskManager.getInstance().signInTaskEnabled
                && !SignInTaskManager.getInstance().isSignedToday("key_signin_access_datalib_task")) {
            UpdateTaskRequest mTaskRequest =
                new UpdateTaskRequest("12", "");
            HttpClientManager2.getInstance()
                .getWithParams(mTaskRequest.getUrl(), mTaskRequest.getParams(), new SignInTaskCallback(this));
        }
    }

    @Override
    public void onLazyInitView() {
        try {
            // The stub must be inflated before the list view can be found. Any exception is only
            // printed, which leaves later fields such as presenter, headerView and footerView
            // null.
            viewStub.inflate();
            recyclerView = (IRecyclerView) mContainer.findViewById(R.id.data_lib_recycler_view);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            adapter = new WkDataLibFolderListAdapter(WkDataLibFolderListFragment.this);
            recyclerView.setIAdapter(adapter);
            recyclerView.setRefreshEnabled(true);
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            presenter = new FolderListPresenter(WkDataLibFolderListFragment.this);
            refreshHeader = new DataLibRefreshHeader(mContext);
            recyclerView.setRefreshHeaderView(refreshHeader);

            headerView = new DataLibFolderListHeaderView(mContext);
            recyclerView.addHeaderView(headerView);
            footerView = new ListFooterView(mContext);
            // The footer starts hidden and is made visible by updateLoadState after the first load
            // result.
            footerView.toSetVisibility(View.GONE);
            recyclerView.setLoadMoreFooterView(footerView);
            // 下拉刷新
            recyclerView.setOnRefreshListener(new FolderRefreshListener(WkDataLibFolderListFragment.this));

            // 上拉加载
            recyclerView.setOnLoadMoreListener(new FolderLoadMoreListener(WkDataLibFolderListFragment.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginSuccess(int nextOperation) {
        // Only next operations 118, 120 and 121 are handled. The work is posted to the task
        // executor rather than run inside the login callback.
        if (nextOperation == 118 || nextOperation == 120
            || nextOperation == 121) {
            TaskExecutor2.post(new FolderFragmentRunnable(WkDataLibFolderListFragment.this, nextOperation));
        }
    }

    @Override
    public void onLoginFailed() {
    }

    @Override
    public void onLogoutSuccess() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before the branches, so work started here sees the fragment as resumed.
        isResumed3 = true;
        // The independent-page first refresh takes priority, and the VIP-card flag is cleared
        // without any reload. For example, when the user returns from a folder opened at position
        // 3, updateFolder gets the adapter's ids for 3. The next resume after that does a full
        // refresh, because the position is reset to -1.
        if (isIndependentPage && !isInitialRefreshDone) {
            refresh();
            isInitialRefreshDone = true;
        } else if (DataLibVipFolderCardView.isLaunchedByVipFolderCardView) {
            //当从大vip文件夹跳转过来并退出时，文件列表和id列表不变
            DataLibVipFolderCardView.isLaunchedByVipFolderCardView = false;
        } else if (isLaunchedFromFolderItemClickPosition >= 0) {
            // 当从文件夹点击进去后再退出时，进行Folder列表的局部更新
            presenter.updateFolder(adapter.getUpdateFolderIds(isLaunchedFromFolderItemClickPosition));
        } else {
            refresh();
        }
        //当返回进去时，重置为特殊情况，以便第二次返回时进行全量刷新
        isLaunchedFromFolderItemClickPosition = -1;
        //每日登录标志
        requestDataLibSignIn();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed3 = false;
    }

    public void deleteItem() {
        if (presenter != null && adapter != null) {
            // The adapter removes the selected rows and returns their ids, which go to
            // deleteFolders. Success is reported through onDeleteSucceed as event 143.
            List<String> deleteItemList = adapter.deleteSelectedItem();
            presenter.deleteFolders(deleteItemList);
        }
    }

    @Override
    public void onDeleteSucceed() {
        EventDispatcher.getInstance().sendEvent(new Event(143, new StatusChangeEntity(true, "doc", TYPE_TAB_FOLDER)));
    }

    @Override
    public void updateFolderList(List<FolderEntity> folders) {
        if (adapter != null) {
            adapter.updateFolderList(folders);
        }
    }

    @Override
    public void onLoadFail(boolean isRefresh) {
        updateLoadState(isRefresh, false);
    }


    @Override
    public void fetchedFolderData(boolean isRefresh, List<DocCardItemEntity> uiList) {
        if (adapter == null) {
            return;
        }
        // A refresh replaces the rows, but a null refresh list keeps the current ones; a
        // non-refresh result is appended. Either way, updateLoadState then treats the load as a
        // success.
        if (isRefresh) {
            if (uiList != null) {
                adapter.setData(uiList);
            }
        } else {
            adapter.addData(uiList);
        }
        updateLoadState(isRefresh, true);
    }

    @Override
    public void fetchedDefaultFolderData(DefaultFolderInfoResponse.DataEntity dataEntity) {
        // The header shows the default-folder data, and notifyDataSetChanged then re-binds every
        // row.
        headerView.updateData(dataEntity);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void fetchedVipDocFolder(SearchVipDocCardBean.DataBean vipDoc) {
        adapter.addOrUpdateVipCard(vipDoc);
    }

    @Override
    public void vipDocAddedToFolderList() {
        // The list scrolls to the top only when it has at least one item.
        if (recyclerView != null && layoutManager != null && layoutManager.getItemCount() > 0) {
            // 新增大vip文件夹后，recyclerView滑动到顶部
            recyclerView.scrollToPosition(0);
        }
    }

    public void refresh() {
        // The presenter is created here if onLazyInitView has not yet created it, then a full
        // reload is requested and event 144 is sent with a non-editing doc folder status.
        if (presenter == null) {
            presenter = new FolderListPresenter(WkDataLibFolderListFragment.this);
        }
        presenter.loadFolders(true);
        EventDispatcher.getInstance().sendEvent(new Event(144, new StatusChangeEntity(false, "doc", TYPE_TAB_FOLDER)));
    }

    //更新recycle view footer
    public final void updateLoadState(boolean isRefresh, boolean success) {
        // This runs after every load result. Pull-to-refresh is enabled again unless the adapter
        // is in edit mode.
        recyclerView.setRefreshing(false);
        recyclerView.setRefreshEnabled(!adapter.isEditStatus());
        refreshHeader.onComplete();
        if (footerView != null) {
            footerView.toSetVisibility(View.VISIBLE);
            // On success the load-more hint appears only when presenter.isLoading() is true and
            // the list is non-empty; otherwise the text is blank. A failed load-more shows the
            // network error text, while a failed refresh leaves the footer text unchanged.
            if (success) {
                footerView.onComplete();
                if (presenter.isLoading()) {
                    if (adapter != null && !adapter.isEmptyList()) {
                        footerView.setText("上拉加载更多");
                    } else {
                        footerView.setText("");
                    }
                } else {
                    footerView.setText("");
                }
            } else {
                if (!isRefresh) {
                    footerView.onError();
                    footerView.setText(getString(com.baidu.chengpian.uniformcomponent.R.string.net_unable_loadmore));
                }
            }
            if (presenter != null) {
                // Load-more is enabled exactly when presenter.isLoading() returns true.
                recyclerView.setLoadMoreEnabled(presenter.isLoading());
            }
        }
    }


    @Override
    public void onSelected(SelectedItemEntity selectedItemEntity) {
        if (adapter == null) {
            return;
        }
        int selectItemNum = adapter.getSelectedCount();
        // Event 139 is sent with a false status when the adapter is in edit mode with nothing
        // selected, and with a true status when it is not in edit mode and exactly one item is
        // selected.
        if (adapter.isEditStatus() && selectItemNum == 0) {
            EventDispatcher.getInstance().sendEvent(new Event(139, new StatusChangeEntity(false, "doc", TYPE_TAB_FOLDER)));
        } else if (!adapter.isEditStatus() && selectItemNum == 1) {
            EventDispatcher.getInstance().sendEvent(new Event(139, new StatusChangeEntity(true, "doc", TYPE_TAB_FOLDER)));
        }
        // For example, with 5 items and all 5 selected, event 145 carries true and isSelectAll
        // becomes true; with 4 selected, both are false. With no selection, neither is touched.
        if (selectItemNum > 0) {
            EventDispatcher.getInstance().sendEvent(new Event(145,
                selectItemNum == adapter.getItemCount()));
            adapter.isSelectAll = selectItemNum == adapter.getItemCount();
        }
        if (selectItemNum == 1) {
            //获取选中的模型
            EventDispatcher.getInstance().sendEvent(new Event(155, adapter.getOnlyOneSelectedItem()));
        }
        // Event 146 is sent for every call and carries the caller's entity with its count updated.
        selectedItemEntity.selectedCount = selectItemNum;
        EventDispatcher.getInstance().sendEvent(new Event(146, selectedItemEntity));
    }

    public void setEditStatus(boolean isEditStatus) {
        if (adapter == null) {
            return;
        }
        // Leaving edit mode triggers a full refresh before the adapter switches back. Entering
        // edit mode, or repeating the current mode, only updates the adapter and the
        // pull-to-refresh switch.
        if (adapter.isEditStatus() && !isEditStatus) {
            // 从编辑状态转为正常态的时候刷新
            refresh();
        }
        adapter.setEditStatus(isEditStatus);
        //编辑状态下下拉刷新不可用
        recyclerView.setRefreshEnabled(!isEditStatus);
    }

    public void setSelectedAll(boolean isSelectAll) {
        if (adapter != null) {
            adapter.setSelectedAll(isSelectAll);
        }
    }

    public final void checkQuickLogin(int nextMethod) {
        // nextMethod becomes the callback's position, and 118 asks for the doc folder tab when the
        // result is false. The toast task is posted 300 ms later whatever the check returns; both
        // the callback and the task skip UI work if the fragment has paused by then.
        ServiceRegistry.getInstance().getCacheManager().checkQuickLogin(new QuickLoginResultCallback(WkDataLibFolderListFragment.this, nextMethod));
        TaskExecutor2.postDelayed(new LoginSuccessToastTask(WkDataLibFolderListFragment.this), 300L);
    }

}
