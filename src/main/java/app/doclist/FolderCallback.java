/*
 * Handles one page of documents in a custom folder. Because it uses the raw listener type,
 * onSuccess casts its argument to CustomFolderDataEntity and does nothing unless the entity, its
 * data and its list are all non-null. For a valid reply it moves the loader's page counter forward
 * and sets the more-data flag from the page size. It then converts each entry, including its edit
 * and chat flags, and refreshes the view if one is attached.
 */
package app.doclist;

import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.uniformbusinesscomponent.model.CustomFolderDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹文档回调
 *
 */
public class FolderCallback implements IBasicDataLoadListener {

    private final DocListLoader loader;

    public FolderCallback(DocListLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(Object o) {
        try {
            // A reply of any other type throws ClassCastException here, and the catch below
            // swallows it.
            CustomFolderDataEntity customFolderDataEntity = (CustomFolderDataEntity) o;
            if (customFolderDataEntity != null && customFolderDataEntity.mData != null
                    && customFolderDataEntity.mData.mList != null) {
                DocListLoader.setOffset(loader, DocListLoader.getOffset(loader) + 1);
                // As with the edited list, only the page size decides: 20 or more entries keep
                // paging on, and fewer stop it.
                boolean hasMore = customFolderDataEntity.mData.mList.size() >= 20;
                if (DocListLoader.getView(loader) != null) {
                    DocListLoader.getView(loader).setHasMoreData(hasMore);
                }
                List<ConvertDocItem.DocItem> doItems = new ArrayList<>();
                for (CustomFolderDataEntity.DataEntity.ListEntity listEntity
                        : customFolderDataEntity.mData.mList) {
                    ConvertDocItem.DocItem docItem = new ConvertDocItem.DocItem();
                    docItem.docId = listEntity.mDocId;
                    docItem.title = listEntity.mTitle;
                    docItem.type = listEntity.mType;
                    docItem.extName = FileTypeUtils.getExtensionName(Integer.parseInt(docItem.type));
                    // The creation time is passed on as received, without the
                    // seconds-to-milliseconds scaling used for collections.
                    docItem.createTime = TimeUtils.formatSlashDate(listEntity.mCreateTime);
                    docItem.page = String.valueOf(listEntity.mPage);
                    docItem.size = String.valueOf(listEntity.mSize);
                    docItem.editable = listEntity.mEditable;
                    docItem.chatfileable = listEntity.mChatFileable;
                    docItem.mChatFileTotalDisable = listEntity.mChatFileTotalDisable;
                    docItem.chooseable = listEntity.mChooseAble;
                    doItems.add(docItem);
                }
                if (DocListLoader.getView(loader) != null) {
                    DocListLoader.getView(loader).refreshData(doItems);
                }
            }
        } catch (Exception ex) {
            // 数据异常时忽略
        }
    }

    @Override
    public void onFailed(int i, Object o) {
    }

}
