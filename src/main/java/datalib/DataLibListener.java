package datalib;

import com.baidu.chengpian.uniformcomponent.model.bean.SimpleDocInfoEntity;
import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;

/**
 * The data lib tab as FolderManager sees it: told the outcome of each folder request.
 */
public interface DataLibListener {
    void onCloudSpaceUpdate(DefaultFolderInfoResponse.DataEntity data);

    void folderAdded(String folderId, String folderName);

    /** isAdd tells an add failure from a rename failure. */
    void folderOperateFailed(int code, boolean isAdd);

    void folderRenamed(String oldName, String newFolderName, boolean needModifyFolder);

    void docRenamed(String bookId, String newTitle, boolean isFolder);

    void showContinueReadTip(SimpleDocInfoEntity.DataBean body);
}
