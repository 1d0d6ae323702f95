/*
 * Declares the data helper behind a document list. Its abstract methods cover stored items,
 * selection, folder names and two string tables, loading and response handling, conversion into
 * list entities, state queries, filtering and housekeeping. The default methods at the end add no
 * logic: each one forwards to a single abstract method under the name pages call. An
 * implementation therefore supplies only the abstract set. Because the pairings are fixed here, a
 * change to one abstract method also changes every alias routed to it.
 */
package datalib.callback;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CustomFolderDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.RecommendResponse;

import java.util.List;

/**
 * 文档列表数据转换与状态辅助接口。
 */
public interface DocDataHelper {
    // ---- 数据仓库 ----
    List<DataLibItemEntity> getItemList();
    List<DataLibItemEntity> getSelectedItems();
    List<String> getFolderNames();
    List<DataLibItemEntity> getFolderItems();
    /**
     * The getSelectedHistoryDocs alias returns whatever this returns, so the row layout documented
     * there has to be built here.
     */
    String[][] getTagIds();
    /**
     * This backs getSelectedEditDocs, so an implementation must return the four-row layout
     * documented on that alias.
     */
    String[][] getTagNames();

    // ---- 核心加载 ----
    void refresh();
    void loadNext();
    /**
     * Takes the raw fastjson wrapper; handleFolderData passes its argument through unchanged, so
     * folder responses reach this same method.
     */
    void handleResponse(JSONObject wrapper);

    // ---- 数据转换 ----
    List<DataLibItemEntity> wrapItems(List<CollectDataEntity.DataEntity.ListEntity> entities);
    DataLibItemEntity buildVipCardItem(VipCardInfo.DataEntity data);
    /**
     * setRecommendData passes its docId argument into this bannerUrl parameter.
     */
    DataLibItemEntity buildRecommendItem(RecommendResponse.Data data, String bannerUrl);

    /** 将 DocItemEntity 列表转换为标准展示列表 (ListEntity) */
    List<CollectDataEntity.DataEntity.ListEntity> convertDocItems(@NonNull List<DocItemEntity> items);

    /** 将 DocItemEntity 列表转换为标准展示列表 (ListEntity) */
    List<CollectDataEntity.DataEntity.ListEntity> convertDocItemsForList(@NonNull List<DocItemEntity> items);

    /** 将编辑文档实体列表转换为标准展示列表（EditDocEntity 适配） */
    List<CollectDataEntity.DataEntity.ListEntity> convertEditDocs(@NonNull List<EditDocEntity.EditDoc> edits);


    // ---- 状态查询 ----
    int getCount();
    /**
     * Pages reach this through hasRecommendData.
     */
    boolean isEmpty2();
    boolean hasMore();
    /**
     * isDataEmpty and isEmpty both return this value, so the two can never disagree.
     */
    boolean isLoaded();
    /**
     * isAllSelected returns this value.
     */
    boolean isEditMode();
    /**
     * getEntity and getItem both delegate here, so handling of an out-of-range position is left
     * entirely to the implementation.
     */
    DataLibItemEntity getItemAt(int position);
    /**
     * getSingleSelectedEntity returns this item.
     */
    DataLibItemEntity getHeaderItem();

    // ---- 筛选 ----
    List<DataLibItemEntity> filterItems(List<CollectDataEntity.DataEntity.ListEntity> docs, String filterStr);

    // ---- 工具 ----
    void clearData();
    /**
     * removeVipCardData only calls this method, so VIP card removal does exactly what this
     * notification does.
     */
    void notifyDataChanged();
    /**
     * setEditing forwards its flag here unchanged.
     */
    void setLoading(boolean loading);

    /**
     * 将 BundleSalesDocEntity.DocBean 列表转换为标准展示列表 (ListEntity)。
     */
    List<CollectDataEntity.DataEntity.ListEntity> convertBundleDocs(@NonNull String ownerUserId, @NonNull List<BundleSalesDocEntity.DocBean> docBeans);

    /** 将文件夹数据 (CustomFolderDataEntity) 转换为标准展示列表 (ListEntity) */
    List<CollectDataEntity.DataEntity.ListEntity> convertFolderItems(List<CustomFolderDataEntity.DataEntity.ListEntity> folders);

    // ---- 页面调用的名称 ----
    default List<DataLibItemEntity> getSelectedEntities() { return getItemList(); }
    /**
     * Gives the same value as getCount.
     */
    default int getSelectedCount() { return getCount(); }
    default List<DataLibItemEntity> getAllEntities() { return getSelectedItems(); }
    default List<DataLibItemEntity> getDocEntities() { return getFolderItems(); }
    default boolean isAllSelected() { return isEditMode(); }
    default boolean isDataEmpty() { return isLoaded(); }
    default boolean hasRecommendData() { return isEmpty2(); }
    /**
     * selectAll keeps no selection state of its own; it only triggers loadNext.
     */
    default void selectAll() { loadNext(); }
    /**
     * unselectAll, clearSelected and reset all call refresh, so they behave the same unless an
     * implementation overrides one of them.
     */
    default void unselectAll() { refresh(); }
    default void clearSelected() { refresh(); }
    default void reset() { refresh(); }
    default DataLibItemEntity getSingleSelectedEntity() { return getHeaderItem(); }
    default DataLibItemEntity getEntity(int position) { return getItemAt(position); }
    default void setEditing(boolean editing) { setLoading(editing); }
    default void handleFolderData(JSONObject wrapper) { handleResponse(wrapper); }
    /**
     * Recommendation removal clears whatever clearData clears.
     */
    default void removeRecommendData() { clearData(); }
    default void removeVipCardData() { notifyDataChanged(); }
    /**
     * Returns the built item; whether it is also stored depends on buildRecommendItem.
     */
    default DataLibItemEntity setRecommendData(RecommendResponse.Data data, String docId) { return buildRecommendItem(data, docId); }
    default DataLibItemEntity setVipCardData(VipCardInfo.DataEntity data) { return buildVipCardItem(data); }
    /**
     * Returns the wrapped list, as setFilteredData does; keeping the result is up to wrapItems.
     */
    default List<DataLibItemEntity> setData(List<CollectDataEntity.DataEntity.ListEntity> entities) { return wrapItems(entities); }
    default List<DataLibItemEntity> setFilteredData(List<CollectDataEntity.DataEntity.ListEntity> docs, String filterStr) { return filterItems(docs, filterStr); }
    /** Four rows: share-folder doc ids and their delete ids, then the other doc ids and theirs. */
    default String[][] getSelectedEditDocs() { return getTagNames(); }
    /** Two rows: own doc ids, then share-folder doc ids. */
    default String[][] getSelectedHistoryDocs() { return getTagIds(); }
    default List<String> getSelectedDocs() { return getFolderNames(); }

    default DataLibItemEntity getItem(int position) { return getItemAt(position); }
    default boolean isEmpty() { return isLoaded(); }
    /**
     * Returns the same list as getAllEntities, because both call getSelectedItems.
     */
    default List<DataLibItemEntity> getDataList() { return getSelectedItems(); }
    /** Browse history and edited documents are laid out on a time line; their helper is marked so at creation. */
    default boolean isTimeLine() { return hasMore(); }
}
