/*
 * Drives a document list screen whose source is picked by listType: browse, collect, download, ai
 * or edit_doc. loadPage dispatches to a loader for each type, which queries a remote service or
 * the local history database. The loader passes a callback that writes back into this presenter's
 * public state and pushes converted rows to the view. Converters add a date-header row the first
 * time each relative day label appears, tracked in loadedDates, so that list must be cleared
 * before a list is rebuilt from the top. Deletes are routed by list type, and the two browse
 * deletes are joined through a shared status array.
 */
package app.folder2;

import android.text.TextUtils;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.AiCreationEntity;
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.view.WkDataLibListFragment;

import app.account.ServiceRegistry;
import contract.DocListView;
import app.history.store.DocHistoryManager;
import app.httpclient.HttpClientManager2;
import api.docs.BatchDeleteRequest;
import api.docs.EditDocListRequest;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DocListPresenter {
    /**
     * Only the five strings checked in loadPage and deleteSelectedDocs are acted on. Any other
     * value makes both of them do nothing.
     */
    public String listType = "";
    /**
     * Day labels that already have a header row in the current list. Converters read and extend
     * it, and loaders clear it whenever a list starts over.
     */
    public List<String> loadedDates = new ArrayList<>();
    /**
     * Raw browse entries from the last signed-in fetch. filterDownloadLocal filters this cache by
     * type instead of fetching again.
     */
    public List<DocItemEntity> docItems;
    /**
     * Raw collect or download entries accumulated across pages. The first page replaces the list
     * and later pages append, and filterCollectItems reads it.
     */
    public List<CollectDataEntity.DataEntity.ListEntity> collectItems;
    /**
     * Names of locally stored original files, compared against "title-docId.type" keys to mark
     * browse entries as downloaded.
     */
    public List<String> browsedKeys;
    /**
     * Comma-separated type codes "1" to "6". Null, empty or "0" means no filter.
     */
    public String docTypes;
    public DocListView view;
    /**
     * Whether more pages are expected. Each page callback sets it, and hasMoreData reads it.
     */
    public boolean loadShareStatus;
    /**
     * Paging cursor shared with the callbacks. Collect, download and ai advance it by 20 items per
     * page, and edit_doc advances it by 1 page. Zero tells failure callbacks that the first page
     * failed.
     */
    public int pageOffset = 0;
    /**
     * Edit-doc entries held across pages. Their count decides whether more pages remain.
     */
    public List<EditDocEntity.EditDoc> editDocs;

    public DocListPresenter(DocListView view, String s) {
        docItems = new ArrayList<>();
        collectItems = new ArrayList<>();
        browsedKeys = new ArrayList<>();
        editDocs = new ArrayList<>();

        this.view = view;
        this.listType = s;
    }

    /**
     * Wraps each AI-creation entity as a type 8 row without date headers. The list must be
     * non-null.
     */
    public final List<DataLibItemEntity> toAiItems(List<AiCreationEntity> items) {
        List<DataLibItemEntity> ret = new ArrayList<>();
        for (AiCreationEntity data : items) {
            DataLibItemEntity obj = new DataLibItemEntity();
            obj.itemType = 8;
            obj.aiCreation = data;
            ret.add(obj);
        }
        return ret;
    }

    /**
     * Converts browse entries into rows, putting a date header before the first entry of each new
     * day label. A null or empty list gives an empty result.
     */
    public final List<DataLibItemEntity> toDocItems(List<DocItemEntity> entities) {
        List<DataLibItemEntity> ret = new ArrayList<>();
        if (entities != null && entities.size() > 0) {
            for (DocItemEntity data : entities) {
                // data.time must parse as a long. Otherwise parseLong throws and the whole
                // conversion aborts.
                String curTime = TimeUtils.getRelativeDayLabel(Long.parseLong(data.time));
                if (!TextUtils.isEmpty(curTime) && !loadedDates.contains(curTime)) {
                    loadedDates.add(curTime);
                    ret.add(createDateHeader(curTime));
                }

                // The key matches the local file-name format: title "Plan", docId "a1" and type
                // "pdf" give "Plan-a1.pdf".
                String filePath = data.title +
                    "-"
                    + data.docId +
                    "."
                    + data.type;
                if (listType.equals("browse")
                    && browsedKeys.contains(filePath)) {
                    // The my-upload status takes precedence and is never replaced by the
                    // downloaded text.
                    if (data.statusStr == null || !TextUtils.equals(data.statusStr,
                        ProtocolManager.getInstance().getHostProvider().getAppContext()
                            .getString(R.string.doc_my_upload))) {
                        data.statusStr = ProtocolManager.getInstance()
                            .getHostProvider().getAppContext().getString(R.string.doc_downloaded);
                    }
                }
                DataLibItemEntity obj = new DataLibItemEntity();
                obj.docItem = data;
                // shareFolder entries become type 7 rows. Everything else becomes a plain type 0
                // document row.
                if (data.contentType != null && data.contentType.equals("shareFolder")) {
                    obj.itemType = 7;
                } else {
                    obj.itemType = 0;
                }

                ret.add(obj);
            }
        }
        return ret;
    }

    public final List<DataLibItemEntity> toCollectItems(List<CollectDataEntity.DataEntity.ListEntity> entities) {
        List<DataLibItemEntity> ret = new ArrayList<>();
        for (CollectDataEntity.DataEntity.ListEntity data : entities) {
            String curTime = TimeUtils.getRelativeDayLabel(
                Long.parseLong(data.mCreateTime));
            if (!TextUtils.isEmpty(curTime) && !loadedDates.contains(curTime)) {
                loadedDates.add(curTime);
                ret.add(createDateHeader(curTime));
            }

            DocItemEntity item = new DocItemEntity();
            item.docId = data.mDocId;
            item.title = data.mTitle;
            item.time = data.mCreateTime;
            item.thumbUrl = data.mThumbUrl;
            item.docType = data.mType;
            item.isNotView = data.isNotView;
            // Page URLs are copied only when present, so otherwise the item keeps its default.
            if (data.pptUrls != null) {
                item.pageUrls = data.pptUrls;
            }
            DataLibItemEntity obj = new DataLibItemEntity();
            obj.itemType = 0;
            obj.docItem = item;

            ret.add(obj);
        }
        return ret;
    }

    /**
     * Builds type 9 rows for edit docs. Each entry has its own try block, so a bad time skips only
     * that entry and the rest still convert.
     */
    public final List<DataLibItemEntity> toEditDocItems(List<EditDocEntity.EditDoc> entities) {
        List<DataLibItemEntity> ret = new ArrayList<>();
        if (entities != null && entities.size() > 0) {
            for (EditDocEntity.EditDoc data : entities) {
                try {
                    String curTime = TimeUtils.getRelativeDayLabel(Long.parseLong(data.createTime));
                    if (!TextUtils.isEmpty(curTime) && !loadedDates.contains(curTime)) {
                        loadedDates.add(curTime);
                        ret.add(createDateHeader(curTime));
                    }

                    DataLibItemEntity obj = new DataLibItemEntity();
                    obj.itemType = 9;

                    DocItemEntity item = new DocItemEntity();
                    item.delDocId = data.delDocId;
                    item.docId = data.docId;
                    item.type = data.type;
                    item.docType = data.type;
                    item.title = data.title;
                    item.time = data.createTime;
                    item.mIsMarked = data.marked;
                    item.thumbUrl = data.thumbUrl;
                    item.mSrcType = data.srcType;
                    item.mTags = data.mTagList;
                    item.pageNum = data.page;
                    item.mSize = String.valueOf(data.size);
                    item.aiResearchReport = data.aiResearchReport;
                    item.isNotView = data.isNotView;
                    obj.docItem = item;

                    ret.add(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

    /**
     * Converts local history rows with date headers. model.time is used directly, so no string
     * parsing is involved. shareFolder entries become type 7 rows and all others type 0.
     */
    public final List<DataLibItemEntity> toHistoryItems(List<ViewHistoryDocDBModel> models) {
        List<DataLibItemEntity> ret = new ArrayList<>();
        if (models != null && models.size() > 0) {
            for (ViewHistoryDocDBModel model : models) {
                String curTime = TimeUtils.getRelativeDayLabel(model.time);
                if (!TextUtils.isEmpty(curTime) && !loadedDates.contains(curTime)) {
                    loadedDates.add(curTime);
                    ret.add(createDateHeader(curTime));
                }

                DocItemEntity entity = new DocItemEntity();
                entity.docId = model.docId;
                entity.title = model.title;
                entity.time = String.valueOf(model.time);
                entity.thumbUrl = model.thumbImg;
                entity.type = model.type;
                entity.sourceStr = model.sourceStr;
                entity.mydoc = model.myDoc;
                entity.statusStr = model.statusStr;
                entity.isNotView = model.isNotView;

                DataLibItemEntity obj = new DataLibItemEntity();
                if (model.contentType != null && model.contentType.equals("shareFolder")) {
                    obj.itemType = 7;
                } else {
                    obj.itemType = 0;
                }

                obj.docItem = entity;

                ret.add(obj);
            }
        }
        return ret;
    }

    /**
     * Uses the same field mapping as toHistoryItems, but keeps contentType and produces bare
     * entities without headers. RecentDocsMergeCallback needs both to merge with the server list
     * and split the upload.
     */
    public final List<DocItemEntity> toDocEntities(List<ViewHistoryDocDBModel> models) {
        List<DocItemEntity> ret = new ArrayList<>();
        if (models != null && models.size() > 0) {
            for (ViewHistoryDocDBModel model : models) {
                DocItemEntity entity = new DocItemEntity();
                entity.docId = model.docId;
                entity.title = model.title;
                entity.time = String.valueOf(model.time);
                entity.thumbUrl = model.thumbImg;
                entity.type = model.type;
                entity.sourceStr = model.sourceStr;
                entity.mydoc = model.myDoc;
                entity.contentType = model.contentType;
                entity.statusStr = model.statusStr;
                entity.isNotView = model.isNotView;

                ret.add(entity);
            }
        }
        return ret;
    }

    /**
     * Does nothing unless a type filter is active, or when docIds is null.
     */
    public final void removeCachedDocs(List<String> docIds) {
        if (TextUtils.isEmpty(docTypes) || docTypes.equals("0")) {
            return;
        }
        if (docItems == null || docItems.isEmpty() || docIds == null) {
            return;
        }
        // Dropping these from docItems keeps the next filterDownloadLocal pass, which reads only
        // the cache, from showing deleted documents.
        List<DocItemEntity> removeItems = new ArrayList<>();
        for (DocItemEntity docItem : docItems) {
            if (docIds.contains(docItem.docId)) {
                removeItems.add(docItem);
            }
        }
        if (!removeItems.isEmpty()) {
            docItems.removeAll(removeItems);
        }
    }

    /**
     * Removes the ids from the local history database. Success (statistic 7035 and the view
     * callback) is reported if the server deleted something or at least one local row went. With
     * hasServerDocs false and no local rows, nothing is reported.
     */
    public final void onDocsDeleted(List<String> docIds, boolean hasServerDocs) {
        // 删除本地数据库
        long deleteCount = DocHistoryManager.getInstance().deleteByDocIds(docIds);
        if (hasServerDocs || deleteCount > 0) {
            BdStatisticsService.getInstance().sendEvent("7035",
                "act_id", "7035",
                "type", WkDataLibListFragment.getStatisticType("doc", listType));
            view.onDeleteSucceed();
        }
    }

    /**
     * Starts up to two independent server deletes, one for documents and one for folders, and both
     * share deleteRet. A half with nothing to delete is marked 3 at once, so finishDeleteBatch can
     * act when the other half reports. With both lists empty no request is made and the view hears
     * nothing.
     */
    public final void deleteBrowsedDocs(List<String> docIds, List<String> folderIds) {
        // 登录删除线上, 同步到本地
        final int[] deleteRet = new int[]{0, 0}; // docIds, folderIds
        if (docIds != null && docIds.size() > 0) {
            ServiceRegistry.getInstance().getShelfManager().deleteBrowseDocs(docIds, new DeleteBatchCallback(
                this, deleteRet, docIds, folderIds));
        } else {
            deleteRet[0] = 3; // 无需删除
        }

        if (folderIds != null && folderIds.size() > 0) {
            ServiceRegistry.getInstance().getActionHandler().deleteBrowseFolders(folderIds, new FolderDeleteCallback(
                this, deleteRet, docIds, folderIds));
        } else {
            deleteRet[1] = 3; // 无需删除
        }
    }

    /**
     * Each of the three keys may be absent, in which case its list is null.
     */
    public void deleteSelectedDocs(Map<String, List<String>> docs) {
        List<String> docIds = docs.get("browse_doc");
        List<String> newDocIds = docs.get("browse_doc_new");
        List<String> folderIds = docs.get("browse_doc_folder");

        switch (listType) {
            case "browse": {
                removeCachedDocs(docIds);
                // A signed-in user deletes on the server first. Otherwise only local history rows
                // go, with document and folder ids merged into one list.
                if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    deleteBrowsedDocs(docIds, folderIds);
                } else {
                    List<String> allDocIds = new ArrayList<>();
                    if (docIds != null && docIds.size() > 0) {
                        allDocIds.addAll(docIds);
                    }
                    if (folderIds != null && folderIds.size() > 0) {
                        allDocIds.addAll(folderIds);
                    }
                    onDocsDeleted(allDocIds, false);
                }
                break;
            }

            // Collect and download share one path: drop the entries from the filtered cache, then
            // delete them on the server.
            case "collect":
            case "download": {
                removeCollectItems(docIds);
                deleteDocsRemote(docIds);
                break;
            }

            // The browse_doc_new ids go to the edit-doc batch delete and the browse_doc ids to the
            // shared remote delete, so two success callbacks can reach the view.
            case "edit_doc": {
                deleteEditDocs(newDocIds);
                removeCollectItems(docIds);
                deleteDocsRemote(docIds);
                break;
            }
        }
    }

    /**
     * Joins ids with commas, so ["a","b"] becomes "a,b". A null or empty list sends no request.
     */
    public final void deleteEditDocs(List<String> docIds) {
        StringBuilder sb = new StringBuilder();
        if (docIds != null && docIds.size() > 0) {
            for (String docId : docIds) {
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.append(",");
                }
                sb.append(docId);
            }

            BatchDeleteRequest request = new BatchDeleteRequest();
            HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(sb.toString()),
                new DeleteDocCallback(this));
        }
    }

    /**
     * Joins ids with underscores, so ["a","b"] becomes "a_b". A null or empty list sends nothing.
     */
    public final void deleteDocsRemote(List<String> docIds) {
        if (docIds == null || docIds.size() == 0) {
            return;
        }
        // 最多100个文件
        if (docIds.size() > 100) {
            // Over the limit the whole request is refused with a toast and is not split into
            // batches.
            WenkuToast.showShort(ProtocolManager.getInstance()
                .getHostProvider().getAppContext(), R.string.more_del_doc);
            return;
        }
        // 删除线上文档
        StringBuilder sb = new StringBuilder();
        for (String docId : docIds) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append("_");
            }
            sb.append(docId);
        }

        ServiceRegistry.getInstance().getShelfManager().deleteDocs(sb.toString(),
            new DocDeleteListener(this));
    }

    /**
     * Both halves' callbacks call this with the same array. It returns while either slot is still
     * 0, so only the second callback to arrive acts. For example, docs 1 with folders 3 deletes
     * the documents locally, docs 3 with folders 1 deletes the folders, and 1 with 1 deletes both.
     */
    public final void finishDeleteBatch(int[] deleteRet, List<String> mNewDocIds, List<String> folderIds) {
        // deleteRet 删除状态：0 未返回，1 成功，2 失败，3 无需删除
        if (deleteRet[0] == 0 || deleteRet[1] == 0) { // 删除不同的文件类型，如果有没有删除的跳过
            return;
        }

        // Any failure shows one toast and skips the local cleanup entirely, even for the half that
        // succeeded.
        if (deleteRet[0] == 2 || deleteRet[1] == 2) { // 有删除失败的提示
            WenkuToast.show("服务器异常，请稍后重试");
        } else if (deleteRet[0] == 1 && (deleteRet[1] == 2 || deleteRet[1] == 3)) {
            onDocsDeleted(mNewDocIds, true);
        } else if ((deleteRet[0] == 2 || deleteRet[0] == 3) && deleteRet[1] == 1) {
            onDocsDeleted(folderIds, true);
        } else if (deleteRet[0] == 1 && deleteRet[1] == 1) {
            // 删除成功
            List<String> allDocIds = new ArrayList<>();
            // Neither list is null here, because status 1 means that half had ids to send.
            allDocIds.addAll(mNewDocIds);
            allDocIds.addAll(folderIds);
            onDocsDeleted(allDocIds, true);
        }
    }

    /**
     * Same filter rule as removeCachedDocs, applied to collectItems. docIds must be non-null once
     * collectItems has entries.
     */
    public final void removeCollectItems(List<String> docIds) {
        if (TextUtils.isEmpty(docTypes) || docTypes.equals("0")) {
            return;
        }
        if (collectItems == null || collectItems.isEmpty()) {
            return;
        }
        List<CollectDataEntity.DataEntity.ListEntity> removeItems = new ArrayList<>();
        for (CollectDataEntity.DataEntity.ListEntity docItem : collectItems) {
            if (docIds.contains(docItem.mDocId)) {
                removeItems.add(docItem);
            }
        }
        if (!removeItems.isEmpty()) {
            collectItems.removeAll(removeItems);
        }
    }

    /**
     * Requests 20 AI creations from pageOffset. The callback keeps the append flag so the view
     * knows whether to replace or extend.
     */
    public final void loadAiList(boolean append) {
        ServiceRegistry.getInstance().getActionHandler().loadAiCreationList(pageOffset, 20,
            new AiLoadCallback(this, append));
    }

    /**
     * Signed-in users go through the server browse list or its filtered cache. Others read the
     * local history database.
     */
    public final void loadBrowse() {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            loadCollectLocal();
        } else {
            loadBrowseFromDb();
        }
    }

    /**
     * A signed-out user gets an empty list at once. A fresh load with a type filter re-filters
     * collectItems already in memory without a request, so only entries fetched earlier can
     * appear. Other loads request 20 entries from pageOffset.
     */
    public final void loadCollect(boolean append) {
        if (!(ProtocolManager.getInstance().getLoginProvider().isLogin())) {
            view.fetchedData(!append, new ArrayList<>());
            return;
        }
        if (!append && !TextUtils.isEmpty(docTypes) && !docTypes.equals("0")) {
            // Headers are reset because the filtered result replaces the whole list.
            if (loadedDates != null) {
                loadedDates.clear();
            }
            filterCollectItems(false, null);
        } else {
            ServiceRegistry.getInstance().getShelfManager().loadCollectList(pageOffset,
                20, 2, "2",
                new CollectLoadListener(this, append));
        }
    }

    /**
     * Starts paging over from the first page. setTypeFilter leaves pageOffset as it is.
     */
    public void reloadWithType(String types) {
        pageOffset = 0;
        docTypes = types;
        loadPage(false, null);
    }

    public void reloadWithTypeAndTag(String types, String tag) {
        pageOffset = 0;
        docTypes = types;
        // The tag reaches loadPage as tagId, which only edit_doc reads.
        loadPage(false, tag);
    }

    /**
     * Has the same shape as loadCollect but requests the download list. Its filtered path still
     * reads collectItems, which DownloadLoadListener fills.
     */
    public final void loadDownload(boolean append) {
        if (!(ProtocolManager.getInstance().getLoginProvider().isLogin())) {
            view.fetchedData(!append, new ArrayList<>());
            return;
        }

        if (!append && !TextUtils.isEmpty(docTypes) && !docTypes.equals("0")) {
            if (loadedDates != null) {
                loadedDates.clear();
            }
            filterCollectItems(false, null);
        } else {
            ServiceRegistry.getInstance().getShelfManager().loadDownloadList(pageOffset,
                20, 2,
                new DownloadLoadListener(this, append));
        }
    }

    public final void loadEditDocs(boolean append, String tagId) {
        if (!(ProtocolManager.getInstance().getLoginProvider().isLogin())) {
            // The two empty lists stand for the items and the tag list that a successful load
            // would deliver.
            view.fetchedData(!append, new ArrayList<>(), new ArrayList<>());
            return;
        }

        EditDocListRequest request = new EditDocListRequest();
        // Here pageOffset is a page index, because EditDocLoadCallback advances it by 1 per page.
        int appendCount = 20;
        Map<String, String> params = request.getParams(pageOffset, appendCount, tagId);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), params,
            new EditDocLoadCallback(this, append));
    }

    public final void loadBrowseFromDb() {
        // The database query runs off the main thread. loadBrowseHistory posts its rows back
        // itself.
        TaskExecutor2.runOnWorker(this::loadBrowseHistory);
    }

    /**
     * With no filter, it fetches the browse list on a worker. With a filter, it filters the
     * docItems cached from the last fetch and does not ask the server again.
     */
    public final void loadCollectLocal() {
        if (TextUtils.isEmpty(docTypes) || docTypes.equals("0")) {
            TaskExecutor2.runOnWorker(new BrowseLoadTask(this));
        } else {
            filterDownloadLocal();
        }
    }

    /**
     * With append false, it filters the whole collectItems cache and replaces the view list. With
     * append true, it filters only the new page and appends it. Every caller checks that docTypes
     * is non-empty first, which split needs, and entries without a type are dropped.
     */
    public final void filterCollectItems(boolean append, List<CollectDataEntity.DataEntity.ListEntity> newItem) {
        List<String> typelist = Arrays.asList(docTypes.split(","));
        List<CollectDataEntity.DataEntity.ListEntity> docTypeList = new ArrayList<>();
        List<CollectDataEntity.DataEntity.ListEntity> mCollectItems;
        if (!append) {
            mCollectItems = collectItems;
        } else {
            mCollectItems = newItem;
        }
        for (CollectDataEntity.DataEntity.ListEntity doc : mCollectItems) {
            if (doc != null && doc.mType != null && matchesType(typelist, doc.mType)) {
                docTypeList.add(doc);
            }
        }
        view.fetchedData(!append, toCollectItems(docTypeList));
    }

    public void setTypeFilter(String types) {
        docTypes = types;
        loadPage(false, null);
    }

    /**
     * Filters the cached browse entries by type and replaces the whole list. Headers are cleared
     * first because the conversion rebuilds them.
     */
    public final void filterDownloadLocal() {
        List<String> typelist = Arrays.asList(docTypes.split(","));

        List<DocItemEntity> docTypeList = new ArrayList<>();
        for (DocItemEntity doc : docItems) {
            if (doc != null && doc.docType != null && matchesType(typelist, doc.docType)) {
                docTypeList.add(doc);
            }
        }
        if (loadedDates != null) {
            loadedDates.clear();
        }
        view.fetchedData(true, toDocItems(docTypeList));
    }

    /**
     * Names of files under the "type_original" path, used as the downloaded keys in browsedKeys.
     */
    public final List<String> getOriginalTypes() {
        return FileUtil.listFilesInPath("type_original");
    }

    /**
     * Turns each type code into file extensions for the database query, so "2,3" gives pdf, ppt,
     * pptx, pot, pps and dps. Unknown codes add nothing. Here "6" is a fixed extension list, while
     * matchesType treats it as everything else.
     */
    public final List<String> buildDocTypeFilter() {
        List<String> typelist = Arrays.asList(docTypes.split(","));

        List<String> fileTypeList = new ArrayList<>();
        for (String type : typelist) {
            switch (type) {
                case "1": // 文档
                    fileTypeList.add("doc");
                    fileTypeList.add("docx");
                    fileTypeList.add("rtf");
                    fileTypeList.add("wps");
                    break;

                case "2": // pdf
                    fileTypeList.add("pdf");
                    break;

                case "3": // ppt
                    fileTypeList.add("ppt");
                    fileTypeList.add("pptx");
                    fileTypeList.add("pot");
                    fileTypeList.add("pps");
                    fileTypeList.add("dps");
                    break;

                case "4": // 表格
                    fileTypeList.add("xls");
                    fileTypeList.add("xlsx");
                    fileTypeList.add("et");
                    break;

                case "5": // txt
                    fileTypeList.add("txt");
                    break;

                case "6": // 其他
                    fileTypeList.add("vsd");
                    fileTypeList.add("epub");
                    fileTypeList.add("umd");
                    fileTypeList.add("htm");
                    fileTypeList.add("html");
                    fileTypeList.add("dwg");
                    fileTypeList.add("raw");
                    fileTypeList.add("xmind");
                    fileTypeList.add("zip");
                    fileTypeList.add("enc");
                    fileTypeList.add("pdf.enc");
                    break;
            }
        }
        return fileTypeList;
    }

    public int getLoadedCount() {
        return loadedDates.size();
    }

    public boolean hasMoreData() {
        return loadShareStatus;
    }

    /**
     * True as soon as any selected code accepts the type. Code 6 accepts only types that none of
     * the five checks for codes 1 to 5 accept.
     */
    public final boolean matchesType(List<String> typelist, String docType) {
        for (String type : typelist) {
            if ((type.equals("1") && FileTypeUtils.isWord(docType))
                || (type.equals("4") && FileTypeUtils.isExcel(docType))
                || (type.equals("2") && FileTypeUtils.isPdf(docType))
                || (type.equals("3") && FileTypeUtils.isPpt(docType))
                || (type.equals("5") && FileTypeUtils.isTxt(docType))) {
                return true;
            } else if (type.equals("6") && !FileTypeUtils.isWord(docType)
                && !FileTypeUtils.isExcel(docType) && !FileTypeUtils.isPdf(docType)
                && !FileTypeUtils.isPpt(docType) && !FileTypeUtils.isTxt(docType)) {
                return true;
            }
        }
        return false;
    }

    public final void deliverFetched(List items) {
        view.fetchedData(true, items);
    }

    /**
     * Runs on a worker. It picks a type-filtered or recent-documents query, resets the headers,
     * converts the rows and posts them to the main thread inside a FolderBatchTask.
     */
    public final void loadBrowseHistory() {
        List<ViewHistoryDocDBModel> models;
        if (!TextUtils.isEmpty(docTypes) && !docTypes.equals("0")) {
            models = DocHistoryManager.getInstance().findDocsByTypes(buildDocTypeFilter());
        } else {
            models = DocHistoryManager.getInstance().findRecentDocs();
        }
        if (loadedDates != null) {
            loadedDates.clear();
        }
        List<DataLibItemEntity> items = toHistoryItems(models);
        TaskExecutor2.runOnMain(new FolderBatchTask(this, items));
    }

    /**
     * Refreshes browsedKeys before the request, so UpdateDocInfoCallback compares against the
     * current local files.
     */
    public final void fetchFolderStatus(String docIds) {
        browsedKeys = getOriginalTypes();

        ServiceRegistry.getInstance().getActionHandler().fetchDocInfo(docIds,
            new UpdateDocInfoCallback(this));
    }

    public void refreshFolder(String docIds) {
        // Loads in append mode. The string reaches loadEditDocs as the tag id, and the other list
        // types ignore it.
        loadPage(true, docIds);
    }

    public void loadPage(boolean append, String tagId) {
        // browse ignores append and always rebuilds the list. An unrecognised listType loads
        // nothing.
        if (listType.equals("browse")) {
            loadBrowse();
        } else if (listType.equals("collect")) {
            loadCollect(append);
        } else if (listType.equals("download")) {
            loadDownload(append);
        } else if (listType.equals("ai")) {
            loadAiList(append);
        } else if (listType.equals("edit_doc")) {
            loadEditDocs(append, tagId);
        }
    }

    /**
     * A type 3 row that carries only the day label.
     */
    public final DataLibItemEntity createDateHeader(String curTime) {
        DataLibItemEntity header = new DataLibItemEntity();
        header.itemType = 3;
        header.timeTag = curTime;
        return header;
    }

    /**
     * Converts recent local history into entities and fetches the server browse list, so
     * RecentDocsMergeCallback can merge and upload both. With no local history it returns early
     * and nothing is synced.
     */
    public void loadRecentFromDb() {
        List<ViewHistoryDocDBModel> recentDocs = DocHistoryManager.getInstance().findRecentDocs();
        if (recentDocs == null || recentDocs.size() == 0) {
            return;
        }
        List<DocItemEntity> localDocs = toDocEntities(recentDocs);
        ServiceRegistry.getInstance().getActionHandler().fetchBrowseList(new RecentDocsMergeCallback(
            this, localDocs));
    }

    public final void onEmptyLoad() {

    }

    public void removeLocalDocsAsync(String docId) {
        TaskExecutor2.runOnWorker(new FolderRemoveTask(this, docId));
    }

    public void addToFolder(String docId, String fileId) {
        ServiceRegistry.getInstance().getActionHandler().addToFolder(docId, "",
            fileId, new AddToFolderCallback(this));
    }

    public void clearLocalCache() {
        DocHistoryManager.getInstance().clear();
    }
}
