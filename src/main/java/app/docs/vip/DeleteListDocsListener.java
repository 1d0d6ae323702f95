/*
 * Handles a delete result for a list of documents: failure shows a generic server-error toast
 * whatever the code, success removes the same list through the presenter and then calls
 * onDeleteDocsSuccess.
 */
package app.docs.vip;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;

import component.toolkit.utils.toast.WenkuToast;

import java.util.List;

/**
 * 删除列表文档监听器
 */
public class DeleteListDocsListener implements IBasicDataLoadListener<BasicErrorModel, String> {
    public final DocListPresenter presenter;
    public final List docs;

    public DeleteListDocsListener(DocListPresenter presenter, List docs) {
        this.presenter = presenter;
        this.docs = docs;
    }

    @Override
    public void onFailed(int failureCode, String failureModel) {
        WenkuToast.show("服务器异常，请稍后重试");
    }

    @Override
    public void onSuccess(BasicErrorModel model) {
        // The presenter is asked to remove the documents before its callback is told of success.
        DocListPresenter.callRemoveDocs(presenter, docs);
        datalib.callback.DocListCallback callback = DocListPresenter.getCallback(presenter);
        callback.onDeleteDocsSuccess();
    }
}
