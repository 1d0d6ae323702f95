/*
 * Handles one page of the collection-style document list and is shared by several DocListLoader
 * requests through that class's listener field. onSuccess sets the more-data flag from the total,
 * converts each entry to the shared item type and refreshes the view. It then moves the loader's
 * offset forward by 20 items.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏文档列表的数据结果回调
 *
 */
public class DocListCallback implements IBasicDataLoadListener<CollectDataEntity, String> {
    private final DocListLoader loader;

    public DocListCallback(DocListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(CollectDataEntity collectDataEntity) {
        try {
            // Offset counts items here: offset 0 with total 35 gives 20 < 35, so more data stays
            // on; after the advance the offset is 20, and 40 >= 35 ends paging.
            if (DocListLoader.getOffset(loader) + 20 >= collectDataEntity.mData.mTotal) {
                DocListLoader.getView(loader).setHasMoreData(false);
            } else {
                DocListLoader.getView(loader).setHasMoreData(true);
            }
            List<CollectDataEntity.DataEntity.ListEntity> listEntities = collectDataEntity.mData.mList;
            List<ConvertDocItem.DocItem> ditmes = new ArrayList<>();
            for (CollectDataEntity.DataEntity.ListEntity listEntity : listEntities) {
                ConvertDocItem.DocItem doItem = new ConvertDocItem.DocItem();
                doItem.docId = listEntity.mDocId;
                doItem.title = listEntity.mTitle;
                doItem.type = listEntity.mType;
                doItem.extName = FileTypeUtils.getExtensionName(Integer.parseInt(doItem.type));
                // 创建时间以秒下发，转换为毫秒
                doItem.createTime = TimeUtils.formatSlashDate(String.valueOf(Long.parseLong(listEntity.mCreateTime) * 1000L));
                doItem.page = listEntity.mPage;
                doItem.size = listEntity.mSize;
                doItem.mChatFileTotalDisable = listEntity.mChatFileTotalDisable;
                doItem.chooseable = listEntity.mChooseAble;
                ditmes.add(doItem);
            }
            if (DocListLoader.getView(loader) != null) {
                DocListLoader.getView(loader).refreshData(ditmes);
            }

            // This is reached only when every entry parsed. A NumberFormatException from a type or
            // a creation time leaves the offset and the list unchanged, so the next load asks for
            // the same offset again.
            DocListLoader.setOffset(loader, DocListLoader.getOffset(loader) + 20);
        } catch (NumberFormatException ex) {
            // 数据格式错误时忽略本页
        }
    }

    @Override
    public void onFailed(int errorCode, String msg) {
    }
}
