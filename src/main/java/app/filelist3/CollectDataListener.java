/*
 * Turns a page of collected documents into list items for the owner's view and moves the owner's
 * shared offset forward. onSuccess first works out from the offset and the reported total whether
 * more pages exist. It then maps each entry, turning the numeric type into an extension name and
 * the creation time from seconds into milliseconds before formatting. Finally it hands the list to
 * the view and adds 20 to the offset, so the offset counts items here.
 */
package app.filelist3;

import com.baidu.chengpian.importmodule.ai.template.model.FileListItem;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectDataListener implements IBasicDataLoadListener<CollectDataEntity, String> {

    private final FileListLoader owner;

    public CollectDataListener(FileListLoader owner) {this.owner = owner;}


    @Override
    public void onSuccess(CollectDataEntity data) {
        try {
            if (owner.getView() != null) {
                // The offset counts items already loaded: with offset 40 and total 55, 40 + 20 =
                // 60 >= 55, so this page is the last.
                if (owner.getOffset() + 20 >= data.mData.mTotal) {
                    owner.getView().setHasMoreData(false);
                } else {
                    owner.getView().setHasMoreData(true);
                }
            }
            List<CollectDataEntity.DataEntity.ListEntity> fileItemList = data.mData.mList;
            List<FileListItem.FileItem> tempItemList = new ArrayList<>();
            for (CollectDataEntity.DataEntity.ListEntity entity : fileItemList) {
                FileListItem.FileItem tempItem = new FileListItem.FileItem();
                tempItem.docId = entity.mDocId;
                tempItem.title = entity.mTitle;
                tempItem.type = entity.mType;
                tempItem.extName = FileTypeUtils.getExtensionName(Integer.parseInt(tempItem.type));
                String docCreateTime = entity.mCreateTime;
                // The time arrives as seconds in a string, and multiplying by 1000 gives
                // milliseconds, so a value of 5 becomes 5000.
                long milliseconds = Long.parseLong(docCreateTime) * 1000L;
                tempItem.createTime = TimeUtils.formatSlashDate(String.valueOf(milliseconds));
                tempItem.page = entity.mPage;
                tempItem.size = entity.mSize;
                tempItem.mChatFileTotalDisable = entity.mChatFileTotalDisable;
                tempItemList.add(tempItem);
            }
            if (owner.getView() != null) {
                owner.getView().refreshData(tempItemList);
            }

            owner.setOffset(owner.getOffset() + 20);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int errCode, String errorMsg) {

    }
}
