/*
 * Handles a batch folder-delete response: success sends a statistics event and notifies the view,
 * while transport errors and failed bodies show the same short server-error toast.
 */
package app.folder2;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.list.entity.FolderOperateResponse;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ResultCallback;

public class DeleteFolderCallback extends ResultCallback {
    private final FolderListPresenter presenter;

    public DeleteFolderCallback(FolderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int errno, Object o) {
        WenkuToast.show("服务器异常，请稍后重试");
    }

    @Override
    public void onSuccess(int status, Object o) {
        FolderOperateResponse.DataEntity data = (FolderOperateResponse.DataEntity) o;
        // A delivered response can still report failure, so only a non-null body with status 0
        // counts as success.
        if (data != null && data.status == 0) {
            BdStatisticsService.getInstance().sendEvent("7035", "act_id", "7035", "type", "d_folder");
            presenter.view.onDeleteSucceed();
        } else {
            WenkuToast.show("服务器异常，请稍后重试");
        }
    }
}
