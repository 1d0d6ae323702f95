/*
 * Handles a folder-detail response for the presenter: a non-null result with a non-empty folder
 * list is passed to the view to update its entries, while errors and empty results change nothing.
 */
package app.folder2;

import com.baidu.chengpian.uniformcomponent.model.bean.FolderEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.FolderListResponse;

import stats2.ResultCallback;

import java.util.List;

public class FolderUpdateCallback extends ResultCallback {
    private final FolderListPresenter presenter;

    public FolderUpdateCallback(FolderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int errno, Object o) {
    }

    @Override
    public void onSuccess(int status, Object o) {
        FolderListResponse.DataEntity data = (FolderListResponse.DataEntity) o;
        if (data != null) {
            List<FolderEntity> folders = data.list;
            if (folders != null && folders.size() > 0)
                presenter.view.updateFolderList(data.list);
        }
    }
}
