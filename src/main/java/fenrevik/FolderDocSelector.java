/*
 * Keeps the row list behind a folder's document picker, where rows of itemType 0 hold documents,
 * type 4 holds a recommendation block and types 5 or 6 hold a VIP card. Server and local entities
 * are first converted to CollectDataEntity list entries and then wrapped into type-0 rows by
 * wrapItems, which keeps earlier selections by docId and re-inserts the cached card and
 * recommendation rows. All methods share the items list, the editMode and filterMode flags and the
 * two cached extra rows. While editMode is true, the extra rows are stripped and cannot be
 * re-added; leaving edit mode puts them back from the cache. Most changes end by telling the
 * listener that the entities changed.
 */
package fenrevik;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CustomFolderDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.protocol.IFolderDetailEntitiesDataListener;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.RecommendResponse;
import com.baidu.datalib.list.entity.DataLibItemEntity;

import datalib.callback.DocDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stats2.ProtocolManager;

public class FolderDocSelector implements DocDataHelper {
    /**
     * Mixed row list in display order; wrapItems swaps in a new list and clears the old one, so
     * any list a caller got earlier from getSelectedItems is emptied.
     */
    public List<DataLibItemEntity> items;
    /**
     * Written only by setLoaded and read only by hasMore.
     */
    public boolean loaded;
    /**
     * Changed only through setLoading; while true, upsertItem and replaceOrAddItem do nothing and
     * refreshItems removes every row whose type is not 0 or 3.
     */
    public boolean editMode;
    /**
     * Called by notifyDataChanged2, which skips the call when this is null.
     */
    public IFolderDetailEntitiesDataListener listener ;
    /**
     * Value 3 limits checking and unchecking to documents whose mMainStatus is "3", and makes
     * countFilteredItems count the other documents.
     */
    public int  filterMode;

    /**
     * Last card row built by buildVipCardItem, kept so that wrapItems and refreshItems can put it
     * back; notifyDataChanged clears it.
     */
    public DataLibItemEntity vipCardItem;
    /**
     * Set only when updateRecommendItem creates a new type-4 row; clearData clears it, which stops
     * later refreshes from restoring it.
     */
    public DataLibItemEntity recommendItem;
    /**
     * Starts with an empty mutable list, loaded false, editMode false and filterMode 0.
     */
    public FolderDocSelector(IFolderDetailEntitiesDataListener listener) {
        this.items = new ArrayList<>();
        this.loaded = false;
        this.listener = listener;
    }
    @Override
    public void clearData() {
        // 4: 推荐项
        int index = indexOfType(items, 4);
        // Only the first type-4 row is removed, and the listener hears only when a row was
        // actually removed; the cached row is forgotten either way.
        if(index != -1){
            items.remove(index);
            notifyDataChanged2();
        }
        recommendItem = null;
    }

    @Override
    public void refresh() {
        // Unchecks the selectable documents without notifying the listener.
        setItemsChecked(items, false);
    }

    @Override
    public void handleResponse(JSONObject json) {
        // The JSON object is keyed by docId, and each document row gets its own flag; the listener
        // is notified once after the loop.
        for (DataLibItemEntity item : items) {
            if (item != null && item.docItem != null
                    && item.itemType == 0) {
                item.docItem.isSupportPptConv = json.getBoolean(item.docItem.docId);
            }
        }
        notifyDataChanged2();
    }



