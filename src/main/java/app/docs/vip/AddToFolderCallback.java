/*
 * Shows the result of an add-to-folder request as a long toast. On success only, it also runs the
 * optional follow-up task.
 */
package app.docs.vip;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;
import stats2.Task2;
import stats2.ResultCallback;

public class AddToFolderCallback extends ResultCallback {
    private final DocListPresenter presenter;
    private final Task2 callback;
    public AddToFolderCallback(DocListPresenter presenter, Task2 callback) {
        super();
        this.presenter = presenter;
        this.callback = callback;
    }
    @Override
    public void onError(int errCode, Object extra) {
        // Error code 10003 gets its own folder-limit message. Every other code, including unknown
        // ones, gets the generic retry message.
        if (errCode == 10003) {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "文件夹数量已达上限");
        } else {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "添加失败，请稍后再试");
        }
    }

    @Override
    public void onSuccess(int statusCode, Object extra) {
        // Unlike the error toasts, this overload is called without a Context.
        WenkuToast.showLong("已添加至「我的文件夹」");
        // A null follow-up is allowed, and the success toast still shows.
        if (callback != null) {
            callback.call();
        }
    }
}
