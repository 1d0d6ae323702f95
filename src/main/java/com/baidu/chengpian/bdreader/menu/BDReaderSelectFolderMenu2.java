/*
 * A bottom-sheet style view where a reader picks the folders, and the collection, that one book
 * belongs to, then saves that choice to the server. The folder list is paged from the server into
 * an adapter. A synthetic collection row always sits first. When the server returns no folders, a
 * synthetic default folder named after the book follows it. Tapping finish runs two independent
 * async saves: one for folder membership and one for collection membership. Each sets its own
 * flag, and finishIfDone reports the selection change only once both have succeeded. Callers must
 * call setBook before reload, because every load and save returns early while book is null.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.baidu.chengpian.bdreader.entity.AddDocToFoldersEntity;
import com.baidu.chengpian.bdreader.entity.AddFolderEntity;
import com.baidu.chengpian.bdreader.entity.FolderEntity;
import com.baidu.chengpian.bdreader.entity.FolderListEntity;
import com.baidu.chengpian.bdreader.ui.adapter.SelectFileFolderAdapter2;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.listener.FolderRenameListener;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.listener.ICreateFolderListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.CommonKeyValueBean;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.TaskStateManager;

import account.AccountManager;
import folderapi.CreateFolderRequest;
import folderapi.FolderUpdateRequest;
import component.toolkit.utils.toast.WenkuToast;
import listeners.DismissHelper;
import ReaderServices.MainThreadHandler;
import callback.JsonCallback;
import network.NetworkClient;
import app.request.naapi.AddDocToFoldersRequest;
import readerapi.FolderListRequest;
import services.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the paging cursor, the current list with its synthetic rows, the selection snapshot taken
 * after loading, and the two save-completion flags that the network callbacks update.
 */
public class BDReaderSelectFolderMenu2 extends RelativeLayout implements View.OnClickListener {
    /**
     * Number of folders asked for per page request.
     */
    public int pageSize = 8;
    public WenkuBook book;
    public Context context;
    public SelectFileFolderAdapter2 adapter;
    /**
     * Set while a folder-list request is in flight, so load-more and reload calls made during that
     * time are dropped; every response path clears it again.
     */
    public boolean loading;
    /**
     * True when the last reset load returned at least one real folder; finish then saves the
     * adapter's selection instead of the default-folder row.
     */
    public boolean selectMode;
    public boolean fromCollection;
    /**
     * Static, so one cursor is shared by every instance of this view. It goes back to 0 on a reset
     * load and goes up by one only after a non-empty page.
     */
    public static int pageIndex = 0;
    /**
     * Per-folder overrides of the server's inFolder flag, keyed by folderId. The same map is
     * handed to the adapter, applied to each page in applyInFolderFlags, and cleared on reload.
     */
    public HashMap<String, String> inFolderMap = new HashMap<>();
    /**
     * Position 0 is always the collection row with id "header". Position 1 is either the first
     * server folder or the "footer" default folder, and onClick and createFolder rely on that
     * position.
     */
    public List<FolderEntity> folderList = new ArrayList<>();
    public TextView newFolderButton;
    public TextView titleView;
    public OnGetDataSuccessListener dataListener;
    // 记录当前页面加载至界面的已选择的文件夹信息
    public List<CommonKeyValueBean> initialSelection = new ArrayList<>();
    /**
     * Set once the folder side of a save is done, or when there is nothing to save there.
     */
    public boolean pendingFinish;
    /**
     * Set once the collection add or remove call succeeds; finishIfDone needs both this flag and
     * pendingFinish.
     */
    public boolean folderAdded;
    // 创建新文件夹监听器
    public ICreateFolderListener createFolderListener;
    // 文件夹重命名监听器
    public FolderRenameListener renameListener = new FolderRenameListener() {
        @Override
        public void onDismiss() {
            DismissHelper.handleDismiss(this);
        }

        @Override
        public void onFolderRenamed(String name, String folderId) {
            // The name typed in the dialog becomes a new folder; the folderId argument is not used
            // here.
            createFolderWithToast(name);
        }
    };

    public BDReaderSelectFolderMenu2(Context context) {
        this(context, null);
    }