    //添加推荐数据
    @Override
    public DataLibItemEntity buildRecommendItem(RecommendResponse.Data recommendData,String id) {
        // A merge is tried only when an id is given, the new data has entries and a recommendation
        // row already exists; every other case hands the new data straight to updateRecommendItem.
        if(!TextUtils.isEmpty(id)){
            if(hasDataList(recommendData)){
                if(recommendItem != null){
                    try {
                        RecommendResponse.Data curData = recommendItem.recommendData;
                        List<RecommendResponse.Data.RecommendDataItem> dataList = curData.dataList;
                        // Replaces the current entry whose id matches with the first new entry.
                        // For example, current [a, b, c] with id "b" and new [x] becomes [a, x,
                        // c].
                        for(int i=0; i < dataList.size(); i++){
                            RecommendResponse.Data.RecommendDataItem data = dataList.get(i);
                            if(data != null && TextUtils.equals(id,data.id)){
                                if(hasDataList(recommendData)){
                                    RecommendResponse.Data.RecommendDataItem dataItem = recommendData.dataList.get(0);
                                    dataList.set(i,dataItem);
                                    // The merged current data is passed on, so the existing row
                                    // keeps its own list object; if no id matches, the new data
                                    // replaces the row's data as a whole.
                                    recommendData = curData;
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An exception during the merge, such as a missing current list, is printed,
                    // and whatever recommendData holds at that point is still applied.
                    return updateRecommendItem(recommendData);
                }
            }
        }
        return updateRecommendItem(recommendData);
    }


    @Override
    public void setLoading(boolean bLoading) {
        // Rows are rebuilt only when the flag really changes; if refreshItems throws, the new flag
        // value is still kept.
        if(editMode  != bLoading){
            editMode = bLoading;

            try {
                refreshItems();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<DataLibItemEntity> getItemList() {
        List<DataLibItemEntity> result = new ArrayList<>();
        for (DataLibItemEntity item : items) {
            // Assumes every type-0 row has a docItem. Returns a fresh list of the checked
            // documents in row order, which getCount, getHeaderItem, the id builders and
            // isEditMode all rely on.
            if (item.itemType == 0 && item.docItem.isChecked) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public List<DataLibItemEntity> getSelectedItems() {
        // Returns the live field, not a copy, with all row types included.
        return items;
    }

    //是否已选中全部可选的文档
    @Override
    public boolean isEditMode() {
        List<DataLibItemEntity> folderItems = getFolderItems();
        List<DataLibItemEntity> checkedItems = getItemList();
        int alreadyAddedCount = countFilteredItems();
        // True only when at least one document is checked and every selectable one is. For
        // example, with 5 documents, filterMode 3 and two documents whose mMainStatus is not "3",
        // exactly 3 must be checked; with no documents it is false.
        return checkedItems.size() > 0 && checkedItems.size() == (folderItems.size() - alreadyAddedCount);
    }

    @Override
    public int getCount() {
        // Counts checked documents only, not all rows.
        return getItemList().size();
    }


    public void setFilterMode(int mode) {
        // Existing checks are not updated; the mode only affects later calls to setItemsChecked
        // and countFilteredItems.
        this.filterMode = mode;
    }

    public void setLoaded(boolean hasMore) {
        this.loaded = hasMore;
    }

    @Override
    public boolean isEmpty2() {
        // True when a recommendation row is present in the list.
        return findItemIndex(4) != -1;
    }

    @Override
    public boolean hasMore() {
        return loaded;
    }

    @Override
    public void loadNext() {
        // Checks every selectable document, honouring filterMode, without notifying the listener.
        setItemsChecked(items, true);
    }

    @Override
    public DataLibItemEntity getHeaderItem() {
        List<DataLibItemEntity> items = getItemList();
        // Returns the checked document only when exactly one is checked; with zero or several it
        // returns null.
        if (items != null && items.size() == 1) {
            return items.get(0);
        }
        return null;
    }

    @Override
    public DataLibItemEntity getItemAt(int position) {
        if (items != null && !items.isEmpty()) {
            // Position counts document rows only, skipping card and recommendation rows. For
            // [docA, card, docB], position 1 gives docB; a position that is out of range or
            // negative gives null.
            int count = -1;
            for (DataLibItemEntity item : items) {
                if (item.itemType == 0) {
                    if (++count == position) {
                        return item;
                    }
                }
            }
        }
        return null;
    }


    @Override
    public List<CollectDataEntity.DataEntity.ListEntity> convertDocItems(
            @NonNull List<DocItemEntity> docs) {
        List<CollectDataEntity.DataEntity.ListEntity> list = new ArrayList<>();
        // A failure on one entry is printed and only that entry is skipped; every converted entry
        // is flagged as local collection data.
        if (docs.size() > 0) {
            for (DocItemEntity doc : docs) {
                try {
                    CollectDataEntity.DataEntity.ListEntity item = new CollectDataEntity.DataEntity.ListEntity();
                    item.mDocId = doc.docId;
                    item.mType = doc.docType;
                    item.mTitle = doc.title;
                    item.mCreateTime = doc.time;
                    item.mThumbUrl = doc.thumbUrl;
                    item.contentType = doc.contentType;
                    item.mIsLocalCollectionData = true;
                    item.isNotView = doc.isNotView;
                    list.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    @Override
    public List<CollectDataEntity.DataEntity.ListEntity> convertEditDocs(
            @NonNull List<EditDocEntity.EditDoc> docs) {
        List<CollectDataEntity.DataEntity.ListEntity> list = new ArrayList<>();
        // Unlike convertDocItems, this keeps the marked flag, source type, delDocId and tags,
        // which getTagNames later splits on.
        if (docs.size() > 0) {
            for (EditDocEntity.EditDoc doc : docs) {
                try {
                    CollectDataEntity.DataEntity.ListEntity item = new CollectDataEntity.DataEntity.ListEntity();
                    item.mDocId = doc.docId;
                    item.mType = doc.type;
                    item.mTitle = doc.title;
                    item.mCreateTime = doc.createTime;
                    item.mThumbUrl = doc.thumbUrl;
                    item.mIsMarked = doc.marked;
                    item.mSrcType = doc.srcType;
                    item.mDelDocId = doc.delDocId;
                    item.mTags = doc.mTagList;
                    item.aiResearchReport = doc.aiResearchReport;
                    item.isNotView = doc.isNotView;
                    list.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    @Override
    public DataLibItemEntity buildVipCardItem(VipCardInfo.DataEntity vipCard) {
        // Returns null without changing anything when the card or the list is missing.
        if (vipCard == null || items == null) {
            return null;
        }
        DataLibItemEntity item = null;
        int maxPageCount = WKConfig.getInstance().maxPageCount;
        boolean singleMode = maxPageCount == 1;
        boolean autoMode = maxPageCount == 2;
        // A card is built only when maxPageCount is 1 or 2; any other value returns null.
        if (singleMode || autoMode) {
            try {
                // 获取第一个要显示的文档项
                DataLibItemEntity first = getItemAt(0);
                // Goes on only when a document row exists, since getItemAt returns null otherwise
                // and null is not in the list.
                if (items.indexOf(first) != -1) {
                    item = new DataLibItemEntity();
                    // Type 5 is used for single mode when the user is not VIP; every other case
                    // that reaches here gets type 6.
                    if (singleMode && !WKConfig.getInstance().isVip()) {
                        item.itemType = 5;
                    } else {
                        item.itemType = 6;
                    }
                    item.vipCard = vipCard;
                    this.vipCardItem = item;
                    // The card is cached even in edit mode, where the upsert does nothing, so
                    // refreshItems can insert it later.
                    upsertItem(items, item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return item;
    }

    @Override
    public boolean isLoaded() {
        List<DataLibItemEntity> folderItems = getFolderItems();
        // True when there are no document rows, even if card or recommendation rows remain.
        return folderItems.isEmpty();
    }

    @Override
    public List<DataLibItemEntity> wrapItems(List<CollectDataEntity.DataEntity.ListEntity> list) {
        // Checked state is copied by docId from the current rows before they are replaced.
        List<DataLibItemEntity> result = toDocItems(list);
        //如果vipCardItem 存在添加VipCard
        upsertItem(result, vipCardItem);
        //如果有推荐添加推荐
        replaceOrAddItem(result, recommendItem);

        // Must be read before the list is replaced, because it inspects the old rows. For example,
        // if all 3 old documents were checked and 5 arrive, all 5 end up checked.
        boolean doNeedLoadNext = isEditMode();
        items.clear();
        items = result;
        if (doNeedLoadNext) {
            //之前是全选状态就对新数据保持全选
            loadNext();
        }
        notifyDataChanged2();

        return result;
    }

    @Override
    public List<CollectDataEntity.DataEntity.ListEntity> convertFolderItems(
            List<CustomFolderDataEntity.DataEntity.ListEntity> results) {
        List<CollectDataEntity.DataEntity.ListEntity> list = new ArrayList<>();
        // Null or empty input gives an empty list; there is no per-entry try, so one bad entry
        // aborts the whole call.
        if (results != null && results.size() > 0) {
            for (CustomFolderDataEntity.DataEntity.ListEntity item : results) {
                CollectDataEntity.DataEntity.ListEntity listEntity = new CollectDataEntity.DataEntity.ListEntity();
                listEntity.mDocId = item.mDocId;
                listEntity.mType = item.mType;
                listEntity.mTitle = item.mTitle;
                listEntity.mCreateTime = item.mCreateTime;
                listEntity.mThumbUrl = item.mThumbUrl;
                listEntity.pptUrls = item.mPptUrls;
                listEntity.mIsMarked = item.mIsMarked;
                listEntity.isNotView = item.isNotView;
                list.add(listEntity);
            }
        }
        return list;
    }

    @Override
    public List<CollectDataEntity.DataEntity.ListEntity> convertBundleDocs(
            @NonNull String packId, @NonNull List<BundleSalesDocEntity.DocBean> docs) {
        List<CollectDataEntity.DataEntity.ListEntity> list = new ArrayList<>();
        if (docs.size() > 0) {
            for (BundleSalesDocEntity.DocBean doc : docs) {
                try {
                    CollectDataEntity.DataEntity.ListEntity item = new CollectDataEntity.DataEntity.ListEntity();
                    item.mDocId = doc.docId;
                    // Numeric type and creation time are stored as strings, and every entry is
                    // stamped with the given packId.
                    item.mType = String.valueOf(doc.docType);
                    item.mTitle = doc.docTitle;
                    item.mCreateTime = String.valueOf(doc.createTime);
                    item.mThumbUrl = doc.docThumb;
                    item.mIsMarked = doc.marked;
                    item.mPackId = packId;
                    list.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    @Override
    public List<CollectDataEntity.DataEntity.ListEntity> convertDocItemsForList(
            @NonNull List<DocItemEntity> docs) {
        List<CollectDataEntity.DataEntity.ListEntity> list = new ArrayList<>();
        if (docs.size() > 0) {
            // The file list is read once for the whole batch rather than once per document.
            List<String> fileNames = getOriginalTypes();
            for (DocItemEntity doc : docs) {
                try {
                    CollectDataEntity.DataEntity.ListEntity item = new CollectDataEntity.DataEntity.ListEntity();
                    item.mDocId = doc.docId;
                    item.mType = doc.docType;
                    item.mTitle = doc.title;
                    item.mCreateTime = doc.time;
                    item.mThumbUrl = doc.thumbUrl;
                    item.pptUrls = doc.pageUrls;
                    item.mIsMarked = doc.mIsMarked;
                    item.mSourceStr= doc.sourceStr;
                    item.mStatusStr = doc.statusStr;
                    item.myFolder = doc.myFolder;
                    item.contentType = doc.contentType;
                    item.jumpUrl = doc.jumpUrl;
                    item.isNotView = doc.isNotView;

                    // A file named title-docId.type in that list marks the document as downloaded.
                    // For example, title "Report", docId "abc" and type "pdf" look for
                    // "Report-abc.pdf".
                    String localName = doc.title + "-" + doc.docId + "." + doc.type;
                    if (fileNames.contains(localName)) {
                        String host = ProtocolManager.getInstance().getHostProvider().getAppContext().getString(R.string.doc_my_upload);
                        String source = ProtocolManager.getInstance().getHostProvider().getAppContext().getString(R.string.doc_downloaded);
                        // A status equal to the "my upload" text is kept; an empty status or any
                        // other status is replaced by the "downloaded" text.
                        if (TextUtils.isEmpty(item.mStatusStr) || !TextUtils.equals(item.mStatusStr, host)) {
                            item.mStatusStr = source;
                        }
                    }
                    list.add(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    @Override
    public void notifyDataChanged() {
        // Removes the first row with the cached card's type and then forgets the card, so later
        // refreshes do not restore it; the listener hears only if a row was removed.
        if(vipCardItem != null && items.size() > 0 ){
            int index = indexOfType(items, vipCardItem.itemType);
            if(index != -1){
                items.remove(index);
                notifyDataChanged2();
            }
        }
        vipCardItem = null;
    }
    @Override
    public String[][]  getTagNames() {
        // Slots are 0 docIds with source type 2, 1 their delDocIds, 2 the other docIds and 3 their
        // delDocIds; each docId and delDocId pair share an index. Every slot is always replaced,
        // possibly with an empty array.
        String[][] tagsRecommend = new String[4][1];
        List<String> shareFolderDocId = new ArrayList<>();
        List<String> shareFolderDelDocId = new ArrayList<>();
        List<String> docId = new ArrayList<>();
        List<String> delDocId = new ArrayList<>();
        List<DataLibItemEntity> needUpLoadItems = getItemList();
        if (needUpLoadItems.size() > 0) {
            for (DataLibItemEntity item : needUpLoadItems) {
                if (item.docItem.mSrcType == 2) {
                    shareFolderDocId.add(item.docItem.docId);
                    shareFolderDelDocId.add(item.docItem.delDocId);
                } else {
                    docId.add(item.docItem.docId);
                    delDocId.add(item.docItem.delDocId);
                }
            }
        }
        tagsRecommend[0] = shareFolderDocId.toArray(new String[0]);
        tagsRecommend[1] = shareFolderDelDocId.toArray(new String[0]);
        tagsRecommend[2] = docId.toArray(new String[0]);
        tagsRecommend[3] = delDocId.toArray(new String[0]);
        return tagsRecommend;
    }
    //按是否为共享文件夹拆分选中文档的id
    @Override
    public String[][] getTagIds() {
        //0: 我的文件docid，1: 共享文件夹docid
        String[][] tagsRecommend =  new String[2][1];
        // When nothing is checked, both slots keep their initial one-element arrays holding null
        // instead of empty arrays.
        List<DataLibItemEntity>  needUpLoadItems = getItemList();
        if(needUpLoadItems.size() > 0){
            List<String> docId = new ArrayList<>();
            List<String> shareFolderDocId = new ArrayList<>();
            for (DataLibItemEntity item : needUpLoadItems) {
                // The split here uses contentType equal to "shareFolder", not the source type that
                // getTagNames uses.
                if ("shareFolder".equals(item.docItem.contentType)) {
                    shareFolderDocId.add(item.docItem.docId);
                } else {
                    docId.add(item.docItem.docId);
                }
            }
            tagsRecommend[0] = docId.toArray(new String[0]);
            tagsRecommend[1] = shareFolderDocId.toArray(new String[0]);
        }
        return tagsRecommend;
    }

    @Override
    public List<String> getFolderNames() {
        List<DataLibItemEntity> checkedItems = getItemList();
        List<String> names = new ArrayList<>();
        if(checkedItems.size() > 0){
            for (DataLibItemEntity checkedItem : checkedItems) {
                names.add(checkedItem.docItem.docId);
            }
        }
        return names;
    }

    @Override
    public List<DataLibItemEntity> getFolderItems() {
        List<DataLibItemEntity> itemList = new ArrayList<>();
        // Every document row is returned whether or not it is checked or filtered.
        if(items != null && items.size() > 0){
            for (DataLibItemEntity item : items) {
                if(item.itemType == 0){
                    itemList.add(item);
                }
            }
        }
        return itemList;
    }

    @Override
    public List<DataLibItemEntity> filterItems(List<CollectDataEntity.DataEntity.ListEntity> list, String contentTypes) {
        // Returns null and leaves the rows untouched for a null or empty list or blank codes.
        if(list == null || list.isEmpty() || TextUtils.isEmpty(contentTypes)){
            return null;
        }
        List<CollectDataEntity.DataEntity.ListEntity> docs = new ArrayList<>();
        // Codes are split on commas and not trimmed, so "1, 3" yields " 3", which matches no code.
        List<String> types = Arrays.asList(contentTypes.split(","));
        for (CollectDataEntity.DataEntity.ListEntity doc : list) {
            if (doc == null) {
                continue;
            }
            String docType = doc.mType;
            if (docType == null) {
                continue;
            }
            if (matchesFilterTypes(types, docType)) {
                docs.add(doc);
            }
        }
        // Replaces the rows even when nothing matched, which leaves only the cached extra rows, or
        // none.
        return wrapItems(docs);
    }

    public final void setItemsChecked(List<DataLibItemEntity> items, boolean checked) {
        if (items != null && items.size() > 0) {
            for (DataLibItemEntity item : items) {
                if (item.itemType == 0) {
                    // In filterMode 3 only documents whose mMainStatus is "3" change, so the
                    // others keep their current check state.
                    if (filterMode == 3) {
                        // 该模式下只改动 mMainStatus 为 "3" 的文档
                        if (item.docItem.mMainStatus.equals("3")) {
                            item.docItem.isChecked = checked;
                        }
                    } else {
                        item.docItem.isChecked = checked;
                    }
                }
            }
        }
    }

    //添加推荐数据
    public DataLibItemEntity updateRecommendItem(RecommendResponse.Data recommendData) {
        // Returns null when data or the list is missing.
        if (recommendData != null && items != null) {
            // 遍历当前的文档项，以查找已存在的推荐项
            for (DataLibItemEntity item : items) {
                // An existing type-4 row is updated in place and returned, and recommendItem is
                // not reassigned.
                if (item.itemType == 4) {
                    item.recommendData = recommendData;
                    notifyDataChanged2();
                    return item;
                }
            }
            // 如果没有找到推荐项，创建一个新的推荐项
            DataLibItemEntity item = new DataLibItemEntity();
            item.itemType = 4;
            item.recommendData = recommendData;
            this.recommendItem = item;
            //添加或者替换推荐数据
            replaceOrAddItem(items, item);
            return item;
        }
        return null;
    }

    public final void refreshItems() {
        if(editMode == true){
            //编辑状态下只保留类型为0和3的项
            for (int i = 0; i < items.size(); i++) {
                DataLibItemEntity item = items.get(i);
                if (item.itemType != 0 && item.itemType != 3) {
                    items.remove(item);
                    i--;
                }
            }
        } else {
            //如果vipCardItem 存在添加VipCard
            upsertItem(items, vipCardItem);
            //如果有推荐添加推荐
            replaceOrAddItem(items, recommendItem);
        }
        notifyDataChanged2();
    }

    public int countFilteredItems() {
        List<DataLibItemEntity> alreadyAdded = new ArrayList<>();
        for (DataLibItemEntity item : items) {
            if (item.itemType == 0) {
                // Stays 0 unless filterMode is 3; then it counts documents whose mMainStatus is
                // not "3", which isEditMode treats as unselectable.
                if (filterMode == 3) {
                    if (!item.docItem.mMainStatus.equals("3")) {
                        alreadyAdded.add(item);
                    }
                }
            }
        }
        return alreadyAdded.size();
    }

    public int findItemIndex(int itemType) {
        return indexOfType(items, itemType);
    }

    public final int indexOfType(List<DataLibItemEntity> items, int type) {
        // Returns the index of the first row of the given type, or -1 for a null list, an empty
        // list or no match.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).itemType == type) {
                    return i;
                }
            }
        }
        return -1;
    }
    public final boolean hasDataList(RecommendResponse.Data data){
        // True only when the data has a non-null, non-empty entry list.
        if (data != null && data.dataList != null && data.dataList.size() > 0) {
            return true;
        }
        return false;
    }
    public final void addItem(List<DataLibItemEntity> items, DataLibItemEntity itemEntity) {
        // Appends at the end and notifies; null arguments do nothing.
        if (items != null && itemEntity != null) {
            items.add(itemEntity);
            notifyDataChanged2();
        }
    }
    public final void replaceOrAddItem(List<DataLibItemEntity> items, DataLibItemEntity itemEntity) {
        //如果是编辑状态，直接返回
        if (items == null || itemEntity == null||editMode) {
            return;
        }
        // Looks for the type-4 slot whatever the given row's type, replaces the first one found,
        // and otherwise appends.
        int index = indexOfType(items, 4);
        if (index != -1) {
            // 如果找到了则替换
            items.set(index, itemEntity);
            notifyDataChanged2();
        } else {
            addItem(items, itemEntity);
        }
    }
    public final void insertAfterCollect(List<DataLibItemEntity> items, DataLibItemEntity itemEntity) {
        if (items == null || itemEntity == null) {
            return;
        }
        // Inserts right after the first document row. For example, [docA, docB] becomes [docA,
        // card, docB]; with no document row nothing is inserted.
        int index = indexOfType(items, 0);
        if (index != -1) {
            // 如果找到了则插入
            items.add(index + 1, itemEntity);
            notifyDataChanged2();
        }
    }
    public final void upsertItem(List<DataLibItemEntity> items, DataLibItemEntity itemEntity) {
        // An empty list is skipped, so an extra row is never the only row.
        if (itemEntity == null || items == null || items.isEmpty()) {
            return;
        }
        // 如果是编辑状态，直接返回
        if (editMode) {
            return;
        }
        // Replaces the first row of the same type; otherwise places the row after the first
        // document.
        int index = indexOfType(items, itemEntity.itemType);
        if (index != -1) {
            // 如果找到了则替换
            items.set(index, itemEntity);
            notifyDataChanged2();
        } else {
            // 如果没有找到则插入到第一个文档项之后
            insertAfterCollect(items, itemEntity);
        }
    }


    public final boolean matchesFilterTypes(List<String> types,String docType){
        for (String type : types) {
            // Codes 1, 2, 3, 4 and 5 test the Word, PDF, PPT, Excel and TXT checks of
            // FileTypeUtils; any one matching code accepts the document.
            if (type.equals("1") && FileTypeUtils.isWord(docType) ||
                    type.equals("4") && FileTypeUtils.isExcel(docType) ||
                    type.equals("2") && FileTypeUtils.isPdf(docType) ||
                    type.equals("3") && FileTypeUtils.isPpt(docType) ||
                    type.equals("5") && FileTypeUtils.isTxt(docType)) {
                return true;
            } else if (type.equals("6") &&
                    !FileTypeUtils.isWord(docType) &&
                    !FileTypeUtils.isExcel(docType) &&
                    !FileTypeUtils.isPdf(docType) &&
                    !FileTypeUtils.isPpt(docType) &&
                    !FileTypeUtils.isTxt(docType)) {
                return true;
            }
        }
        return false;
    }
    public final List<String> getOriginalTypes() {
        // File names listed by FileUtil for the "type_original" path, matched against
        // title-docId.type in convertDocItemsForList.
        return FileUtil.listFilesInPath("type_original");
    }
    public final List<DataLibItemEntity> toDocItems(List<CollectDataEntity.DataEntity.ListEntity> docs) {
        List<DataLibItemEntity> items = new ArrayList<>();
        // The try wraps the whole loop, so an exception drops that entry and every later one,
        // returning only the rows built so far.
        try {
            List<String> folderDocIds = getFolderNames();
            for (CollectDataEntity.DataEntity.ListEntity doc : docs) {
                DocItemEntity docItem = new DocItemEntity();
                docItem.docId = doc.mDocId;
                docItem.title = doc.mTitle;
                docItem.time = doc.mCreateTime;
                docItem.thumbUrl = doc.mThumbUrl;
                docItem.docType = doc.mType;

                if (doc.pptUrls != null) {
                    docItem.pageUrls = doc.pptUrls;
                }
                //保留之前的选中状态
                docItem.isChecked = folderDocIds.contains(docItem.docId);
                docItem.mMainStatus = doc.mMainStatus;
                // Non-local documents always get status "1"; local ones keep their own status.
                docItem.mDocStatus = !doc.mIsLocal ? "1" : doc.mDocStatus;
                docItem.mIsLocal = doc.mIsLocal;
                docItem.mLocalFilePath = doc.mLocalFilePath;
                docItem.mIsNeedUploadToBos = doc.mIsNeedUploadToBos;
                docItem.mIsMarked = doc.mIsMarked;
                docItem.mSize = doc.mSize;
                docItem.mPackId = doc.mPackId;
                docItem.mSrcType = doc.mSrcType;
                docItem.delDocId = doc.mDelDocId;
                docItem.sourceStr = doc.mSourceStr;
                docItem.statusStr = doc.mStatusStr;
                docItem.myFolder = doc.myFolder;
                docItem.contentType = doc.contentType;
                docItem.jumpUrl = doc.jumpUrl;
                docItem.isNotView = doc.isNotView;
                docItem.mTags = doc.mTags;
                docItem.mIsLocalCollectionData = doc.mIsLocalCollectionData;
                docItem.aiResearchReport = doc.aiResearchReport;
                DataLibItemEntity item = new DataLibItemEntity();
                item.itemType = 0;
                item.docItem = docItem;
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }
    public final void notifyDataChanged2() {
        // The only place the listener is told that rows changed; several methods call it more than
        // once in one operation.
        if(listener != null){
            listener.notifyEntitiesDataChanged();
        }
    }
}
