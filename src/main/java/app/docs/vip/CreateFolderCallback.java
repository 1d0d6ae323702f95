/*
 * Receives the outcome of an add-folder request and reports it to the listener that the
 * FolderCreator holds, read through FolderCreator.getListener.
 */
package app.docs.vip;

import android.text.TextUtils;

import com.baidu.datalib.list.entity.FolderOperateResponse;

import stats2.ResultCallback;

/**
 * Forwards the result of creating a folder to the creator's listener.
 */
public class CreateFolderCallback extends ResultCallback {

    public final FolderCreator creator;
    public final String folderName;

    public CreateFolderCallback(FolderCreator creator,  String folderName) {
        this.creator = creator;
        this.folderName = folderName;
    }

    @Override
    public void onError(int error, Object data) {
        // With a null listener the error is dropped without any report.
        if (FolderCreator.getListener(creator) != null) {
            FolderCreator.getListener(creator).folderOperateFailed(error, true);
        }
    }

    @Override
    public void onSuccess(int status, Object object) {
        FolderOperateResponse.DataEntity result = (FolderOperateResponse.DataEntity) object;
        // Only a non-null response with a non-empty folder id counts as added; any other success
        // is ignored, and the reported name comes from the request.
        if (result != null && !TextUtils.isEmpty(result.folderId)) {
            if (FolderCreator.getListener(creator) != null) {
                FolderCreator.getListener(creator).folderAdded(result.folderId, folderName);
            }
        }
    }
}
