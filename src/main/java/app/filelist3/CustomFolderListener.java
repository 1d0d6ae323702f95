/*
 * Maps a page of search results, delivered as an untyped object, into list items for the owner's
 * view. onSuccess casts the payload and returns quietly when the payload, its data or its list is
 * null. Otherwise it advances the shared offset by one page and sets hasMoreData from the page
 * size. It then converts each entry and refreshes the view.
 */
package app.filelist3;

import com.baidu.chengpian.importmodule.ai.template.model.FileListItem;
import com.baidu.chengpian.uniformbusinesscomponent.model.CustomFolderDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomFolderListener implements IBasicDataLoadListener {

    private final FileListLoader owner;

    public CustomFolderListener(FileListLoader owner) {this.owner = owner;}

    @Override
    public void onSuccess(Object data) {
        // Any exception, such as a failed cast or a non-numeric type, is swallowed without a log,
        // and by then the offset may already have advanced.
        try {
            CustomFolderDataEntity dataEntity = (CustomFolderDataEntity) data;
            if (dataEntity == null || dataEntity.mData == null || dataEntity.mData.mList == null) {
                return;
            }
            // The offset counts pages here, so it grows by 1, unlike the item count kept by
            // CollectDataListener.
            owner.setOffset(owner.getOffset() + 1);
            // A full page of 20 means another page may follow, while 19 entries means this page
            // was the last.
            boolean hasMore = dataEntity.mData.mList.size() >= 20;
            if (owner.getView() != null) {
                owner.getView().setHasMoreData(hasMore);
            }

            List<FileListItem.FileItem> tempItemList = new ArrayList<>();

            for (CustomFolderDataEntity.DataEntity.ListEntity entity : dataEntity.mData.mList) {
                FileListItem.FileItem tempItem = new FileListItem.FileItem();

                tempItem.docId = entity.mDocId;
                tempItem.title = entity.mTitle;
                tempItem.type = entity.mType;

                tempItem.extName = FileTypeUtils.getExtensionName(Integer.parseInt(tempItem.type));

                String docCreateTime = entity.mCreateTime;

                // The time string goes to the formatter as received, with no scaling from seconds
                // to milliseconds.
                tempItem.createTime = TimeUtils.formatSlashDate(docCreateTime);

                tempItem.page = String.valueOf(entity.mPage);
                tempItem.size = String.valueOf(entity.mSize);
                tempItem.editable = entity.mEditable;
                tempItem.chatfileable = entity.mChatFileable;

                tempItem.mChatFileTotalDisable = entity.mChatFileTotalDisable;
                tempItemList.add(tempItem);
            }

            if (owner.getView() != null) {
                owner.getView().refreshData(tempItemList);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onFailed(int errCode, Object errorMsg) {

    }
}
