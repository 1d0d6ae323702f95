/*
 * Shows a panel that lets the reader save the open book into their collection and into one or more
 * folders, and sends those choices to the server. A finish-button click sends one
 * folder-membership request, one collect or uncollect call, and the statistics for the selection
 * change. The collect or uncollect result sets dataLoaded and the folder result sets
 * pendingFinish, so commitSelection acts only once both are true. Folder pages load through
 * loadFolders into folderEntities, whose index 0 is always a synthetic collection row. The static
 * pageNum counter and the static accessor methods are shared with the nested callback classes.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.bdreader.entity.AddDocToFoldersEntity;
import com.baidu.chengpian.bdreader.entity.AddFolderEntity;
import com.baidu.chengpian.bdreader.entity.FolderEntity;
import com.baidu.chengpian.bdreader.entity.FolderListEntity;
import com.baidu.chengpian.bdreader.ui.BusinessRootView;
import com.baidu.chengpian.bdreader.ui.adapter.SelectFileFolderAdapter;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonKeyValueBean;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.TaskStateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import account.AccountManager;
import callback.JsonCallback;
import component.toolkit.utils.toast.WenkuToast;
import folderapi.CreateFolderRequest;
import folderapi.FolderUpdateRequest;
import listeners.DismissHelper;
import network.NetworkClient;
import app.request.naapi.AddDocToFoldersRequest;
import readerapi.FolderListRequest;
import state.ReaderState;
import services.ServiceLocator;
import ReaderServices.MainThreadHandler;

public class BDReaderSelectFolderMenu extends RelativeLayout implements View.OnClickListener {
    /**
     * Number of folders asked for per page request.
     */
    public int pageSize = 8;
    /**
     * Static, so every instance of this menu shares one page cursor; a replacing load sets it to 0
     * and each non-empty page advances it by one.
     */
    public static int pageNum;
    /**
     * Maps folder id to an inFolder value ("1" for a folder created from this menu) that overrides
     * the server's flag on later loads; the same map instance is handed to the adapter in
     * initView.
     */
    public HashMap<String, String> selectedFolderIds = new HashMap();
    /**
     * Set while a folder-list request is in flight so loadFolders drops overlapping requests;
     * cleared on both success and failure.
     */
    public boolean loading = false;
    /**
     * When true, the collection row is forced to checked and the selection baseline in
     * selectedItems is kept empty.
     */
    public boolean mydocSelected = false;
    public Context context;
    public TextView titleView;
    public List<FolderEntity> folderEntities = new ArrayList();
    public SelectFileFolderAdapter adapter;
    public TextView newFolderView;
    public OnGetDataSuccessListener dataListener;
    /**
     * Set when the folder part of a finish has succeeded or needed no request; commitSelection
     * needs this and dataLoaded together.
     */
    public boolean pendingFinish = false;
    /**
     * Set by the collect or uncollect listener on success.
     */
    public boolean dataLoaded = false;
    /**
     * True when the server returned at least one folder, so finish sends the adapter's checked and
     * unchecked ids; false when only the header and the suggested footer row are shown.
     */
    public boolean selectMode = false;
    /**
     * Selection baseline taken when folder data arrives, compared against the adapter's current
     * selection in reportStatistics and commitSelection.
     */
    public List<CommonKeyValueBean> selectedItems = new ArrayList();

    /**
     * Inflates the layout into this view and wires the recycler: pull-to-refresh off, load-more
     * on, with each load-more fetching the next page. The adapter starts with no data and receives
     * renameListener and the shared selectedFolderIds map.
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.bdreader_menu_select_file_folder, this);

        titleView = view.findViewById(R.id.tv_title);
        IRecyclerView folderView = view.findViewById(R.id.recycler_view);
        folderView.setRefreshEnabled(false);
        folderView.setLoadMoreEnabled(true);
        folderView.setLayoutManager(new LinearLayoutManager(getContext()));

        // renameListener is a field initializer, so it has already been assigned when the
        // constructor body calls initView.
        adapter = new SelectFileFolderAdapter(getContext(), null, selectedFolderIds, renameListener);
        folderView.setIAdapter(adapter);

        newFolderView = view.findViewById(R.id.tv_new_folder);
        newFolderView.setOnClickListener(this);
        view.findViewById(R.id.tv_finish).setOnClickListener(this);
        folderView.setOnLoadMoreListener(new LoadMoreCallback(this));
    }

    public BDReaderSelectFolderMenu(Context context) {
        this(context, null);
    }

    public BDReaderSelectFolderMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; the header row is added with no server data, so the list holds a
     * single unchecked collection entry until the first load arrives.
     */
    public BDReaderSelectFolderMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
        addHeaderEntry(null);
    }

    /**
     * Used both by the adapter and by the new-folder input shown from onClick.
     */
    public FolderRenameListener renameListener = new RenameCallback(this);

    /**
     * Bridges the name input back to this menu: a confirmed name creates a folder through the
     * AddFolderCallback path, which marks it selected and reloads the list; the fileId argument is
     * not used.
     */
    private static class RenameCallback implements FolderRenameListener {
        private final BDReaderSelectFolderMenu menu;

        RenameCallback(BDReaderSelectFolderMenu menu) {
            this.menu = menu;
        }

        @Override
        public void onFolderRenamed(String newName, String fileId) {
            BDReaderSelectFolderMenu.createFolderAndRefreshFor(menu, newName);
        }

        @Override
        public void onDismiss() {
            DismissHelper.handleDismiss(this);
        }
    }

    /**
     * Callers pass this to setUpAndLoad; onDataLoaded fires after a replacing load, onDataSaved
     * after a successful folder save or collect change.
     */
    public interface OnGetDataSuccessListener {
        void onDataLoaded();

        void onDataSaved();
    }

    /**
     * Logs whether the first load showed the folder list (true) or the empty-state suggestion
     * (false).
     */
    private void reportSelectEvent(boolean isSave) {
        BdStatisticsService.getInstance().logEvent("7143", "act_id", "7143",
                "type", isSave ? "0" : "1");
    }

    // Compares the selection from when the list was loaded with the current one and reports what changed
    private void reportStatistics() {
        // diffList keeps one entry per key with wasSelected and isSelected flags; old keys start
        // as (1, 0), a matching current key flips isSelected to 1, and unmatched current keys are
        // added as (0, 1). Example: old {header, A}, current {A, B} gives header (1, 0), A (1, 1),
        // B (0, 1).
        List<CommonKeyValueBean> currentSelected = adapter.getSelectedFolderList();
        List<SelectItem> diffList = new ArrayList<>();
        for (CommonKeyValueBean oldItem : selectedItems) {
            diffList.add(new SelectItem(oldItem.key, 1, 0));
        }
        for (CommonKeyValueBean newItem : currentSelected) {
            boolean hasMatched = false;
            for (SelectItem item : diffList) {
                if (item.key.equals(newItem.key)) {
                    item.isSelected = 1;
                    hasMatched = true;
                    break;
                }
            }
            if (!hasMatched) {
                diffList.add(new SelectItem(newItem.key, 0, 1));
            }
        }
        boolean folderSelectReported = false;
        boolean collectSelected = false;
        boolean folderUnselectReported = false;
        boolean collectUnselected = false;
        // The collection row is logged on its own; real folders log at most one select and one
        // unselect event in total, however many changed. Any item selected now counts as selected,
        // even if it was already selected before. In the example above, header logs an unselect, A
        // logs the folder select and B adds nothing.
        for (SelectItem item : diffList) {
            if ("header".equals(item.key)) {
                if (item.isSelected == 1) {
                    BdStatisticsService.getInstance().logEvent("7147", "act_id", "7147",
                            "type", "0-collect");
                    BdStatisticsService.getInstance().logEvent("7187", "act_id", "7187",
                            "type", "collect");
                    collectSelected = true;
                } else if (item.wasSelected == 1 && item.isSelected == 0) {
                    BdStatisticsService.getInstance().logEvent("7147", "act_id", "7147",
                            "type", "1-collect");
                    BdStatisticsService.getInstance().logEvent("7188", "act_id", "7188",
                            "type", "collect");
                    collectUnselected = true;
                }
            } else {
                if (item.isSelected == 1) {
                    if (!folderSelectReported) {
                        BdStatisticsService.getInstance().logEvent("7147", "act_id", "7147",
                                "type", "0-folder");
                        BdStatisticsService.getInstance().logEvent("7187", "act_id", "7187",
                                "type", "folder", "type2", 0);
                        folderSelectReported = true;
                    }
                } else {
                    if (item.wasSelected == 1 && item.isSelected == 0 && !folderUnselectReported) {
                        BdStatisticsService.getInstance().logEvent("7147", "act_id", "7147",
                                "type", "1-folder");
                        BdStatisticsService.getInstance().logEvent("7188", "act_id", "7188",
                                "type", "folder");
                        folderUnselectReported = true;
                    }
                }
            }
        }
        // The summary events fire once per direction when either the collection row or any folder
        // contributed to it.
        if (folderSelectReported || collectSelected) {
            BdStatisticsService.getInstance().logEvent("7147", "act_id", "7147", "type", "0");
            BdStatisticsService.getInstance().logEvent("7187", "act_id", "7187", "type", "all");
        }
        if (folderUnselectReported || collectUnselected) {
            BdStatisticsService.getInstance().logEvent("7147", "act_id", "7147", "type", "1");
            BdStatisticsService.getInstance().logEvent("7188", "act_id", "7188", "type", "all");
        }
    }

    /**
     * Non-static inner class holding the per-key before/after state used only by reportStatistics;
     * 1 means selected, 0 means not.
     */
    private class SelectItem {
        String key;
        int wasSelected;
        int isSelected;

        SelectItem(String key, int wasSelected, int isSelected) {
            this.key = key;
            this.wasSelected = wasSelected;
            this.isSelected = isSelected;
        }
    }

    /**
     * Schedules a DelayedMenuTask for this menu to run 300 ms later on the main thread.
     */
    private void postRefresh() {
        MainThreadHandler.postDelayed((new DelayedMenuTask(this)), 300L);
    }

    /**
     * Overwrites inFolder on each fetched folder whose id is in selectedFolderIds, so a folder
     * just created here shows as checked even if the server reply says otherwise. Null or empty
     * pages return early.
     */
    private void applyInFolderFlags(List<FolderEntity> allList) {
        if (allList == null || allList.size() <= 0) return;
        for (FolderEntity entity : allList) {
            if (selectedFolderIds.get(entity.folderId) != null) {
                entity.inFolder = selectedFolderIds.get(entity.folderId);
            }
        }
    }

    /**
     * Title follows selectMode, so setSelectMode must run before this.
     */
    private void updateTitle() {
        if (selectMode) {
            titleView.setText("选择文件夹");
        } else {
            titleView.setText("加入文件夹，分类管理更方便");
        }
    }

    // The first list entry always stands for the user's collection
    private void addHeaderEntry(FolderListEntity entity) {
        // The "header" id is what reportStatistics uses to tell the collection row apart from real
        // folders. With no server data it starts unchecked; with data, mydocSelected wins over the
        // server's mydoc flag, and docNum takes the collection count.
        FolderEntity headerEntity = new FolderEntity();
        headerEntity.folderId = "header";
        if (entity != null) {
            if (mydocSelected) {
                headerEntity.inFolder = "1";
            } else {
                headerEntity.inFolder = String.valueOf(entity.data.mydoc);
            }
            headerEntity.docNum = String.valueOf(entity.data.collectionNum);
        } else {
            headerEntity.inFolder = "0";
        }
        headerEntity.folderName = "我的收藏";
        headerEntity.redPoint = "0";
        headerEntity.type = 0;
        folderEntities.add(headerEntity);
    }

    // Without any folders, a new folder named after the current book is suggested
    private void addFooterEntry() {
        // Only added when the server returned no folders; its "footer" id is a placeholder until
        // CreateFolderCallback writes the real id into index 1. Titles longer than 14 characters
        // are cut to the first 14, so a 20-character title becomes 14; null or shorter titles are
        // used unchanged.
        if (ReaderState.currentBook != null) {
            FolderEntity footerEntity = new FolderEntity();
            footerEntity.folderId = "footer";
            footerEntity.inFolder = "1";
            if (!TextUtils.isEmpty(ReaderState.currentBook.mTitle) && ReaderState.currentBook.mTitle.length() > 14) {
                footerEntity.folderName = ReaderState.currentBook.mTitle.substring(0, 14);
            } else {
                footerEntity.folderName = ReaderState.currentBook.mTitle;
            }
            footerEntity.docNum = "0";
            footerEntity.redPoint = "0";
            // Type 1 marks the suggested entry, type 0 the collection row.
            footerEntity.type = 1;
            folderEntities.add(footerEntity);
        }
    }

    /**
     * Collects the open book when the header row is checked and uncollects it otherwise; both
     * listeners mark dataLoaded and schedule the refresh. Does nothing without an open book.
     */
    private void updateCollectState(boolean isCollect) {
        if (ReaderState.currentBook == null) {
            return;
        }
        if (isCollect) {
            ServiceLocator.getInstance().getDocCollectService().fenreVik(ReaderState.currentBook.mDocID, new CollectLoadListener(this));
        } else {
            ServiceLocator.getInstance().getDocCollectService().uncollectDoc(ReaderState.currentBook.mDocID, new UncollectLoadListener(this));
        }
    }

    /**
     * Handles the add-to-folders reply; folderIds holds the ids the document was added to and is
     * used for the task sync.
     */
    private static class AddToFoldersCallback extends JsonCallback {
        private final BDReaderSelectFolderMenu menu;
        private final String folderIds;

        AddToFoldersCallback(BDReaderSelectFolderMenu menu, String folderIds) {
            this.menu = menu;
            this.folderIds = folderIds;
        }

        @Override
        public void onFailure(int statusCode, String content) {
            super.onFailure(statusCode, content);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                AddDocToFoldersEntity addToFolderEntity = JSON.parseObject(content, AddDocToFoldersEntity.class);
                // Success needs both the outer status code and the nested data status to be 0;
                // anything else, including a parse exception, goes to onFailure.
                if (addToFolderEntity.status.code == 0 && addToFolderEntity.data.status == 0) {
                    menu.pendingFinish = true;
                    BDReaderSelectFolderMenu.scheduleRefreshFor(menu);

                    if (menu.dataListener != null) {
                        menu.dataListener.onDataSaved();
                    }

                    ServiceLocator.getInstance().getFolderChangeNotifier().notifyFolderChanged();
                    // The sync runs only when the document was actually added to some folder and
                    // the sign-in collection task is not yet marked done.
                    if (!TextUtils.isEmpty(folderIds) && !TextUtils.isEmpty(ReaderState.currentBook.mDocID)
                            && !TaskStateManager.getInstance().isTaskDone("key_signin_collection_task")) {
                        BDReaderSelectFolderMenu.syncFolderDocsFor(menu, folderIds, ReaderState.currentBook.mDocID, true);
                    }
                } else {
                    onFailure(statusCode, addToFolderEntity.status.msg);
                }
            } catch (Exception e) {
                onFailure(statusCode, "");
            }
        }
    }

    /**
     * addTo and removeFrom are id strings from the adapter, or a single new folder id with null
     * removals when called from CreateFolderCallback.
     */
    private void addDocToFolders(String addTo, String removeFrom) {
        if (ReaderState.currentBook == null) {
            return;
        }
        AddDocToFoldersRequest request =
                new AddDocToFoldersRequest(addTo, ReaderState.currentBook.mDocID, removeFrom);
        NetworkClient.getInstance().sendRequest(request.getUrl(), request.getParams(),
                new AddToFoldersCallback(this, addTo));
    }

    /**
     * Handles folder creation from the name input: the new id is stored as selected with "1" and
     * the list is reloaded from page 0 without the load event, so applyInFolderFlags shows it
     * checked.
     */
    private static class AddFolderCallback extends JsonCallback {
        private final BDReaderSelectFolderMenu menu;

        AddFolderCallback(BDReaderSelectFolderMenu menu) {
            this.menu = menu;
        }

        @Override
        public void onFailure(int statusCode, String content) {
            super.onFailure(statusCode, content);

            // A status code of 10003, which onSuccess passes through from the server status, picks
            // a different toast text than all other failures.
            if (statusCode == 10003) {
                WenkuToast.showLong(AccountManager.getInstance().getAppService().getAppContext(), "文件夹数量已达上限");
            } else {
                WenkuToast.showLong(AccountManager.getInstance().getAppService().getAppContext(), "添加文件夹失败");
            }
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                AddFolderEntity addFolderEntity = JSON.parseObject(content, AddFolderEntity.class);
                if (addFolderEntity.status.code == 0) {
                    if (addFolderEntity.data != null) {
                        menu.selectedFolderIds.put(addFolderEntity.data.folderId, "1");
                    }
                    BDReaderSelectFolderMenu.requestFoldersFor(menu, true, false);

                    BusinessRootView root = MenuManager.rootView;
                    if (root != null) {
                        root.onFolderAdded();
                    }
                    ServiceLocator.getInstance().getFolderChangeNotifier().notifyFolderChanged();
                } else {
                    onFailure(addFolderEntity.status.code, addFolderEntity.status.msg);
                }
            } catch (Exception e) {
                onFailure(statusCode, "");
            }
        }
    }

    /**
     * Handles folder creation from the empty-state finish: the document is added straight into the
     * new folder, and the suggested entry at index 1 takes the real id in place of its
     * placeholder.
     */
    private static class CreateFolderCallback extends JsonCallback {
        private final BDReaderSelectFolderMenu menu;

        CreateFolderCallback(BDReaderSelectFolderMenu menu) {
            this.menu = menu;
        }

        @Override
        public void onFailure(int statusCode, String content) {
            super.onFailure(statusCode, content);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                AddFolderEntity addFolderEntity = JSON.parseObject(content, AddFolderEntity.class);
                if (addFolderEntity.status.code == 0) {
                    if (addFolderEntity.data != null) {
                        BDReaderSelectFolderMenu.addDocToFoldersFor(menu, addFolderEntity.data.folderId, null);
                        if (BDReaderSelectFolderMenu.getFolderEntities(menu).size() > 1) {
                            ((FolderEntity) BDReaderSelectFolderMenu.getFolderEntities(menu).get(1)).folderId = addFolderEntity.data.folderId;
                        }
                    }
                    ServiceLocator.getInstance().getFolderChangeNotifier().notifyFolderChanged();
                } else {
                    onFailure(statusCode, addFolderEntity.status.msg);
                }
            } catch (Exception e) {
                onFailure(statusCode, "");
            }
        }
    }

    /**
     * Used by the empty-state finish; the reply adds the book to the new folder.
     */
    private void createFolder(String folderName) {
        CreateFolderRequest request = new CreateFolderRequest(folderName);
        NetworkClient.getInstance().sendRequest(request.getRequestUrl(), request.getRequestParams(), new CreateFolderCallback(this));
    }

    /**
     * Used by the name input; the reply selects the folder and reloads the list.
     */
    private void createFolderAndRefresh(String folderName) {
        CreateFolderRequest request = new CreateFolderRequest(folderName);
        NetworkClient.getInstance().sendRequest(request.getRequestUrl(), request.getRequestParams(), new AddFolderCallback(this));
    }

    /**
     * Handles the task-sync reply; on a zero status it marks one of two sign-in task keys done,
     * chosen by isCollect, and asks the task service to refresh. Parse errors are only printed.
     */
    private static class CollectCallback extends JsonCallback {
        private final BDReaderSelectFolderMenu menu;
        private final boolean isCollect;

        CollectCallback(BDReaderSelectFolderMenu menu, boolean isCollect) {
            this.menu = menu;
            this.isCollect = isCollect;
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                BasicErrorModel errorModel = JSON.parseObject(content, BasicErrorModel.class);
                if (errorModel.mStatus.mCode == 0) {
                    if (isCollect) {
                        TaskStateManager.getInstance().markTaskDone("key_signin_collection_task");
                    } else {
                        TaskStateManager.getInstance().markTaskDone("key_signin_addtofolder_task");
                    }

                    ServiceLocator.getInstance().getTaskService().refreshTasks();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports a document change to the folder-update endpoint for the sign-in task flow; it
     * returns early unless the user is logged in and task tracking is enabled.
     */
    private void syncFolderDocs(String folderIds, String docId, boolean isAdd) {
        if (!AccountManager.getInstance().getLoginService().isLogin()) {
            return;
        }

        if (!TaskStateManager.getInstance().taskEnabled) {
            return;
        }

        // isAdd picks interface type "4", otherwise "5".
        String interfaceType = isAdd ? "4" : "5";
        if (TextUtils.isEmpty(interfaceType)) {
            return;
        }

        JSONObject bodyJson = new JSONObject();
        bodyJson.put("docIds", docId);

        // An empty folderIds, as passed by CollectLoadListener, leaves the key out so the body
        // carries only the document id.
        if (!TextUtils.isEmpty(folderIds)) {
            bodyJson.put("folderIds", folderIds);
        }

        FolderUpdateRequest request = new FolderUpdateRequest(interfaceType, bodyJson.toJSONString());
        NetworkClient.getInstance().sendRequest(request.getRequestUrl(), request.getRequestParams(), new CollectCallback(this, isAdd));
    }

    /**
     * Runs after the book is collected: marks dataLoaded, schedules the refresh, sends event 264,
     * tells the listener, and syncs the task state if the collection task is not done. Failures
     * are ignored, so dataLoaded stays false.
     */
    private static class CollectLoadListener implements IBasicDataLoadListener {
        private final BDReaderSelectFolderMenu menu;

        CollectLoadListener(BDReaderSelectFolderMenu menu) {
            this.menu = menu;
        }

        @Override
        public void onSuccess(Object data) {
            menu.dataLoaded = true;
            BDReaderSelectFolderMenu.scheduleRefreshFor(menu);
            EventDispatcher.getInstance().sendEvent(new Event(264, null));

            if (menu.dataListener != null) {
                menu.dataListener.onDataSaved();
            }

            if (!TaskStateManager.getInstance().isTaskDone("key_signin_collection_task")) {
                BDReaderSelectFolderMenu.syncFolderDocsFor(menu, "", ReaderState.currentBook.mDocID, true);
            }
        }

        @Override
        public void onFailed(int statusCode, Object content) {

        }
    }

    /**
     * Same as the collect listener, except that it sends no task sync.
     */
    private static class UncollectLoadListener implements IBasicDataLoadListener {
        private final BDReaderSelectFolderMenu menu;

        UncollectLoadListener(BDReaderSelectFolderMenu menu) {
            this.menu = menu;
        }

        @Override
        public void onSuccess(Object data) {
            menu.dataLoaded = true;
            BDReaderSelectFolderMenu.scheduleRefreshFor(menu);
            EventDispatcher.getInstance().sendEvent(new Event(264, null));

            if (menu.dataListener != null) {
                menu.dataListener.onDataSaved();
            }
        }

        @Override
        public void onFailed(int statusCode, Object content) {

        }
    }

    /**
     * Acts only once both halves of a finish have reported back and a root view exists; it
     * forwards the old and new selections only when their key order differs.
     */
    private void commitSelection() {
        if (pendingFinish && dataLoaded && MenuManager.rootView != null) {
            List<CommonKeyValueBean> newSelected = adapter.getSelectedFolderList();
            if (hasSelectionChanged(selectedItems, newSelected)) {
                MenuManager.rootView.setVipTasks(selectedItems, newSelected);
            }
        }
    }

    /**
     * Compares key sequences in order, so the same keys in a different order count as a change; a
     * null list on either side also counts as a change.
     */
    private boolean hasSelectionChanged(List<CommonKeyValueBean> oldSelected, List<CommonKeyValueBean> newSelected) {
        if (oldSelected == null || newSelected == null) {
            return true;
        }
        List<String> oldIds = new ArrayList<>();
        for (CommonKeyValueBean old : oldSelected) {
            oldIds.add(old.key);
        }
        List<String> newIds = new ArrayList<>();
        for (CommonKeyValueBean o : newSelected) {
            newIds.add(o.key);
        }
        return !oldIds.equals(newIds);
    }

    /**
     * Handles a folder-list page; replace means the list is rebuilt from page 0, reportEvent means
     * the select or empty event is logged for this load.
     */
    private static class AddFolderDataCallback extends JsonCallback {
        private final BDReaderSelectFolderMenu menu;
        private final boolean replace;
        private final boolean reportEvent;

        AddFolderDataCallback(BDReaderSelectFolderMenu menu, boolean replace, boolean reportEvent) {
            this.menu = menu;
            this.replace = replace;
            this.reportEvent = reportEvent;
        }

        @Override
        public void onFailure(int statusCode, String content) {
            super.onFailure(statusCode, content);
            menu.loading = false;
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                FolderListEntity folderListEntity = JSON.parseObject(content, FolderListEntity.class);
                if (folderListEntity.status.code == 0) {
                    // A non-empty page switches to select mode; on a replacing load the header is
                    // rebuilt from the reply and the new-folder button is shown before the page is
                    // appended.
                    if (folderListEntity.data != null && folderListEntity.data.list != null && !folderListEntity.data.list.isEmpty()) {
                        if (replace) {
                            BDReaderSelectFolderMenu.getFolderEntities(menu).clear();
                            BDReaderSelectFolderMenu.addHeaderEntryFor(menu, folderListEntity);
                            BDReaderSelectFolderMenu.getNewFolderView(menu).setVisibility(View.VISIBLE);
                            BDReaderSelectFolderMenu.setSelectMode(menu, true);
                            BDReaderSelectFolderMenu.updateTitleFor(menu);

                            if (reportEvent) {
                                BDReaderSelectFolderMenu.reportSelectEventFor(menu, true);
                            }
                        }
                        // Local flags must be applied before the entries join folderEntities and
                        // reach the adapter.
                        BDReaderSelectFolderMenu.applyInFolderFlagsFor(menu, folderListEntity.data.list);

                        BDReaderSelectFolderMenu.getFolderEntities(menu).addAll(folderListEntity.data.list);
                        BDReaderSelectFolderMenu.getAdapter(menu).setData(BDReaderSelectFolderMenu.getFolderEntities(menu));
                        // Advances the shared cursor only when a page had entries; for example,
                        // after a replacing load requests page 0, this moves it to 1 for the next
                        // load-more.
                        BDReaderSelectFolderMenu.nextPageNum();

                        if (replace && BDReaderSelectFolderMenu.getDataListener(menu) != null) {
                            BDReaderSelectFolderMenu.getDataListener(menu).onDataLoaded();
                        }
                    } else {
                        // An empty reply only changes the list on a replacing load: header plus
                        // the suggested footer in non-select mode. An empty load-more page leaves
                        // the list and cursor unchanged.
                        if (replace) {
                            BDReaderSelectFolderMenu.getFolderEntities(menu).clear();
                            BDReaderSelectFolderMenu.addHeaderEntryFor(menu, folderListEntity);
                            BDReaderSelectFolderMenu.addFooterFor(menu);
                            BDReaderSelectFolderMenu.getAdapter(menu).setData(BDReaderSelectFolderMenu.getFolderEntities(menu));
                            BDReaderSelectFolderMenu.setSelectMode(menu, false);
                            BDReaderSelectFolderMenu.updateTitleFor(menu);

                            if (BDReaderSelectFolderMenu.getDataListener(menu) != null) {
                                BDReaderSelectFolderMenu.getDataListener(menu).onDataLoaded();
                            }

                            if (reportEvent) {
                                BDReaderSelectFolderMenu.reportSelectEventFor(menu, false);
                            }
                        }
                    }

                    // The baseline is reset after every successful page, load-more included; with
                    // mydocSelected it is left empty instead of taking the adapter's selection.
                    if (BDReaderSelectFolderMenu.isMydocSelected(menu)) {
                        if (BDReaderSelectFolderMenu.getSelectedItems(menu) != null) {
                            BDReaderSelectFolderMenu.getSelectedItems(menu).clear();
                        }
                    } else {
                        BDReaderSelectFolderMenu.setSelectedItems(menu, BDReaderSelectFolderMenu.getAdapter(menu).getSelectedFolderList());
                    }
                    menu.loading = false;
                } else {
                    onFailure(statusCode, folderListEntity.status.msg);
                }
            } catch (Exception e) {
                onFailure(statusCode, "");
            }
        }
    }

    /**
     * Returns without a request while one is in flight or when no book is open; in the latter case
     * loading stays false.
     */
    private void loadFolders(boolean replace, boolean reportEvent) {
        if (loading) {
            return;
        }
        if (ReaderState.currentBook == null) {
            return;
        }
        // Only replacing loads reset the cursor; load-more reuses the value left by the last
        // non-empty page.
        if (replace) {
            pageNum = 0;
        }
        loading = true;
        FolderListRequest request = new FolderListRequest(ReaderState.currentBook.mDocID, pageNum, pageSize);
        NetworkClient.getInstance().sendRequest(request.getRequestUrl(), request.getRequestParams(), new AddFolderDataCallback(this, replace, reportEvent));
    }

    /**
     * Entry point when the menu is shown: it requests the first page with the load event, then
     * sets the listener and mode and clears the finish flags and local folder overrides.
     */
    public void setUpAndLoad(OnGetDataSuccessListener listener, boolean isMydocSelected) {
        loadFolders(true, true);
        dataListener = listener;
        this.mydocSelected = isMydocSelected;

        pendingFinish = false;
        dataLoaded = false;
        selectedFolderIds.clear();
    }

    /**
     * Fetches the next page on scroll without replacing the list and without logging the load
     * event.
     */
    private static class LoadMoreCallback implements OnLoadMoreListener {
        private final BDReaderSelectFolderMenu menu;

        LoadMoreCallback(BDReaderSelectFolderMenu menu) {
            this.menu = menu;
        }

        @Override
        public void onLoadMore() {
            BDReaderSelectFolderMenu.requestFoldersFor(menu, false, false);
        }
    }

    /**
     * The finish button starts both the folder save and the collect change, then logs statistics;
     * the new-folder button opens the name input on the root view.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_finish) {
            // Repeated fast taps are ignored so the save requests are not sent twice.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (selectMode) {
                addDocToFolders(adapter.getSelectedIds(), adapter.getUnselectedIds());
            } else {
                // In non-select mode index 1 can only be the suggested footer; when it is checked
                // ("1") a folder named after it is created, otherwise nothing needs saving and the
                // folder half counts as done at once.
                if (folderEntities.size() > 1) {
                    FolderEntity folderEntity = folderEntities.get(1);
                    if ("1".equals(folderEntity.inFolder)) {
                        createFolder(folderEntity.folderName);
                    } else {
                        pendingFinish = true;
                    }
                } else {
                    pendingFinish = true;
                }
            }
            
            // Runs in both modes, so a collect or uncollect call is sent on every finish according
            // to the header row's current state.
            if (folderEntities.size() > 0) {
                updateCollectState("1".equals(folderEntities.get(0).inFolder));
            }
            // Uses selectedItems as the baseline, so it reflects changes since the last page load.
            reportStatistics();

        } else if (id == R.id.tv_new_folder) {
            BusinessRootView root = MenuManager.rootView;
            if (root != null) {
                root.showRenameInput("新建文件夹", selectMode, renameListener);
            }
            BdStatisticsService.getInstance().logAction("7145");
        }
    }

    /**
     * This and the static methods below give the nested callbacks access to this menu's private
     * state and methods.
     */
    public static boolean isMydocSelected(BDReaderSelectFolderMenu menu) {
        return menu.mydocSelected;
    }

    public static boolean setSelectMode(BDReaderSelectFolderMenu menu, boolean selectMode) {
        menu.selectMode = selectMode;
        return selectMode;
    }

    public static void createFolderAndRefreshFor(BDReaderSelectFolderMenu menu, String folderName) {
        menu.createFolderAndRefresh(folderName);
    }

    public static void requestFoldersFor(BDReaderSelectFolderMenu menu, boolean replace, boolean reportEvent) {
        menu.loadFolders(replace, reportEvent);
    }

    /**
     * Returns the value before the increment; for example, when pageNum is 1 it returns 1 and
     * leaves 2.
     */
    public static int nextPageNum() {
        return pageNum++;
    }

    public static List setSelectedItems(BDReaderSelectFolderMenu menu, List items) {
        menu.selectedItems = items;
        return items;
    }

    public static boolean setLoading(BDReaderSelectFolderMenu menu, boolean loading) {
        menu.loading = loading;
        return loading;
    }

    public static boolean setPendingFinish(BDReaderSelectFolderMenu menu, boolean pendingFinish) {
        menu.pendingFinish = pendingFinish;
        return pendingFinish;
    }

    public static void scheduleRefreshFor(BDReaderSelectFolderMenu menu) {
        menu.postRefresh();
    }

    public static void syncFolderDocsFor(BDReaderSelectFolderMenu menu, String folderIds, String docId, boolean isAdd) {
        menu.syncFolderDocs(folderIds, docId, isAdd);
    }

    public static boolean setDataLoaded(BDReaderSelectFolderMenu menu, boolean dataLoaded) {
        menu.dataLoaded = dataLoaded;
        return dataLoaded;
    }

    public static List getFolderEntities(BDReaderSelectFolderMenu menu) {
        return menu.folderEntities;
    }

    public static void addDocToFoldersFor(BDReaderSelectFolderMenu menu, String addTo, String removeFrom) {
        menu.addDocToFolders(addTo, removeFrom);
    }

    public static HashMap getSelectedFolderIds(BDReaderSelectFolderMenu menu) {
        return menu.selectedFolderIds;
    }

    public static void addHeaderEntryFor(BDReaderSelectFolderMenu menu, FolderListEntity folderListEntity) {
        menu.addHeaderEntry(folderListEntity);
    }

    public static TextView getNewFolderView(BDReaderSelectFolderMenu menu) {
        return menu.newFolderView;
    }

    public static void updateTitleFor(BDReaderSelectFolderMenu menu) {
        menu.updateTitle();
    }

    public static void reportSelectEventFor(BDReaderSelectFolderMenu menu, boolean isSave) {
        menu.reportSelectEvent(isSave);
    }

    public static void applyInFolderFlagsFor(BDReaderSelectFolderMenu menu, List infoList) {
        menu.applyInFolderFlags(infoList);
    }

    public static SelectFileFolderAdapter getAdapter(BDReaderSelectFolderMenu menu) {
        return menu.adapter;
    }

    public static OnGetDataSuccessListener getDataListener(BDReaderSelectFolderMenu menu) {
        return menu.dataListener;
    }

    public static void addFooterFor(BDReaderSelectFolderMenu menu) {
        menu.addFooterEntry();
    }

    public static List getSelectedItems(BDReaderSelectFolderMenu menu) {
        return menu.selectedItems;
    }

    /**
     * Public entry to commitSelection; it acts only once pendingFinish and dataLoaded are both
     * set.
     */
    public static void commitSelectionFor(BDReaderSelectFolderMenu menu) {
        menu.commitSelection();
    }
}
