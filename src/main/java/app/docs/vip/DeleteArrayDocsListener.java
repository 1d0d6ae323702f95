/*
 * Handles the result of deleting documents by an id array: failure shows a generic server-error
 * toast; success removes those ids through the presenter and then tells its callback.
 */
package app.docs.vip;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;

import component.toolkit.utils.toast.WenkuToast;

import java.util.Arrays;
import java.util.List;

/**
 * 删除数组文档监听器 - 处理按id数组删除文档的结果
 */
public class DeleteArrayDocsListener implements IBasicDataLoadListener<BasicErrorModel, String> {
    public final DocListPresenter presenter;
    public final String[] docIds;

    public DeleteArrayDocsListener(DocListPresenter presenter, String[] docIds) {
        this.presenter = presenter;
        this.docIds = docIds;
    }

    @Override
    public void onFailed(int failureCode, String failureModel) {
        WenkuToast.show("服务器异常，请稍后重试");
    }

    @Override
    public void onSuccess(BasicErrorModel model) {
        // Arrays.asList gives a fixed-size list view over the same array, so the ids are passed on
        // without copying.
        List docList = Arrays.asList(this.docIds);
        DocListPresenter.callRemoveDocs(presenter, docList);
        datalib.callback.DocListCallback callback = DocListPresenter.getCallback(presenter);
        callback.onDeleteDocsSuccess();
    }
}
