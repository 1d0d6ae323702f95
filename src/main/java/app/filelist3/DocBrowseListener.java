/*
 * Maps the browse-history response into list items and hands them to the owner's view as one
 * complete list. Each entry's numeric type becomes an extension name and its time is formatted.
 * The owner's offset is never read or changed.
 */
package app.filelist3;

import com.baidu.chengpian.importmodule.ai.template.model.FileListItem;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.bean.DocBrowseEntity;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class DocBrowseListener implements IBasicDataLoadListener<DocBrowseEntity, String> {

    private final FileListLoader owner;

    public DocBrowseListener(FileListLoader owner) {this.owner = owner;}

    @Override
    public void onSuccess(DocBrowseEntity data) {
        // Any exception, such as a non-numeric type or a null view, stops the mapping and is only
        // printed, so the view is not refreshed.
        try {
            List<FileListItem.FileItem> tempItemList = new ArrayList<>();
            for (DocBrowseEntity.DocItemEntity entity : data.data.list) {
                FileListItem.FileItem tempItem = new FileListItem.FileItem();
                tempItem.docId = entity.docId;
                tempItem.title = entity.title;
                tempItem.type = entity.docType;
                tempItem.extName = FileTypeUtils.getExtensionName(Integer.parseInt(tempItem.type));
                tempItem.createTime = TimeUtils.formatSlashDate(String.valueOf(entity.time));

                tempItem.page = String.valueOf(entity.pageNum);
                tempItem.size = String.valueOf(entity.size);

                tempItem.mChatFileTotalDisable = entity.mChatFileTotalDisable;
                tempItemList.add(tempItem);
            }
            // History comes back in a single response, so paging is always switched off.
            owner.getView().setHasMoreData(false);
            owner.getView().refreshData(tempItemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(int errCode, String errorMsg) {

    }
}
