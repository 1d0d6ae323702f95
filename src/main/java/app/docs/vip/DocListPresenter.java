/*
 * Keeps one in-memory document list per list type and fills it page by page. Data comes from the
 * shelf manager, HTTP requests or local database reads, chosen by listType and by whether the user
 * is logged in. Listener and task classes in the same package take the responses and write results
 * back through the static accessors at the end. They update the page offset, the canLoadMore and
 * isRequesting flags, and the lists, then report to the DocListCallback. Set the folder id and doc
 * id before loading or deleting folder (type 2) or packed (type 5) lists. Paging starts with
 * refreshWithCategory and continues with loadMore.
 */
package app.docs.vip;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.sso.service.LocalNeedUploadItem;
import com.baidu.chengpian.sso.service.WKBosUploadService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.database.DocLocalCollectionDBModel;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.DocItemEntity;

import component.toolkit.utils.toast.WenkuToast;

import api.docs.BatchDeleteDocsRequest;
import api.docs.BatchDeleteRequest;
import api.docs.EditDocListRequest;
import api.docs.RenameDocRequest;
import app.account.ServiceRegistry;
import app.api2.PackedDocInfoRequest;
import app.history.store.DocHistoryManager;
import app.history.store2.DocCollectionRepository;
import app.httpclient.HttpClientManager2;
import app.util5.TaskExecutor2;
import datalib.callback.DocListCallback;
import invite3.InviteParams;
import stats2.ProtocolManager;
import stats2.Task2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DocListPresenter {
    
    private DocListCallback callback;
    /**
     * Selects the list this presenter serves: 0 collected, 1 documents, 2 folder, 3 local uploads,
     * 5 packed docs, 6 view history, 7 and 8 search results; any other value, 4 included, matches
     * no switch case, so loads and deletes do nothing.
     */
    private int listType;

    /**
     * Each list type owns one of these lists; getCurrentList hands out the list object itself, so
     * removals made through it change these fields directly.
     */
    private List<CollectDataEntity.DataEntity.ListEntity> collectedList = new ArrayList<>();
    private List<CollectDataEntity.DataEntity.ListEntity> documentList = new ArrayList<>();
    private List<CollectDataEntity.DataEntity.ListEntity> folderList = new ArrayList<>();
    private List<CollectDataEntity.DataEntity.ListEntity> localUploadList = new ArrayList<>();
    private List<CollectDataEntity.DataEntity.ListEntity> pendingUploadList = new ArrayList<>();
    private List<CollectDataEntity.DataEntity.ListEntity> viewHistoryList = new ArrayList<>();
    private List<CollectDataEntity.DataEntity.ListEntity> searchResultList = new ArrayList<>();
    /**
     * Written only through setCanLoadMore; loadMore does nothing while it is false, and
     * removeDocsFromList checks it before refreshing an emptied list.
     */
    private boolean canLoadMore;
    /**
     * Fixed at 20 items per page, since no setter exists; loaders send it with the current offset.
     */
    private int pageSize = 20;
    /**
     * Reset to 0 by every paged loader when it refreshes and moved forward only through
     * setPageOffset; a loadMore call sends whatever offset was stored last.
     */
    private int pageOffset = 0;
    /**
     * Guards against overlapping loads: every loader returns at once while it is true and sets it
     * before sending a request, and within this class only setRequesting clears it, so a load
     * whose response never clears it blocks all later loads.
     */
    private boolean isRequesting = false;

    /**
     * Used by loadFolderDocs and deleteDocsFromFolder; while empty, folder deletion returns
     * without a request.
     */
    private String folderId;
    /**
     * Stored by loadByType only for search types 7 and 8, and reused when removeDocsFromList
     * triggers a refresh.
     */
    private String category;
    private String docId;

    public DocListPresenter(DocListCallback callback, int listType) {
        this.callback = callback;
        this.listType = listType;
    }

    /** Sets the view that receives this presenter's results. */
    public void setDownloadCallback(DocListCallback callback) {
        this.callback = callback;
    }


    /**
     * Goes to the server when the user is logged in or local collecting is off; otherwise deletes
     * from the local collection database. A result of -1 leaves the list unchanged and sends no
     * callback.
     */
    private void deleteCollectedDocs(final List<String> docIds) {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin() || !WKConfig.getInstance().isLocalCollect()) {
            deleteDocsOnServer(docIds);
        } else {
            long res = DocCollectionRepository.getInstance().deleteByDocIds(docIds);
            if (res != -1) {
                removeDocsFromList(docIds);
                callback.onDeleteDocsSuccess();
            }
        }
    }


    /**
     * A null or empty id list does nothing. Folder and collected deletions each send two
     * statistics events before deleting. Types 1 and 3 go straight to deleteDocsOnServer, and
     * types 5 to 8 are ignored.
     */
    public void deleteSelectedDocs(List<String> docIds) {

        if (docIds == null || docIds.size() <= 0) {
            return;
        }
        
        switch (listType) {
            case 2:
                BdStatisticsService.getInstance().sendEvent("7188", "act_id", "7188", "type", "folder");
                BdStatisticsService.getInstance().sendEvent("7188", "act_id", "7188", "type", "all");
                deleteDocsFromFolder(folderId, docIds);
                break;
            case 1:
            case 3:
                deleteDocsOnServer(docIds);
                break;
            case 0:
                BdStatisticsService.getInstance().sendEvent("7188", "act_id", "7188", "type", "collect");
                BdStatisticsService.getInstance().sendEvent("7188", "act_id", "7188", "type", "all");
                deleteCollectedDocs(docIds);
                break;
            default:
                break;
        }
    }


    /**
     * Expects at least four id groups: recent ids, collected ids, owner ids and owner doc ids;
     * fewer groups, or null, do nothing. The two requests below are sent independently, and either
     * can be skipped when its group is empty.
     */
    public void deleteDocsByIds(String[][] deleteGroups) {
        if (deleteGroups == null || deleteGroups.length < 4) {
            return;
        }

        String[] recentIds    = deleteGroups[0];
        String[] collectedIds = deleteGroups[1];
        String[] ownerIds     = deleteGroups[2];
        String[] ownerDocIds  = deleteGroups[3];

        // Delete recent collected item
        if (collectedIds != null && collectedIds.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (String id : collectedIds) {
                // The separator is added only once the builder already holds text, so the first id
                // gets no leading comma.
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append(",");
                }
                sb.append(id);
            }
            BatchDeleteRequest deleteRequest = new BatchDeleteRequest();
            HttpClientManager2.getInstance().getWithParams(
                    deleteRequest.getUrl(),
                    deleteRequest.getParams(sb.toString()),
                    new DeleteDocsResponseHandler(this, recentIds));
        }

        // Delete my owner doc
        if (ownerDocIds != null && ownerDocIds.length > 0) {
            // More than 100 ids shows a toast and sends nothing; exactly 100 are still sent.
            if (ownerDocIds.length > 100) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), R.string.more_del_doc);
            } else {
                StringBuilder sb = new StringBuilder();
                for (String id : ownerDocIds) {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append("_");
                    }
                    sb.append(id);
                }
                ServiceRegistry.getInstance().getShelfManager().deleteDocsByIds(sb.toString(), new DeleteArrayDocsListener(this, ownerIds));
            }
        }
    }





    /**
     * code is the two-slot status array that syncDeletedDocs shares between its two step
     * callbacks: slot 0 for the collection removal, slot 1 for the local upload removal. The ids
     * of each group are removed only when that group succeeded.
     */
    private void onMergedDeleteResult(List<String> mergedConfirmIds, List<String> mergedOwnerDocIds, int[] code) {
        // Result codes: 0 = not finished, 1 = succeeded, 2 = failed
        int collectResult = code[0];
        int localResult   = code[1];

        // A call made while either slot is still 0 has no effect, so only a call that sees both
        // results acts.
        if (collectResult == 0 || localResult == 0) {
            return;
        }

        if (collectResult == 2 && localResult == 2) {
            WenkuToast.show("服务器异常，请稍后重试");
            return;
        }

        List<String> pendingDeleteIds = new ArrayList<>();

        // Example: code {1, 2} removes only the collected ids, {2, 1} only the owner doc ids, and
        // {1, 1} both. The removed ids are then handed to DeleteDocsTask on the background
        // executor.
        if (collectResult == 1 && localResult == 1) {
            pendingDeleteIds.addAll(mergedConfirmIds);
            pendingDeleteIds.addAll(mergedOwnerDocIds);
        } else if (collectResult == 1) {
            pendingDeleteIds.addAll(mergedConfirmIds);
        } else if (localResult == 1) {
            pendingDeleteIds.addAll(mergedOwnerDocIds);
        }

        removeDocsFromList(pendingDeleteIds);
        callback.onDeleteDocsSuccess();
        TaskExecutor2.execute(new DeleteDocsTask(this, pendingDeleteIds));
    }

    /**
     * Acts only on local entries. It first drops the matching item from the upload queue, then the
     * matching row from the current list, both matched by local file path. Neither loop stops
     * early, so if several items share the path, the last one is removed. The callback is told of
     * success even when nothing matched.
     */
    public void deleteLocalDoc(DocItemEntity entity) {
        if (entity.mIsLocal) {
            LocalNeedUploadItem targetItem = null;
            for (LocalNeedUploadItem item : WKBosUploadService.mUploadPathList) {
                if (item != null && !TextUtils.isEmpty(item.mFileTmpPath) && !TextUtils.isEmpty(entity.mLocalFilePath)
                        && entity.mLocalFilePath.equals(item.mFileTmpPath)) {
                    targetItem = item;
                }
            }

            //  删除上传队列
            if (targetItem != null && WKBosUploadService.mUploadPathList.contains(targetItem)) {
                // mUploadPathList is a static list of WKBosUploadService, so this removal changes
                // the upload queue for every user of that service, not only this presenter.
                WKBosUploadService.mUploadPathList.remove(targetItem);
            }

            //  删除队列
            List<CollectDataEntity.DataEntity.ListEntity> list = getCurrentList();
            if (list != null && list.size() > 0) {
                CollectDataEntity.DataEntity.ListEntity removeEntity = null;
                for (CollectDataEntity.DataEntity.ListEntity listEntity : list) {
                    if (listEntity != null && !TextUtils.isEmpty(listEntity.mLocalFilePath) && !TextUtils.isEmpty(entity.mLocalFilePath)
                            && entity.mLocalFilePath.equals(listEntity.mLocalFilePath)) {
                        removeEntity = listEntity;
                    }
                }

                if (removeEntity != null && list.contains(removeEntity)) {
                    list.remove(removeEntity);
                }
            }

            callback.onDeleteDocsSuccess();
        }
    }

    /**
     * Sends the rename as an HTTP request; RenameCallback receives the doc id, new title and local
     * flag to act on the response.
     */
    public void updateDocTitle(@NonNull final String docId, @NonNull final String title, final boolean isLocal) {
        RenameDocRequest renameDocRequest = new RenameDocRequest();
        HttpClientManager2.getInstance().getWithParams(renameDocRequest.getUrl(),
                renameDocRequest.getParams(docId, title),
                new RenameCallback(this, docId, title, isLocal));
    }

    /**
     * Routes a load to the loader for the current list type; refresh true starts from offset 0,
     * false continues paging. Only search types keep the category for later refreshes.
     */
    private void loadByType(boolean refresh, String category) {
        switch (listType) {
            case 0:
                loadCollected(refresh);
                break;
            case 1:
                loadDocuments(refresh);
                break;
            case 2:
                loadFolderDocs(refresh);
                break;
            case 3:
                loadLocalUploads(refresh);
                break;
            case 5:
                loadPackedDocs(refresh);
                break;
            case 6:
                loadViewHistory(refresh);
                break;
            case 7:
            case 8:
                this.category = category;
                loadSearchResults(refresh, category);
                break;
            default:
                break;
        }
    }

    /**
     * Logged-in users get history from the server; otherwise it is read from the local database on
     * a background thread.
     */
    private void loadViewHistory(boolean isRefresh) {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            loadViewHistoryRemote(isRefresh);
        } else {
            loadViewHistoryAsync(isRefresh);
        }
    }

    /**
     * When logged out, it reports an empty list at once, without a request and without touching
     * the offset. The request pages within the folder set by setFolderId.
     */
    private void loadFolderDocs(boolean needRefresh) {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            callback.onFetchDataSuccess(needRefresh, new ArrayList<CollectDataEntity.DataEntity.ListEntity>());
            return;
        }
        if (isRequesting) {
            return;
        }
        if (needRefresh) {
            this.pageOffset = 0;
        }
        this.isRequesting = true;
        ServiceRegistry.getInstance().getShelfManager().loadFolderPage(folderId, pageOffset, pageSize,
                new CustomFolderLoadListener(this, needRefresh));
    }

    /**
     * Always a refresh, so paged loaders restart at offset 0.
     */
    public void refreshWithCategory(String category) {
        loadByType(true, category);
    }

    private void loadDocuments(boolean refresh) {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            callback.onFetchDataSuccess(refresh, new ArrayList<CollectDataEntity.DataEntity.ListEntity>());
            return;
        }
        if (isRequesting) {
            return;
        }
        if (refresh) {
            this.pageOffset = 0;
        }
        this.isRequesting = true;
        // The constant 2 is passed to the shelf manager unchanged; loadRecentDocs passes the same
        // value.
        ServiceRegistry.getInstance().getShelfManager().loadDocumentsPage(pageOffset, pageSize, 2,
                new CollectRefreshListener(this, refresh));
    }

    /**
     * Logged out, this reports through the three-argument onFetchDataSuccess with two empty lists.
     * Otherwise the source (the stored category) goes into the request parameters together with
     * the offset and page size.
     */
    private void loadSearchResults(final boolean fetchFromTop, String source) {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            callback.onFetchDataSuccess(fetchFromTop, new ArrayList<CollectDataEntity.DataEntity.ListEntity>(), new ArrayList<>());
            return;
        }
        if (isRequesting) {
            return;
        }
        if (fetchFromTop) {
            this.pageOffset = 0;
        }
        this.isRequesting = true;
        EditDocListRequest editDocListRequest = new EditDocListRequest();
        Map<String, String> params = editDocListRequest.getParams(pageOffset, pageSize, source);
        HttpClientManager2.getInstance().getWithParams(editDocListRequest.getUrl(), params,
                new FetchDocCallback(this, fetchFromTop));
    }

    /**
     * Unlike the other loaders, the logged-out path also sends the upload statistics event before
     * reporting an empty list.
     */
    private void loadLocalUploads(boolean refresh) {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            reportUploadStat();
            callback.onFetchDataSuccess(refresh, new ArrayList<CollectDataEntity.DataEntity.ListEntity>());
            return;
        }
        if (isRequesting) {
            return;
        }
        if (refresh) {
            this.pageOffset = 0;
        }
        this.isRequesting = true;
        ServiceRegistry.getInstance().getShelfManager().loadUploadedDocs(pageOffset, pageSize,
                new CollectPageListener(this, refresh));
    }

    /**
     * No offset handling: the background task reads the whole local history through commit, and
     * its result reaches the main thread through DocBrowseRefreshTask.
     */
    private void loadViewHistoryAsync(final boolean refresh) {
        if (isRequesting) {
            return;
        }
        this.isRequesting = true;
        TaskExecutor2.execute(new CommitTask(this, refresh));
    }

    /**
     * Reads the whole local collection on a background thread through release; it is used by
     * collected lists when the user is logged out.
     */
    private void loadCollectedLocal(final boolean refresh) {
        if (isRequesting) {
            return;
        }
        this.isRequesting = true;
        TaskExecutor2.execute(new ReleaseTask(this, refresh));
    }

    /**
     * Server history is requested without offset or page size, so refresh and loadMore send the
     * same request.
     */
    private void loadViewHistoryRemote(final boolean isRefresh) {
        if (isRequesting) {
            return;
        }
        this.isRequesting = true;
        ServiceRegistry.getInstance().getActionHandler().loadBrowseHistory(new DocBrowseLoadCallback(this, isRefresh));
    }

    /**
     * Backs the collected list (type 0) for logged-in users.
     */
    private void loadRecentDocs(boolean refresh) {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            callback.onFetchDataSuccess(refresh, new ArrayList<CollectDataEntity.DataEntity.ListEntity>());
            return;
        }
        if (isRequesting) {
            return;
        }
        if (refresh) {
            this.pageOffset = 0;
        }
        this.isRequesting = true;
        ServiceRegistry.getInstance().getShelfManager().loadRecentPage(pageOffset, pageSize, 2, "2",
                new FetchDataListener(this, refresh));
    }

    /**
     * The offset is reset on refresh but is not sent; the request is built only from the doc id
     * given to setDocId.
     */
    private void loadPackedDocs(boolean needRefresh) {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            callback.onFetchDataSuccess(needRefresh, new ArrayList<CollectDataEntity.DataEntity.ListEntity>());
            return;
        }
        if (isRequesting) {
            return;
        }
        if (needRefresh) {
            this.pageOffset = 0;
        }
        this.isRequesting = true;
        PackedDocInfoRequest packedDocInfoRequest = new PackedDocInfoRequest(this.docId);
        HttpClientManager2.getInstance().getWithParams(packedDocInfoRequest.getUrl(),
                packedDocInfoRequest.buildParams(),
                new BundlePackLoadCallback(this, needRefresh));
    }

    private void loadCollected(boolean refresh) {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            loadRecentDocs(refresh);
        } else {
            loadCollectedLocal(refresh);
        }
    }

    /**
     * Returns the stored list object, not a copy, so callers that edit it change the presenter's
     * state. For an unknown type, a new empty list is returned and edits to it are lost.
     */
    public List<CollectDataEntity.DataEntity.ListEntity> getCurrentList() {
        List<CollectDataEntity.DataEntity.ListEntity> result = new ArrayList<>();
        switch (this.listType) {
            case 0:
                result = this.collectedList;
                break;
            case 1:
                result = this.documentList;
                break;
            case 2:
                result = this.folderList;
                break;
            case 3:
                result = this.localUploadList;
                break;
            case 5:
                result = this.pendingUploadList;
                break;
            case 6:
                result = this.viewHistoryList;
                break;
            case 7:
            case 8:
                result = this.searchResultList;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Builds the request from InviteParams and hands the response to InviteUrlCallback; it does
     * not touch the lists or paging state.
     */
    public void loadRootFolder() {
        InviteParams inviteParams = new InviteParams("");
        HttpClientManager2.getInstance().getWithParams(inviteParams.getUrl(),
                inviteParams.buildParams(), new InviteUrlCallback(this));
    }

    public boolean isCanLoadMore() {
        return this.canLoadMore;
    }

    /**
     * A row that throws while being converted is skipped and the rest are still returned. A null
     * or empty result posts an empty list, so the view is always notified on the main thread.
     */
    private void loadViewHistoryFromDb(final boolean refresh) {
        List<DocItemEntity> list = new ArrayList<>();
        List<ViewHistoryDocDBModel> docList = DocHistoryManager.getInstance().findRecentDocs();
        if (docList != null && docList.size() > 0) {
            for (ViewHistoryDocDBModel item : docList) {
                try {
                    DocItemEntity entity = new DocItemEntity();
                    entity.docId = item.docId;
                    entity.title = item.title;
                    // The stored time is turned into text, and docType is derived from the file
                    // type through FileTypeUtils instead of being read from the row.
                    entity.time = String.valueOf(item.time);
                    entity.thumbUrl = item.thumbImg;
                    entity.type = item.type;
                    entity.docType = String.valueOf(FileTypeUtils.getFileTypeCode(entity.type));
                    entity.sourceStr = item.sourceStr;
                    entity.mydoc = item.myDoc;
                    entity.statusStr = item.statusStr;
                    list.add(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        TaskExecutor2.executeOnMainThread(new DocBrowseRefreshTask(this, list, refresh));
    }

    /**
     * Same flow as loadViewHistoryFromDb, but copies fewer fields, adds the not-viewed flag, and
     * posts through RefreshTask.
     */
    private void loadLocalCollectionFromDb(final boolean refresh) {
        List<DocItemEntity> list = new ArrayList<>();
        List<DocLocalCollectionDBModel> docList = DocCollectionRepository.getInstance().getLocalCollections();
        if (docList != null && docList.size() > 0) {
            for (DocLocalCollectionDBModel item : docList) {
                try {
                    DocItemEntity entity = new DocItemEntity();
                    entity.docId = item.docId;
                    entity.title = item.title;
                    entity.time = String.valueOf(item.time);
                    entity.thumbUrl = item.thumbImg;
                    entity.type = item.type;
                    entity.docType = String.valueOf(FileTypeUtils.getFileTypeCode(entity.type));
                    entity.isNotView = item.isNotView;
                    list.add(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        TaskExecutor2.executeOnMainThread(new RefreshTask(this, list, refresh));
    }

    /**
     * Calls with refresh false, so paged loaders send the offset already stored; the category is
     * used only by search types.
     */
    public void loadMore(String category) {
        if (isCanLoadMore()) {
            loadByType(false, category);
        }
    }

    private void reportUploadStat() {
        BdStatisticsService.getInstance().sendEvent("7184", "act_id", "7184", "type", "d_upload");
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setDocId(@NonNull String docId) {
        this.docId = docId;
    }

    /**
     * Updates every entry in the current list whose local file path equals localPath. protoId 161
     * sets status "1", 160 sets "0", 159 sets "3", 251 replaces the doc id, and any other id
     * changes nothing. Exceptions are printed and swallowed.
     */
    public void updateLocalDocStatus(int protoId, String localPath, String docId) {
        try {
            List<CollectDataEntity.DataEntity.ListEntity> list = this.getCurrentList();
            for (int i = 0; i < list.size(); i++) {
                CollectDataEntity.DataEntity.ListEntity entity = list.get(i);
                if (entity != null && !TextUtils.isEmpty(localPath) && entity.mIsLocal && !TextUtils.isEmpty(entity.mLocalFilePath)
                        && entity.mLocalFilePath.equals(localPath)) {
                    // Map the upload event id onto the local entry's status
                    if (protoId == 161) {
                        entity.mDocStatus = "1";
                    } else if (protoId == 160) {
                        entity.mDocStatus = "0";
                    } else if (protoId == 159) {
                        entity.mDocStatus = "3";
                    } else if (protoId == 251) {
                        // new docId
                        entity.mDocId = docId;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores an empty id or name; the listener keeps the new name so it can apply it when the
     * rename completes.
     */
    public void updateDocName(String docId, String name) {
        if (TextUtils.isEmpty(docId) || TextUtils.isEmpty(name)) {
            return;
        }
        ServiceRegistry.getInstance().getShelfManager().renameDoc(docId, name, new AddToFolderListener(this, name));
    }

    /**
     * Passes an empty string as the second argument and lets the given task follow the move
     * through AddToFolderCallback.
     */
    public void moveDoc(String docId, String folderId, Task2 task) {
        ServiceRegistry.getInstance().getActionHandler().moveDocToFolder(docId, "", folderId,
                new AddToFolderCallback(this, task));
    }

    /**
     * Appends one local entry per queued upload to localUploadList without clearing it first, so a
     * second call adds the same uploads again. Entries get no doc id, so removeDocsFromList cannot
     * match them until an update sets one.
     */
    private void collectLocalUploads() {
        try {
            List<LocalNeedUploadItem> uploadList = WKBosUploadService.mUploadPathList;
            if (uploadList != null && uploadList.size() > 0) {
                for (LocalNeedUploadItem info : WKBosUploadService.mUploadPathList) {
                    CollectDataEntity.DataEntity.ListEntity listEntity = new CollectDataEntity.DataEntity.ListEntity();
                    listEntity.mTitle = info.mFilename;
                    listEntity.mType = info.mFileExt;
                    listEntity.mLocalFilePath = info.mFileTmpPath;
                    listEntity.mDocStatus = info.mDocStatus;
                    listEntity.mMainStatus = info.mMainStatus;
                    listEntity.mIsLocal = true;
                    listEntity.mIsNeedUploadToBos = info.mIsNeedUploadToBos;
                    localUploadList.add(listEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * data[0] holds collected ids and data[1] local upload ids; fewer than two groups does
     * nothing.
     */
    public void syncDeletedDocs(String[][] data) {
        if (data == null || data.length < 2) {
            return;
        }

        List<String> collectDeleteDocIds = Arrays.asList(data[0]);
        List<String> localUploadDocIds   = Arrays.asList(data[1]);

        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // 合并删除结果：[0] 收藏删除状态，[1] 本地上传删除状态
            final int[] mergeStatus = {0, 0};
            ServiceRegistry.getInstance().getShelfManager().removeCollectedDocs(collectDeleteDocIds,
                    new StepOneCallback(this, mergeStatus, collectDeleteDocIds, localUploadDocIds));

            ServiceRegistry.getInstance().getActionHandler().removeDocsFromActions(localUploadDocIds,
                    new StepTwoCallback(this, mergeStatus, collectDeleteDocIds, localUploadDocIds));
        } else {
            // Logged out: both groups are removed from the current list at once and cleaned up on
            // a background thread. No callback is sent on this path.
            final List<String> mergedDeleteIds = new ArrayList<>();
            mergedDeleteIds.addAll(collectDeleteDocIds);
            mergedDeleteIds.addAll(localUploadDocIds);
            removeDocsFromList(mergedDeleteIds);
            TaskExecutor2.execute(new CleanupRunnable(this, mergedDeleteIds));
        }
    }

    /**
     * Empty input does nothing, and more than 100 ids shows a toast instead of a request. Ids are
     * joined with underscores; for example, three ids x, y, z become "x_y_z".
     */
    private void deleteDocsOnServer(List<String> docIds) {
        if (docIds == null || docIds.size() == 0) {
            return;
        }

        if (docIds.size() > 100) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), R.string.more_del_doc);
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (String docId : docIds) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append("_");
            }
            sb.append(docId);
        }

        // Local uploads (type 3) use the batch HTTP request; every other type goes through the
        // shelf manager.
        if (this.listType == 3) {
            BatchDeleteDocsRequest deleteDocsRequest = new BatchDeleteDocsRequest(sb.toString());
            HttpClientManager2.getInstance().getWithParams(deleteDocsRequest.getUrl(), deleteDocsRequest.getParams(),
                    new DeleteMyUploadResponseHandler(this, docIds));
        } else {
            ServiceRegistry.getInstance().getShelfManager().deleteDocsByIds(sb.toString(),
                    new DeleteListDocsListener(this, docIds));
        }
    }

    /**
     * Needs a non-empty folder id and ids; the ids are joined with underscores like the other
     * shelf deletions.
     */
    private void deleteDocsFromFolder(String folderId, List<String> docIds) {
        if (TextUtils.isEmpty(folderId) || docIds == null || docIds.size() == 0) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (String docId : docIds) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append("_");
            }
            sb.append(docId);
        }

        ServiceRegistry.getInstance().getShelfManager().removeDocsFromFolder(folderId, sb.toString(),
                new DeleteListDocsRetryListener(this, docIds));
    }

    /**
     * Matches entries by doc id and removes them from the list returned by getCurrentList.
     */
    private void removeDocsFromList(List<String> docIds) {
        if (docIds == null || docIds.size() == 0) {
            return;
        }
        List<CollectDataEntity.DataEntity.ListEntity> originList = this.getCurrentList();
        if (originList != null && originList.size() > 0) {
            List<CollectDataEntity.DataEntity.ListEntity> deleteList = new ArrayList<>();
            for (CollectDataEntity.DataEntity.ListEntity listEntity : originList) {
                if (docIds.contains(listEntity.mDocId)) {
                    deleteList.add(listEntity);
                }
            }
            if (deleteList.size() > 0) {
                originList.removeAll(deleteList);
            }
        }

        // If the removal empties a list that still has more pages, it reloads from offset 0 with
        // the stored category. For example, deleting all 3 shown items while canLoadMore is true
        // fetches a fresh first page. Local uploads are never refreshed this way.
        if (this.listType != 3 && originList != null && originList.isEmpty() && this.isCanLoadMore()) {
            this.refreshWithCategory(this.category);
        }
    }

    // Access for the loaders, listeners and tasks of this package that act on the presenter.

    static DocListCallback getCallback(DocListPresenter presenter) {
        return presenter.callback;
    }

    static void setRequesting(DocListPresenter presenter, boolean requesting) {
        // Must be reset to false after each response, or every later load returns at its guard.
        presenter.isRequesting = requesting;
    }

    static void setCanLoadMore(DocListPresenter presenter, boolean canLoadMore) {
        presenter.canLoadMore = canLoadMore;
    }

    static int getPageOffset(DocListPresenter presenter) {
        return presenter.pageOffset;
    }

    static void setPageOffset(DocListPresenter presenter, int pageOffset) {
        // Set by response handlers to advance paging; the next non-refresh load sends this value.
        presenter.pageOffset = pageOffset;
    }

    static int getPageSize(DocListPresenter presenter) {
        return presenter.pageSize;
    }

    /**
     * Returns the live field, so handlers that add a page change what getCurrentList returns.
     */
    static List<CollectDataEntity.DataEntity.ListEntity> getCollectedList(DocListPresenter presenter) {
        return presenter.collectedList;
    }

    static List<CollectDataEntity.DataEntity.ListEntity> getDocumentList(DocListPresenter presenter) {
        return presenter.documentList;
    }

    static List<CollectDataEntity.DataEntity.ListEntity> getFolderList(DocListPresenter presenter) {
        return presenter.folderList;
    }

    static List<CollectDataEntity.DataEntity.ListEntity> getLocalUploadList(DocListPresenter presenter) {
        return presenter.localUploadList;
    }

    static List<CollectDataEntity.DataEntity.ListEntity> getPendingUploadList(DocListPresenter presenter) {
        return presenter.pendingUploadList;
    }

    static List<CollectDataEntity.DataEntity.ListEntity> getViewHistoryList(DocListPresenter presenter) {
        return presenter.viewHistoryList;
    }

    static List<CollectDataEntity.DataEntity.ListEntity> getSearchResultList(DocListPresenter presenter) {
        return presenter.searchResultList;
    }

    static void callRemoveDocs(DocListPresenter presenter, List<String> docIds) {
        presenter.removeDocsFromList(docIds);
    }

    static void callHandleDeleteResult(DocListPresenter presenter, List<String> confirmIds, List<String> ownerDocIds, int[] code) {
        // Package entry point for the merged delete result; the status array passed here should be
        // the one created in syncDeletedDocs.
        presenter.onMergedDeleteResult(confirmIds, ownerDocIds, code);
    }

    static void callReportUploadStat(DocListPresenter presenter) {
        presenter.reportUploadStat();
    }

    static void callCollectLocalUploads(DocListPresenter presenter) {
        // Appends upload queue entries to localUploadList; see collectLocalUploads for the
        // duplicate behaviour.
        presenter.collectLocalUploads();
    }

    /** Reads the logged-out view history from the database (CommitTask runs this off the main thread). */
    static void commit(DocListPresenter presenter, boolean refresh) {
        presenter.loadViewHistoryFromDb(refresh);
    }

    /** Reads the logged-out local collection from the database (ReleaseTask runs this off the main thread). */
    static void release(DocListPresenter presenter, boolean refresh) {
        presenter.loadLocalCollectionFromDb(refresh);
    }
}