    public BDReaderSelectFolderMenu2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The header is added here before any load, so the list has a collection row at once. Each
     * reset load clears the list before adding its own header, so no duplicate appears.
     */
    public BDReaderSelectFolderMenu2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        addHeader(null);
    }

    /**
     * Compares the two selections by key, in order, so the same folders in a different order count
     * as a change. If either list is null the result is true. Example: initial [header, A] against
     * current [header] gives true.
     */
    private boolean isSelectionChanged(List<CommonKeyValueBean> initialList, List<CommonKeyValueBean> currentList) {
        if (initialList != null && currentList != null) {
            List<String> initialIds = new ArrayList<>();
            for (CommonKeyValueBean item : initialList) {
                initialIds.add(item.key);
            }
            List<String> currentIds = new ArrayList<>();
            for (CommonKeyValueBean item : currentList) {
                currentIds.add(item.key);
            }
            return !initialIds.equals(currentIds);
        }
        return true;
    }

    public void setBook(@NonNull WenkuBook book) {
        this.book = book;
    }

    /**
     * Requests one page for the current book. With reset set it rebuilds the list from page 0 and
     * resets the title and mode. Without it, a non-empty page is appended. statisticsFlag only
     * controls the page-kind event.
     */
    private void loadFolders(final boolean reset, final boolean statisticsFlag) {
        if (loading) return;
        if (book == null) return;
        // A reset restarts paging here, before the page number goes into the request.
        if (reset) pageIndex = 0;
        loading = true;
        FolderListRequest request = new FolderListRequest(book.mWkId, pageIndex, pageSize);
        NetworkClient.getInstance().request(request.getRequestUrl(), request.getRequestParams(), new JsonCallback() {
            @Override
            public void onSuccess(int status, String response) {
                try {
                    FolderListEntity entity = JSON.parseObject(response, FolderListEntity.class);
                    if (entity.status.code == 0) {
                        // With no folders, a reset load shows only the header and the
                        // default-folder footer in non-select mode. A non-reset empty page changes
                        // nothing and leaves pageIndex as it is.
                        if (entity.data == null || entity.data.list == null || entity.data.list.isEmpty()) {
                            if (reset) {
                                folderList.clear();
                                addHeader(entity);
                                addFooter();
                                adapter.setData(folderList);
                                selectMode = false;
                                updateTitle();
                                if (dataListener != null) {
                                    dataListener.onGetDataSuccess();
                                }
                                if (statisticsFlag) {
                                    reportAction(false);
                                }
                            }
                        } else {
                            if (reset) {
                                folderList.clear();
                                addHeader(entity);
                                // The new-folder button is shown only once real folders exist.
                                newFolderButton.setVisibility(VISIBLE);
                                selectMode = true;
                                updateTitle();
                                if (statisticsFlag) {
                                    reportAction(true);
                                }
                            }
                            // Local overrides are applied before the page joins the list, so a
                            // folder just created through the dialog appears checked.
                            applyInFolderFlags(entity.data.list);
                            folderList.addAll(entity.data.list);
                            adapter.setData(folderList);
                            pageIndex++;
                            // onGetDataSuccess fires only for the first page of a reset, not for
                            // load-more pages.
                            if (reset && dataListener != null) {
                                dataListener.onGetDataSuccess();
                            }
                        }
                        // When opened from the collection, the snapshot starts empty, so every
                        // folder selected at finish counts as new. Otherwise the adapter's
                        // selection after this page is the baseline.
                        if (fromCollection) {
                            if (initialSelection != null) {
                                initialSelection.clear();
                            }
                        } else {
                            initialSelection = adapter.getSelectedFolders();
                        }
                        loading = false;
                    } else {
                        // A non-zero status code goes to onFailure, which also clears loading.
                        onFailure(status, entity.status.msg);
                    }
                } catch (Exception e) {
                    // Parse errors and missing fields in the response are treated as a failure
                    // with an empty message.
                    onFailure(status, "");
                }
            }

            @Override
            public void onFailure(int status, String message) {
                super.onFailure(status, message);
                loading = false;
                // A failed load-more leaves the list untouched. A failed reset shows an unchecked
                // header plus the footer.
                if (!reset) return;
                folderList.clear();
                addHeader(null);
                addFooter();
                updateTitle();
                adapter.setData(folderList);
            }
        });
    }

    /**
     * Builds a change list from the snapshot and the current selection. Each initial key starts as
     * (was 1, is 0). A current key either flips its match to is 1 or is appended as (was 0, is 1).
     * Example: initial [header, A] and current [A, B] give header (1,0), A (1,1) and B (0,1).
     */
    private void reportStatistics() {
        List<CommonKeyValueBean> currentFolders = adapter.getSelectedFolders();
        List<SelectableFolderItem> changeList = new ArrayList<>();
        for (CommonKeyValueBean initial : initialSelection) {
            changeList.add(new SelectableFolderItem(initial.key, 1, 0));
        }
        for (CommonKeyValueBean current : currentFolders) {
            boolean inInitial = false;
            for (SelectableFolderItem changeItem : changeList) {
                if (changeItem.folderKey.equals(current.key)) {
                    changeItem.isChecked = 1;
                    inInitial = true;
                    break;
                }
            }
            if (!inInitial) {
                changeList.add(new SelectableFolderItem(current.key, 0, 1));
            }
        }

        // These flags limit the folder events to one add and one remove per finish, however many
        // folders changed, and they drive the summary events below.
        boolean addedToFolder = false;
        boolean removedFromFolder = false;
        boolean addedToCollection = false;
        boolean removedFromCollection = false;
        for (SelectableFolderItem item : changeList) {
            // The "header" key is the collection row; every other key is a folder.
            if ("header".equals(item.folderKey)) {
                // 收藏文件夹
                if (item.isChecked == 1) {
                    BdStatisticsService.getInstance().logEvent("7147", "act_id", "7147", "type", "0-collect", "type2", "wordEditorPreview");
                    BdStatisticsService.getInstance().logEvent("7187", "act_id", "7187", "type", "collect");
                    addedToCollection = true;
                } else if (item.wasChecked == 1 && item.isChecked == 0) {
                    BdStatisticsService.getInstance().logEvent("7147", "act_id", "7147", "type", "1-collect", "type2", "wordEditorPreview");
                    BdStatisticsService.getInstance().logEvent("7188", "act_id", "7188", "type", "collect");
                    removedFromCollection = true;
                }
            } else {
                // Any entry with isChecked 1 takes this branch, including one that was already
                // selected before.
                if (item.isChecked == 1) {
                    if (!addedToFolder) {
                        BdStatisticsService.getInstance().logEvent("7147", "act_id", "7147", "type", "0-folder", "type2", "wordEditorPreview");
                        BdStatisticsService.getInstance().logEvent("7187", "act_id", "7187", "type", "folder");
                        addedToFolder = true;
                    }
                } else if (item.wasChecked == 1 && item.isChecked == 0) {
                    if ((!removedFromFolder)) {
                        BdStatisticsService.getInstance().logEvent("7147", "act_id", "7147", "type", "1-folder", "type2", "wordEditorPreview");
                        BdStatisticsService.getInstance().logEvent("7188", "act_id", "7188", "type", "folder");
                        removedFromFolder = true;
                    }
                }
            }
        }
        // Summary events are logged once when anything was added, and once when anything was
        // removed; both can fire in the same finish.
        if (addedToFolder || addedToCollection) {
            BdStatisticsService.getInstance().logEvent("7147", "act_id", "7147", "type", "0", "type2", "wordEditorPreview");
            BdStatisticsService.getInstance().logEvent("7187", "act_id", "7187", "type", "all");
        }
        if (removedFromFolder || removedFromCollection) {
            BdStatisticsService.getInstance().logEvent("7147", "act_id", "7147", "type", "1", "type2", "wordEditorPreview");
            BdStatisticsService.getInstance().logEvent("7188", "act_id", "7188", "type", "all");
        }
    }

    /**
     * One row of the change list; wasChecked and isChecked hold 1 or 0.
     */
    private class SelectableFolderItem {
        public String folderKey;
        public int wasChecked;
        public int isChecked;

        public SelectableFolderItem(String folderKey, int wasChecked, int isChecked) {
            this.folderKey = folderKey;
            this.wasChecked = wasChecked;
            this.isChecked = isChecked;
        }
    }

    /**
     * Only folders that have an entry in inFolderMap are changed; the rest keep the flag the
     * server sent.
     */
    private void applyInFolderFlags(List<FolderEntity> list) {
        if (list != null && list.size() > 0) {
            for (FolderEntity item : list) {
                if (inFolderMap.get(item.folderId) != null) {
                    item.inFolder = inFolderMap.get(item.folderId);
                }
            }
        }
    }

    /**
     * Appends a pre-checked default folder row named after the book, with its title cut to the
     * first 14 characters. A 20-character title keeps characters 0 to 13, while a title of 14
     * characters or fewer, or a null one, is used as it is. Nothing is added while book is null.
     */
    private void addFooter() {
        if (book != null) {
            FolderEntity item = new FolderEntity();
            item.folderId = "footer";
            item.inFolder = "1";
            if (!TextUtils.isEmpty(book.mTitle) && book.mTitle.length() > 14) {
                item.folderName = book.mTitle.substring(0, 14);
            } else {
                item.folderName = book.mTitle;
            }
            item.docNum = "0";
            item.redPoint = "0";
            item.type = 1;
            folderList.add(item);
        }
    }

    /**
     * The type is "0" when the reset load found folders and "1" when it found none.
     */
    private void reportAction(boolean multiPage) {
        BdStatisticsService.getInstance().logEvent("7143", "act_id", "7143", "type", multiPage ? "0" : "1",
                "type2", "wordEditorPreview");
    }

    /**
     * Without a response the collection row is unchecked and has no count. When opened from the
     * collection it is forced checked; otherwise it takes mydoc from the server. Type 0 marks it
     * as the header row.
     */
    private void addHeader(FolderListEntity entity) {
        FolderEntity item = new FolderEntity();
        item.folderId = "header";
        if (entity == null) {
            item.inFolder = "0";
        } else {
            if (fromCollection) {
                item.inFolder = "1";
            } else {
                item.inFolder = String.valueOf(entity.data.mydoc);
            }
            item.docNum = String.valueOf(entity.data.collectionNum);
        }
        item.folderName = "我的收藏";
        item.redPoint = "0";
        item.type = 0;
        folderList.add(item);
    }

    /**
     * Pull-to-refresh is off and load-more is on; each load-more appends the next page without
     * logging statistics. The adapter starts with no data and shares inFolderMap and
     * renameListener with this view.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.bdreader_menu_select_file_folder, this);
        titleView = (TextView) findViewById(R.id.tv_title);
        IRecyclerView recyclerView = (IRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectFileFolderAdapter2(getContext(), null, inFolderMap, renameListener);
        recyclerView.setIAdapter(adapter);
        newFolderButton = (TextView) findViewById(R.id.tv_new_folder);
        newFolderButton.setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadFolders(false, false);
            }
        });
    }

    /**
     * On finish the folder save is chosen first, then the collection save always follows, and
     * statistics are logged last.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_finish) {
            if (ClickUtils.isFastClick()) return;
            if (selectMode) {
                // The adapter supplies the checked and unchecked folder ids as joined strings,
                // sent as the add and remove lists.
                moveDocsToFolders(adapter.getSelectedIdsJoined(), adapter.getUnselectedIdsJoined());
            } else {
                if (folderList.size() > 1) {
                    FolderEntity item = folderList.get(1);
                    // Example: the list is [header, footer] with the footer checked. createFolder
                    // makes a folder with the title prefix, and its success moves the book into
                    // it, which sets pendingFinish.
                    if ("1".equals(item.inFolder)) { // 添加至默认文件夹
                        createFolder(item.folderName);
                    } else { // 不需要添加，直接退出
                        // Nothing to save on the folder side, so it counts as already done and the
                        // collection callback alone can complete the finish.
                        pendingFinish = true;
                    }
                } else {
                    pendingFinish = true;
                }
            }
            if (folderList.size() > 0) {
                // The header row's flag decides whether the book is added to or removed from the
                // collection; both outcomes set folderAdded on success.
                fetchFolderStatus("1".equals(folderList.get(0).inFolder));
            }

            reportStatistics();
        } else if (i == R.id.tv_new_folder) {
            if (createFolderListener != null) {
                createFolderListener.showFolderEditDialog("新建文件夹", selectMode, renameListener);
            }
            BdStatisticsService.getInstance().logAction("7145");
        }
    }

    private void updateTitle() {
        if (selectMode) {
            titleView.setText("选择文件夹");
        } else {
            titleView.setText("加入文件夹，分类管理更方便");
        }
    }

    /**
     * Adds the book to the collection when collection is true, otherwise removes it. Each success
     * marks the collection side done, sends event 264 and reports a save success.
     */
    private void fetchFolderStatus(boolean collection) {
        if (book == null) return;
        if (collection) {
            ServiceLocator.getInstance().getReaderService().addToCollection(book.mWkId, new IBasicDataLoadListener() {
                @Override
                public void onSuccess(Object object) {
                    folderAdded = true;
                    finishIfDone();
                    EventDispatcher.getInstance().sendEvent(new Event(264, null));
                    if (dataListener != null) {
                        dataListener.onSaveSuccess();
                    }
                    // Until the sign-in collection task is done, a task update is sent with only
                    // the doc id and no folder ids.
                    if (!TaskStateManager.getInstance().isTaskDone("key_signin_collection_task")) {
                        sendFolderUpdate("", book.mWkId, true);
                    }
                }

                // A failed add to the collection leaves folderAdded false, so finishIfDone never
                // fires for this save and dataListener is told the save failed.
                @Override
                public void onFailed(int status, Object message) {
                    if (dataListener != null) {
                        dataListener.onSaveFailed();
                    }
                }
            });
        } else {
            ServiceLocator.getInstance().getReaderService().removeFromCollection(book.mWkId, new IBasicDataLoadListener() {

                @Override
                public void onSuccess(Object object) {
                    folderAdded = true;
                    finishIfDone();
                    EventDispatcher.getInstance().sendEvent(new Event(264, null));
                    if (dataListener != null) {
                        dataListener.onSaveSuccess();
                    }
                }

                @Override
                public void onFailed(int status, Object message) {
                    if (dataListener != null) {
                        dataListener.onSaveFailed();
                    }
                }
            });
        }
    }

    /**
     * Both lists are joined id strings, and either may be null. Success needs a zero status code
     * both at the top level and inside data. Only then is the folder side marked done and the
     * folder service notified.
     */
    private void moveDocsToFolders(String addList, String removeList) {
        if (book == null) return;
        AddDocToFoldersRequest request = new AddDocToFoldersRequest(addList, book.mWkId, removeList);
        NetworkClient.getInstance().request(request.getUrl(), request.getParams(), new JsonCallback() {
            @Override
            public void onSuccess(int status, String response) {
                try {
                    AddDocToFoldersEntity entity = JSON.parseObject(response, AddDocToFoldersEntity.class);

                    if (entity.status.code == 0 && entity.data.status == 0) {
                        pendingFinish = true;
                        finishIfDone();
                        if (dataListener != null) {
                            dataListener.onSaveSuccess();
                        }
                        ServiceLocator.getInstance().getFolderService().notifyFolderChanged();
                        // The task update is sent only when something was added and the book has
                        // an id.
                        if (!TextUtils.isEmpty(addList) && !TextUtils.isEmpty(book.mWkId)
                                && !TaskStateManager.getInstance().isTaskDone("key_signin_collection_task")) {
                            sendFolderUpdate(addList, book.mWkId, true);
                        }
                    } else {
                        onFailure(status, entity.status.msg);
                    }
                } catch (Exception e) {
                    onFailure(status, "");
                }
            }

            @Override
            public void onFailure(int status, String message) {
                super.onFailure(status, message);
                if (dataListener != null) {
                    dataListener.onSaveFailed();
                }
            }

        });
    }

    /**
     * Creates the default folder and then moves the book into it. The new id is also written onto
     * row 1, the footer. If the response has no data, no move is sent and pendingFinish stays
     * unset.
     */
    private void createFolder(String folderName) {
        CreateFolderRequest request = new CreateFolderRequest(folderName);
        NetworkClient.getInstance().request(request.getRequestUrl(), request.getRequestParams(), new JsonCallback() {
            @Override
            public void onSuccess(int status, String response) {
                try {
                    AddFolderEntity entity = JSON.parseObject(response, AddFolderEntity.class);
                    if (entity.status.code == 0) {
                        if (entity.data != null) {
                            moveDocsToFolders(entity.data.folderId, null);
                            if (folderList.size() > 1) {
                                folderList.get(1).folderId = entity.data.folderId;
                            }
                        }
                        ServiceLocator.getInstance().getFolderService().notifyFolderChanged();
                    } else {
                        onFailure(status, entity.status.msg);
                    }
                } catch (Exception e) {
                    onFailure(status, "");
                }
            }

            @Override
            public void onFailure(int status, String message) {
                super.onFailure(status, message);
                if (dataListener != null) {
                    dataListener.onSaveFailed();
                }
            }
        });
    }

    /**
     * Used by the new-folder dialog. The new id is marked "1" in inFolderMap, then the list is
     * reloaded from page 0 so the folder shows as checked.
     */
    private void createFolderWithToast(String folderName) {
        CreateFolderRequest request = new CreateFolderRequest(folderName);
        NetworkClient.getInstance().request(request.getRequestUrl(), request.getRequestParams(), new JsonCallback() {
            @Override
            public void onSuccess(int status, String response) {
                try {
                    AddFolderEntity entity = JSON.parseObject(response, AddFolderEntity.class);
                    if (entity.status.code == 0) {
                        if (entity.data != null) {
                            inFolderMap.put(entity.data.folderId, "1");
                        }
                        loadFolders(true, false);
                        if (createFolderListener != null) {
                            createFolderListener.onFolderCreated();
                        }
                        ServiceLocator.getInstance().getFolderService().notifyFolderChanged();
                    } else {
                        // The server's own code is passed as the status here, so a server code of
                        // 10003 reaches the folder-limit toast. Parse failures pass the response
                        // status instead.
                        onFailure(entity.status.code, entity.status.msg);
                    }
                } catch (Exception e) {
                    onFailure(status, "");
                }
            }

            @Override
            public void onFailure(int status, String message) {
                super.onFailure(status, message);
                // Status 10003 shows the folder-limit message; any other failure shows the generic
                // add-failed message.
                if ((status == 10003)) {
                    WenkuToast.showLong(AccountManager.getInstance().getAppService().getAppContext(), "文件夹数量已达上限");
                } else {
                    WenkuToast.showLong(AccountManager.getInstance().getAppService().getAppContext(), "添加文件夹失败");
                }
            }
        });
    }

    /**
     * The public entry point for each time the menu opens. The request is sent before the
     * listener, the flags and the map are reset. The callback reads dataListener, fromCollection
     * and inFolderMap only when the response arrives.
     */
    public void reload(OnGetDataSuccessListener listener, boolean fromCollection) {
        loadFolders(true, true);
        this.dataListener = listener;
        this.fromCollection = fromCollection;
        pendingFinish = false;
        folderAdded = false;
        inFolderMap.clear();
    }

    /**
     * Called by both save callbacks, so only the later of the two finds both flags set. The
     * comparison runs 600 ms later on the main thread and reports to createFolderListener only if
     * the selection differs.
     */
    private void finishIfDone() {
        if (pendingFinish && folderAdded) {
            // 两项保存都完成后，若选择有变化则通知外部
            MainThreadHandler.postDelayed(() -> {
                List<CommonKeyValueBean> currentFolders = adapter.getSelectedFolders();
                if (isSelectionChanged(initialSelection, currentFolders)) {
                    ICreateFolderListener listener = createFolderListener;
                    if (listener != null) {
                        listener.onSelectionChanged(initialSelection, currentFolders);
                    }
                }
            }, 600L);
        }
    }

    /**
     * Runs only for a logged-in user with tasks enabled. Type is "4" for docs and "5" otherwise,
     * and every call in this class passes true. The body carries docIds, plus folderIds when
     * given. A zero code marks the matching task done and refreshes tasks. Errors are printed and
     * otherwise ignored.
     */
    private void sendFolderUpdate(String folderId, String wkid, boolean docs) {
        if (!AccountManager.getInstance().getUserService().isLogin() || !TaskStateManager.getInstance().taskEnabled) {
            return;
        }
        String type = docs ? "4" : "5";

        if (TextUtils.isEmpty(type)) {
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("docIds", wkid);
        if (!TextUtils.isEmpty(folderId)) {
            obj.put("folderIds", folderId);
        }
        FolderUpdateRequest request = new FolderUpdateRequest(type, obj.toJSONString());
        NetworkClient.getInstance().request(request.getRequestUrl(), request.getRequestParams(), new JsonCallback() {
            @Override
            public void onSuccess(int status, String response) {
                try {
                    BasicErrorModel modelResult = JSON.parseObject(response, BasicErrorModel.class);
                    if (modelResult.mStatus.mCode == 0) {
                        if (docs) {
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
        });
    }

    /**
     * Also forwarded to the adapter, which the constructor has already created.
     */
    public void setCreateFolderListener(@NonNull ICreateFolderListener listener) {
        createFolderListener = listener;
        if (adapter != null) {
            adapter.setCreateFolderListener(listener);
        }
    }

    /**
     * onGetDataSuccess follows a successful reset load. onSaveSuccess can fire twice in one
     * finish, once for the folder side and once for the collection side. onSaveFailed can likewise
     * come from either side.
     */
    public interface OnGetDataSuccessListener {
        void onGetDataSuccess();

        void onSaveSuccess();

        void onSaveFailed();
    }

}
