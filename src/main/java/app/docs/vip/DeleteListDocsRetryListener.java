/*
 * Handles a delete result for a list of documents exactly as DeleteListDocsListener does: any
 * failure shows the generic server-error toast, and success removes the list through the presenter
 * before calling onDeleteDocsSuccess.
 */
package app.docs.vip;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;

import component.toolkit.utils.toast.WenkuToast;

import java.util.List;

/**
 * 删除列表文档监听器
 */
public class DeleteListDocsRetryListener implements IBasicDataLoadListener<BasicErrorModel, String> {
    public final DocListPresenter presenter;
    public final List docs;

    public DeleteListDocsRetryListener(DocListPresenter presenter, List docs) {
        this.presenter = presenter;
        this.docs = docs;
    }

    @Override
    public void onFailed(int failureCode, String failureModel) {
        WenkuToast.show("服务器异常，请稍后重试");
    }

    @Override
    public void onSuccess(BasicErrorModel model) {
        // The success model is not inspected; reaching onSuccess alone counts as a completed
        // delete.
        DocListPresenter.callRemoveDocs(this.presenter, this.docs);
        datalib.callback.DocListCallback callback = DocListPresenter.getCallback(this.presenter);
        callback.onDeleteDocsSuccess();
    }
}
