/*
 * Parses the delete reply for the user's uploaded documents into a BasicErrorModel; a status code
 * of zero removes the documents through the presenter and calls onDeleteMyUploadDocsSuccess, a
 * separate callback from the other delete paths.
 */
package app.docs.vip;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;

import component.toolkit.utils.toast.WenkuToast;

import app.download.StatusCallback;

import java.util.List;

/**
 * 处理删除我的上传文档请求的返回
 */
public class DeleteMyUploadResponseHandler extends StatusCallback {
    public final DocListPresenter presenter;
    public final List docs;

    public DeleteMyUploadResponseHandler(DocListPresenter presenter, List docs) {
        this.presenter = presenter;
        this.docs = docs;
    }

    @Override
    public void onFailure(int statusCode, String response) {
        super.onFailure(statusCode, response);
        // 服务器异常时显示提示
        WenkuToast.show("服务器异常，请稍后重试");
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            BasicErrorModel basicErrorModel = JSON.parseObject(response, BasicErrorModel.class);
            // A nonzero code shows the toast directly instead of going through onFailure, so
            // super.onFailure is not called on this path.
            if (basicErrorModel.mStatus.mCode == 0) {
                // 删除成功，从本地列表中移除
                DocListPresenter.callRemoveDocs(this.presenter, this.docs);

                datalib.callback.DocListCallback callback = DocListPresenter.getCallback(this.presenter);
                callback.onDeleteMyUploadDocsSuccess();
            } else {
                // 服务器异常时显示提示
                WenkuToast.show("服务器异常，请稍后重试");
            }
        } catch (Exception e) {
            // Parse errors, including a missing status field, also end in the toast.
            e.printStackTrace();
            // 服务器异常时显示提示
            WenkuToast.show("服务器异常，请稍后重试");
        }
    }
}
