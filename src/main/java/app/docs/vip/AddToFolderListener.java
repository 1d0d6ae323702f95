/*
 * Handles the add-to-folder result: failure shows a generic server-error toast, success passes the
 * folder id kept from construction to the presenter's callback.
 */
package app.docs.vip;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

import component.toolkit.utils.toast.WenkuToast;

/**
 * 添加到文件夹监听器 - 处理添加文档到文件夹的结果
 */
public class AddToFolderListener implements IBasicDataLoadListener {
    public final DocListPresenter presenter;
    public final String folderId;

    public AddToFolderListener(DocListPresenter presenter, String folderId) {
        this.presenter = presenter;
        this.folderId = folderId;
    }

    @Override
    public void onFailed(int failureCode, Object failureModel) {
        WenkuToast.show("服务器异常，请稍后重试");
    }

    @Override
    public void onSuccess(Object sucessModel) {
        // The success model itself is never read; only the stored folder id goes on.
        datalib.callback.DocListCallback callback = DocListPresenter.getCallback(presenter);
        callback.onAddDocToFolderSuccess(folderId);
    }
}
