/*
 * Handles an add-folder request's result for the presenter: errors show a long toast, and success
 * reloads folders from page one and notifies the view.
 */
package app.folder2;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;
import stats2.ResultCallback;

public class AddFolderCallback extends ResultCallback {
    private final FolderListPresenter presenter;

    public AddFolderCallback(FolderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(int errno, Object o) {
        // Code 10003 shows the folder-limit message; every other code shows a generic try-again
        // message.
        if (errno == 10003) {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "文件夹数量已达上限");
        } else {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "添加失败，请稍后再试");
        }
    }

    @Override
    public void onSuccess(int status, Object o) {
        WenkuToast.showLong("添加成功");
        // Has no effect if a list request is still in flight, because loadFolders returns early
        // while requesting is set.
        presenter.loadFolders(true);
        presenter.view.vipDocAddedToFolderList();
    }
}
