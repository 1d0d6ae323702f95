/*
 * Maps a page of recently edited documents into list items for the owner's view. onSuccess
 * advances the shared page offset by one and decides hasMoreData from whether the page is full. It
 * converts each document's type into an extension name, formats its creation time and then
 * refreshes the view.
 */
package app.filelist3;

import com.baidu.chengpian.importmodule.ai.template.model.FileListItem;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class EditDocListener implements IBasicDataLoadListener<EditDocEntity, String> {

    private final FileListLoader owner;

    public EditDocListener(FileListLoader owner) {this.owner = owner;}

    @Override
    public void onSuccess(EditDocEntity data) {
        try {
            // The offset advances before any parsing, so it still moves on if the mapping later
            // throws.
            owner.setOffset(owner.getOffset() + 1);
            // This is the page size and matches the 20 requested by FileListLoader.loadEditedDocs:
            // a page of exactly 20 reports more data, and fewer does not.
            int total = 20;
            List<EditDocEntity.EditDoc> fileItemList = data.data.list;
            boolean hasMoreData = fileItemList.size() >= total;
            owner.getView().setHasMoreData(hasMoreData);
            List<FileListItem.FileItem> tempItemList = new ArrayList<>();

            for (EditDocEntity.EditDoc entity : fileItemList) {
                FileListItem.FileItem tempItem = new FileListItem.FileItem();

                tempItem.docId = entity.docId;
                tempItem.title = entity.title;
                tempItem.type = entity.type;

                tempItem.extName = FileTypeUtils.getExtensionName(Integer.parseInt(tempItem.type));

                tempItem.createTime = TimeUtils.formatSlashDate(String.valueOf(entity.createTime));

                tempItem.page = String.valueOf(entity.page);
                tempItem.size = String.valueOf(entity.size);
                tempItem.mChatFileTotalDisable = entity.mChatFileTotalDisable;
                tempItemList.add(tempItem);
            }

            owner.getView().refreshData(tempItemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int errCode, String errorMsg) {

    }
}
